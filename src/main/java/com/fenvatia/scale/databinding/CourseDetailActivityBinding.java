/*
 * Binds the views of the course_detail_activity layout to typed, final fields, so callers reach
 * each child without calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up every required id under the given root in a fixed order and passes the results to the
 * private constructor. The object holds no state beyond these references and never refreshes them,
 * so it reflects the view tree as it was at bind time. If any lookup returns null, bind throws
 * before an instance exists and names the first missing id. The root must be a FrameLayout,
 * because it is both returned by getRoot and stored as layoutCourseDetail.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.mask.FrameLayoutMaskView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implements ViewBinding, whose one contract is getRoot; every other member goes beyond that
 * interface. The constructor is private, so instances come only from bind, called directly or
 * through inflate. As a result every public field is set exactly once and is non-null once
 * construction finishes.
 */
public final class CourseDetailActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind stores the same object
   * here and in layoutCourseDetail.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnGardaNiaDeviceJump;

  @NonNull
  public final LinearLayout btnRopeDeviceJump;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView courseEquipmentArrowImg;

  @NonNull
  public final TextView courseEquipmentContentTv;

  @NonNull
  public final TextView courseEquipmentTv;

  @NonNull
  public final TextureVideoPlayer courseVideoPlayer;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView deviceConsumeTv;

  @NonNull
  public final ImageView fasciaDeviceArrowImg;

  @NonNull
  public final TextView fasciaDevicesDescTv;

  @NonNull
  public final TextView gardaNiaDeviceDescTv;

  @NonNull
  public final FrameLayout flStartExercise;

  @NonNull
  public final ImageDraweeView guysTrainingUser1Img;

  @NonNull
  public final ImageDraweeView guysTrainingUser2Img;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final FrameLayoutMaskView ivCourseCoverForeground;

  @NonNull
  public final ImageView ivCourseEquipmentLogo;

  @NonNull
  public final ImageDraweeView ivOwnerAvatar;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same reference that
   * getRoot returns and it can never fail a lookup.
   */
  @NonNull
  public final FrameLayout layoutCourseDetail;

  /**
   * Filled from the id layout_device_fascia_gun, not from an id matching this field's name, so
   * search for that id when tracing this view in the layout XML.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutDeviceGardaNia;

  @NonNull
  public final GeneralRoundConstraintLayout layoutDeviceRope;

  @NonNull
  public final RelativeLayout layoutEquipment;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llKnowledgeList;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llRecommendCourse;

  @NonNull
  public final LinearLayout llRecommendKnowledge;

  @NonNull
  public final LinearLayout llTrainInfo;

  @NonNull
  public final LinearLayout llTrainingGuys;

  @NonNull
  public final ProgressBar pbStartExercise;

  @NonNull
  public final RecyclerView recycleviewAction;

  @NonNull
  public final ImageView ropeDeviceArrowImg;

  @NonNull
  public final TextView ropeDeviceDescTv;

  @NonNull
  public final LinearLayout ropeDevicesDescLayout;

  @NonNull
  public final TextView ropeDevicesDescTv;

  @NonNull
  public final CustomScrollView scrollView;

  /**
   * Typed as plain View, so any view class under title_line satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView todayTrainingUserTv;

  @NonNull
  public final TextView trainedUserCountTv;

  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final TextView tvCourseCalorie;

  @NonNull
  public final TextView tvCourseCalorieUnit;

  @NonNull
  public final ExpandableTextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseDurationUnit;

  @NonNull
  public final TextView tvCourseLevel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerTag;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvRecommendCourseTitle;

  @NonNull
  public final TextView tvRecommendKnowledgeTitle;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view found under tv_start_exercise
   * must be an AppCompatTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStartExercise;

  private CourseDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnGardaNiaDeviceJump, @NonNull LinearLayout btnRopeDeviceJump,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull ImageView courseEquipmentArrowImg, @NonNull TextView courseEquipmentContentTv,
      @NonNull TextView courseEquipmentTv, @NonNull TextureVideoPlayer courseVideoPlayer,
      @NonNull ConstraintLayout coverLayout, @NonNull TextView deviceConsumeTv,
      @NonNull ImageView fasciaDeviceArrowImg, @NonNull TextView fasciaDevicesDescTv,
      @NonNull TextView gardaNiaDeviceDescTv, @NonNull FrameLayout flStartExercise,
      @NonNull ImageDraweeView guysTrainingUser1Img, @NonNull ImageDraweeView guysTrainingUser2Img,
      @NonNull ImageView ivCollect, @NonNull ImageDraweeView ivCourseCover,
      @NonNull FrameLayoutMaskView ivCourseCoverForeground,
      @NonNull ImageView ivCourseEquipmentLogo, @NonNull ImageDraweeView ivOwnerAvatar,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRightMore, @NonNull ImageView ivShare,
      @NonNull FrameLayout layoutCourseDetail,
      @NonNull GeneralRoundConstraintLayout layoutDeviceGardaNia,
      @NonNull GeneralRoundConstraintLayout layoutDeviceRope, @NonNull RelativeLayout layoutEquipment,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llCourseList, @NonNull LinearLayout llKnowledgeList,
      @NonNull LinearLayout llOwner, @NonNull LinearLayout llRecommendCourse,
      @NonNull LinearLayout llRecommendKnowledge, @NonNull LinearLayout llTrainInfo,
      @NonNull LinearLayout llTrainingGuys, @NonNull ProgressBar pbStartExercise,
      @NonNull RecyclerView recycleviewAction, @NonNull ImageView ropeDeviceArrowImg,
      @NonNull TextView ropeDeviceDescTv, @NonNull LinearLayout ropeDevicesDescLayout,
      @NonNull TextView ropeDevicesDescTv, @NonNull CustomScrollView scrollView,
      @NonNull View titleLine, @NonNull TextView todayTrainingUserTv,
      @NonNull TextView trainedUserCountTv, @NonNull TextView tvActionNum,
      @NonNull TextView tvCourseCalorie, @NonNull TextView tvCourseCalorieUnit,
      @NonNull ExpandableTextView tvCourseDesc, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseDurationUnit, @NonNull TextView tvCourseLevel,
      @NonNull TextView tvCourseName, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerTag, @NonNull TextView tvPreviewTitle,
      @NonNull TextView tvRecommendCourseTitle, @NonNull TextView tvRecommendKnowledgeTitle,
      @NonNull AppCompatTextView tvStartExercise) {
    this.rootView = rootView;
    // The remaining assignments copy each parameter into the field of the same name; nothing is
    // validated or derived here.
    this.btnGardaNiaDeviceJump = btnGardaNiaDeviceJump;
    this.btnRopeDeviceJump = btnRopeDeviceJump;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.courseEquipmentArrowImg = courseEquipmentArrowImg;
    this.courseEquipmentContentTv = courseEquipmentContentTv;
    this.courseEquipmentTv = courseEquipmentTv;
    this.courseVideoPlayer = courseVideoPlayer;
    this.coverLayout = coverLayout;
    this.deviceConsumeTv = deviceConsumeTv;
    this.fasciaDeviceArrowImg = fasciaDeviceArrowImg;
    this.fasciaDevicesDescTv = fasciaDevicesDescTv;
    this.gardaNiaDeviceDescTv = gardaNiaDeviceDescTv;
    this.flStartExercise = flStartExercise;
    this.guysTrainingUser1Img = guysTrainingUser1Img;
    this.guysTrainingUser2Img = guysTrainingUser2Img;
    this.ivCollect = ivCollect;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseCoverForeground = ivCourseCoverForeground;
    this.ivCourseEquipmentLogo = ivCourseEquipmentLogo;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.ivPreview = ivPreview;
    this.ivRightMore = ivRightMore;
    this.ivShare = ivShare;
    // Receives the same object as rootView, because bind passes the root cast to FrameLayout for
    // both parameters.
    this.layoutCourseDetail = layoutCourseDetail;
    this.layoutDeviceGardaNia = layoutDeviceGardaNia;
    this.layoutDeviceRope = layoutDeviceRope;
    this.layoutEquipment = layoutEquipment;
    this.llAction = llAction;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llKnowledgeList = llKnowledgeList;
    this.llOwner = llOwner;
    this.llRecommendCourse = llRecommendCourse;
    this.llRecommendKnowledge = llRecommendKnowledge;
    this.llTrainInfo = llTrainInfo;
    this.llTrainingGuys = llTrainingGuys;
    this.pbStartExercise = pbStartExercise;
    this.recycleviewAction = recycleviewAction;
    this.ropeDeviceArrowImg = ropeDeviceArrowImg;
    this.ropeDeviceDescTv = ropeDeviceDescTv;
    this.ropeDevicesDescLayout = ropeDevicesDescLayout;
    this.ropeDevicesDescTv = ropeDevicesDescTv;
    this.scrollView = scrollView;
    this.titleLine = titleLine;
    this.todayTrainingUserTv = todayTrainingUserTv;
    this.trainedUserCountTv = trainedUserCountTv;
    this.tvActionNum = tvActionNum;
    this.tvCourseCalorie = tvCourseCalorie;
    this.tvCourseCalorieUnit = tvCourseCalorieUnit;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseDurationUnit = tvCourseDurationUnit;
    this.tvCourseLevel = tvCourseLevel;
    this.tvCourseName = tvCourseName;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerTag = tvOwnerTag;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvRecommendCourseTitle = tvRecommendCourseTitle;
    this.tvRecommendKnowledgeTitle = tvRecommendKnowledgeTitle;
    this.tvStartExercise = tvStartExercise;
  }

  /**
   * Returns the reference stored at construction, narrowed to FrameLayout by a covariant return.
   * It never looks anything up again, so views removed or replaced in the tree later are not
   * reflected in this object's fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With attachToParent false, the null parent never
    // reaches addView, and the inflated root gets no LayoutParams from a container, so the caller
    // must attach it, for example by handing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after inflation has already happened. A non-null parent still supplies
   * LayoutParams for the root even when attachToParent is false.
   */
  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search from the parent and try to cast it to
    // FrameLayout.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the layout's own top view while
      // still attaching it to parent, as its last child.
      parent.addView(root);
    }
    // Binding runs after attachment. If a lookup fails, the root has already been added to parent
    // and stays there while the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but it must be the course_detail_activity root or
   * an equivalent FrameLayout tree. findViewById checks the view itself and then its descendants
   * and returns the first match, so with duplicate ids the first one in traversal order wins. Each
   * lookup runs the full search from the root, so the cost grows with the number of ids times the
   * size of the tree.
   */
  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump: every break skips the remaining lookups and the
    // return and lands on the error path, with id still holding the id that failed. Lookups stop
    // at the first miss, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.btnGardaNiaDeviceJump;
      // findViewById infers its type parameter from the local's declared type, so the cast happens
      // at this assignment. A view of the wrong class therefore fails here with ClassCastException
      // instead of taking the missing-view path.
      LinearLayout btnGardaNiaDeviceJump = rootView.findViewById(id);
      if (btnGardaNiaDeviceJump == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so when several ids are absent the
      // reported one is whichever comes first in this sequence, not first in the layout.
      id = R.id.btnRopeDeviceJump;
      LinearLayout btnRopeDeviceJump = rootView.findViewById(id);
      if (btnRopeDeviceJump == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_equipment_arrow_img;
      ImageView courseEquipmentArrowImg = rootView.findViewById(id);
      if (courseEquipmentArrowImg == null) {
        break missingId;
      }

      id = R.id.course_equipment_content_tv;
      TextView courseEquipmentContentTv = rootView.findViewById(id);
      if (courseEquipmentContentTv == null) {
        break missingId;
      }

      id = R.id.course_equipment_tv;
      TextView courseEquipmentTv = rootView.findViewById(id);
      if (courseEquipmentTv == null) {
        break missingId;
      }

      id = R.id.course_video_player;
      TextureVideoPlayer courseVideoPlayer = rootView.findViewById(id);
      if (courseVideoPlayer == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.deviceConsumeTv;
      TextView deviceConsumeTv = rootView.findViewById(id);
      if (deviceConsumeTv == null) {
        break missingId;
      }

      id = R.id.fasciaDeviceArrowImg;
      ImageView fasciaDeviceArrowImg = rootView.findViewById(id);
      if (fasciaDeviceArrowImg == null) {
        break missingId;
      }

      id = R.id.fasciaDevicesDescTv;
      TextView fasciaDevicesDescTv = rootView.findViewById(id);
      if (fasciaDevicesDescTv == null) {
        break missingId;
      }

      id = R.id.gardaNiaDeviceDescTv;
      TextView gardaNiaDeviceDescTv = rootView.findViewById(id);
      if (gardaNiaDeviceDescTv == null) {
        break missingId;
      }

      id = R.id.fl_start_exercise;
      FrameLayout flStartExercise = rootView.findViewById(id);
      if (flStartExercise == null) {
        break missingId;
      }

      id = R.id.guys_training_user_1_img;
      ImageDraweeView guysTrainingUser1Img = rootView.findViewById(id);
      if (guysTrainingUser1Img == null) {
        break missingId;
      }

      id = R.id.guys_training_user_2_img;
      ImageDraweeView guysTrainingUser2Img = rootView.findViewById(id);
      if (guysTrainingUser2Img == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_cover_foreground;
      FrameLayoutMaskView ivCourseCoverForeground = rootView.findViewById(id);
      if (ivCourseCoverForeground == null) {
        break missingId;
      }

      id = R.id.iv_course_equipment_logo;
      ImageView ivCourseEquipmentLogo = rootView.findViewById(id);
      if (ivCourseEquipmentLogo == null) {
        break missingId;
      }

      id = R.id.iv_owner_avatar;
      ImageDraweeView ivOwnerAvatar = rootView.findViewById(id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes this field, so id is not updated
      // here. The cast throws ClassCastException if rootView is not a FrameLayout. Because it sits
      // mid-sequence, that happens only after all earlier lookups have succeeded.
      FrameLayout layoutCourseDetail = (FrameLayout) rootView;

      // The id here does not share the field's name. If this lookup fails, the error message names
      // layout_device_fascia_gun, not layoutDeviceGardaNia.
      id = R.id.layout_device_fascia_gun;
      GeneralRoundConstraintLayout layoutDeviceGardaNia = rootView.findViewById(id);
      if (layoutDeviceGardaNia == null) {
        break missingId;
      }

      id = R.id.layout_device_rope;
      GeneralRoundConstraintLayout layoutDeviceRope = rootView.findViewById(id);
      if (layoutDeviceRope == null) {
        break missingId;
      }

      id = R.id.layout_equipment;
      RelativeLayout layoutEquipment = rootView.findViewById(id);
      if (layoutEquipment == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = rootView.findViewById(id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_course_list;
      LinearLayout llCourseList = rootView.findViewById(id);
      if (llCourseList == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = rootView.findViewById(id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ll_owner;
      LinearLayout llOwner = rootView.findViewById(id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.ll_recommend_course;
      LinearLayout llRecommendCourse = rootView.findViewById(id);
      if (llRecommendCourse == null) {
        break missingId;
      }

      id = R.id.ll_recommend_knowledge;
      LinearLayout llRecommendKnowledge = rootView.findViewById(id);
      if (llRecommendKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_train_info;
      LinearLayout llTrainInfo = rootView.findViewById(id);
      if (llTrainInfo == null) {
        break missingId;
      }

      id = R.id.ll_training_guys;
      LinearLayout llTrainingGuys = rootView.findViewById(id);
      if (llTrainingGuys == null) {
        break missingId;
      }

      id = R.id.pb_start_exercise;
      ProgressBar pbStartExercise = rootView.findViewById(id);
      if (pbStartExercise == null) {
        break missingId;
      }

      id = R.id.recycleview_action;
      RecyclerView recycleviewAction = rootView.findViewById(id);
      if (recycleviewAction == null) {
        break missingId;
      }

      id = R.id.ropeDeviceArrowImg;
      ImageView ropeDeviceArrowImg = rootView.findViewById(id);
      if (ropeDeviceArrowImg == null) {
        break missingId;
      }

      id = R.id.ropeDeviceDescTv;
      TextView ropeDeviceDescTv = rootView.findViewById(id);
      if (ropeDeviceDescTv == null) {
        break missingId;
      }

      id = R.id.ropeDevicesDescLayout;
      LinearLayout ropeDevicesDescLayout = rootView.findViewById(id);
      if (ropeDevicesDescLayout == null) {
        break missingId;
      }

      id = R.id.ropeDevicesDescTv;
      TextView ropeDevicesDescTv = rootView.findViewById(id);
      if (ropeDevicesDescTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Presence is the only check for this id, since the declared type is View and any view class
      // matches.
      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.today_training_user_tv;
      TextView todayTrainingUserTv = rootView.findViewById(id);
      if (todayTrainingUserTv == null) {
        break missingId;
      }

      id = R.id.trained_user_count_tv;
      TextView trainedUserCountTv = rootView.findViewById(id);
      if (trainedUserCountTv == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = rootView.findViewById(id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_course_calorie;
      TextView tvCourseCalorie = rootView.findViewById(id);
      if (tvCourseCalorie == null) {
        break missingId;
      }

      id = R.id.tv_course_calorie_unit;
      TextView tvCourseCalorieUnit = rootView.findViewById(id);
      if (tvCourseCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      ExpandableTextView tvCourseDesc = rootView.findViewById(id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = rootView.findViewById(id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_unit;
      TextView tvCourseDurationUnit = rootView.findViewById(id);
      if (tvCourseDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = rootView.findViewById(id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_owner_tag;
      TextView tvOwnerTag = rootView.findViewById(id);
      if (tvOwnerTag == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = rootView.findViewById(id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_course_title;
      TextView tvRecommendCourseTitle = rootView.findViewById(id);
      if (tvRecommendCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_knowledge_title;
      TextView tvRecommendKnowledgeTitle = rootView.findViewById(id);
      if (tvRecommendKnowledgeTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every listed id resolved to a non-null view
      // of its declared type.
      id = R.id.tv_start_exercise;
      AppCompatTextView tvStartExercise = rootView.findViewById(id);
      if (tvStartExercise == null) {
        break missingId;
      }

      // Casts rootView again for the root parameter, so rootView and layoutCourseDetail end up as
      // the same object. The argument order mirrors the constructor's parameter list one for one.
      return new CourseDetailActivityBinding((FrameLayout) rootView, btnGardaNiaDeviceJump,
          btnRopeDeviceJump, clTitleBar, closeButton, courseEquipmentArrowImg,
          courseEquipmentContentTv, courseEquipmentTv, courseVideoPlayer, coverLayout,
          deviceConsumeTv, fasciaDeviceArrowImg, fasciaDevicesDescTv, gardaNiaDeviceDescTv,
          flStartExercise, guysTrainingUser1Img, guysTrainingUser2Img, ivCollect, ivCourseCover,
          ivCourseCoverForeground, ivCourseEquipmentLogo, ivOwnerAvatar, ivPreview, ivRightMore,
          ivShare, layoutCourseDetail, layoutDeviceGardaNia, layoutDeviceRope, layoutEquipment,
          llAction, llCloseButton, llCourseList, llKnowledgeList, llOwner, llRecommendCourse,
          llRecommendKnowledge, llTrainInfo, llTrainingGuys, pbStartExercise, recycleviewAction,
          ropeDeviceArrowImg, ropeDeviceDescTv, ropeDevicesDescLayout, ropeDevicesDescTv, scrollView,
          titleLine, todayTrainingUserTv, trainedUserCountTv, tvActionNum, tvCourseCalorie,
          tvCourseCalorieUnit, tvCourseDesc, tvCourseDuration, tvCourseDurationUnit, tvCourseLevel,
          tvCourseName, tvOwnerName, tvOwnerTag, tvPreviewTitle, tvRecommendCourseTitle,
          tvRecommendKnowledgeTitle, tvStartExercise);
    }
    // Reached only through a break, so id holds the first id that failed. getResourceName gives
    // the full package:type/entry form and throws Resources.NotFoundException if the id is unknown
    // to the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_course_name were absent, the message would read Missing required view
    // with ID: followed by the app package, a colon and id/tv_course_name. No partly built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
