/*
 * Binds the views of the course detail layout to typed, final fields, so callers reach each child
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * resource and can attach it to a parent, or from bind, which takes a root that is already
 * inflated; inflate always ends in bind. bind resolves each child id under the root and calls the
 * private constructor only once all of them are found, so every field of a returned object refers
 * to a live view from that one tree. If any id is absent, no object is created and a
 * NullPointerException naming the resource is thrown instead. getRoot returns the FrameLayout root
 * that holds everything else.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.mask.FrameLayoutMaskView;

/**
 * Holds one reference per identified view of the layout; an instance cannot change after
 * construction, because every field is final and set only by the private constructor that bind
 * calls.
 */
public final class CourseDetailActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind gets it by casting the view it was passed, so it is the same
   * object as layoutCourseDetail.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as TextureVideoPlayer, so the view under course_video_player must be that class or a
   * subclass, or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final TextureVideoPlayer courseVideoPlayer;

  @NonNull
  public final ConstraintLayout coverLayout;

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

  /**
   * Typed as FrameLayoutMaskView, so bind requires the view found under iv_course_cover_foreground
   * to be of that class.
   */
  @NonNull
  public final FrameLayoutMaskView ivCourseCoverForeground;

  @NonNull
  public final ImageView ivMoreBenefits;

  @NonNull
  public final ImageDraweeView ivOwnerAvatar;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not found by id: bind casts the root view itself to FrameLayout, so this field and getRoot
   * refer to one object.
   */
  @NonNull
  public final FrameLayout layoutCourseDetail;

  @NonNull
  public final View lineOwnerTag;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llKnowledgeList;

  @NonNull
  public final LinearLayout llMoreBenefits;

  @NonNull
  public final LinearLayout llOwner;

  @NonNull
  public final LinearLayout llRecommendCourse;

  @NonNull
  public final LinearLayout llRecommendKnowledge;

  @NonNull
  public final LinearLayout llStartExercise;

  @NonNull
  public final LinearLayout llTrainInfo;

  @NonNull
  public final LinearLayout llTrainingGuys;

  @NonNull
  public final ProgressBar pbStartExercise;

  @NonNull
  public final RecyclerView recycleviewAction;

  @NonNull
  public final RecyclerView rvCourseDevice;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView todayTrainingUserTv;

  @NonNull
  public final TextView trainedUserCountTv;

  @NonNull
  public final TextView tvActionNum;

  /**
   * Declared as ExpandableTextView rather than TextView, so callers can use that class's own
   * methods without a cast; bind applies the same type requirement as for the other custom views.
   */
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
  public final TextView tvLesmillsSpecialDiscount;

  @NonNull
  public final TextView tvMoreBenefits;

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
   * An AppCompatTextView, unlike the plain TextView fields, so bind requires the view under
   * tv_start_exercise to be of this type.
   */
  @NonNull
  public final AppCompatTextView tvStartExercise;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. The parameter order must match the call in bind exactly, because many
   * neighbouring parameters share a type and a swapped pair would still compile.
   */
  private CourseDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull TextureVideoPlayer courseVideoPlayer, @NonNull ConstraintLayout coverLayout,
      @NonNull FrameLayout flStartExercise, @NonNull ImageDraweeView guysTrainingUser1Img,
      @NonNull ImageDraweeView guysTrainingUser2Img, @NonNull ImageView ivCollect,
      @NonNull ImageDraweeView ivCourseCover,
      @NonNull FrameLayoutMaskView ivCourseCoverForeground, @NonNull ImageView ivMoreBenefits,
      @NonNull ImageDraweeView ivOwnerAvatar, @NonNull ImageView ivPreview,
      @NonNull ImageView ivRightMore, @NonNull ImageView ivShare,
      @NonNull FrameLayout layoutCourseDetail, @NonNull View lineOwnerTag,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llCourseList, @NonNull LinearLayout llKnowledgeList,
      @NonNull LinearLayout llMoreBenefits, @NonNull LinearLayout llOwner,
      @NonNull LinearLayout llRecommendCourse, @NonNull LinearLayout llRecommendKnowledge,
      @NonNull LinearLayout llStartExercise, @NonNull LinearLayout llTrainInfo,
      @NonNull LinearLayout llTrainingGuys, @NonNull ProgressBar pbStartExercise,
      @NonNull RecyclerView recycleviewAction, @NonNull RecyclerView rvCourseDevice,
      @NonNull CustomScrollView scrollView, @NonNull View titleLine,
      @NonNull TextView todayTrainingUserTv, @NonNull TextView trainedUserCountTv,
      @NonNull TextView tvActionNum, @NonNull ExpandableTextView tvCourseDesc,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseDurationUnit,
      @NonNull TextView tvCourseLevel, @NonNull TextView tvCourseName,
      @NonNull TextView tvLesmillsSpecialDiscount, @NonNull TextView tvMoreBenefits,
      @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerTag,
      @NonNull TextView tvPreviewTitle, @NonNull TextView tvRecommendCourseTitle,
      @NonNull TextView tvRecommendKnowledgeTitle, @NonNull AppCompatTextView tvStartExercise) {
    // Only assigns fields: no view is changed, measured or attached here, so building the binding
    // has no effect on the view tree.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.courseVideoPlayer = courseVideoPlayer;
    this.coverLayout = coverLayout;
    this.flStartExercise = flStartExercise;
    this.guysTrainingUser1Img = guysTrainingUser1Img;
    this.guysTrainingUser2Img = guysTrainingUser2Img;
    this.ivCollect = ivCollect;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseCoverForeground = ivCourseCoverForeground;
    this.ivMoreBenefits = ivMoreBenefits;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.ivPreview = ivPreview;
    this.ivRightMore = ivRightMore;
    this.ivShare = ivShare;
    this.layoutCourseDetail = layoutCourseDetail;
    this.lineOwnerTag = lineOwnerTag;
    this.llAction = llAction;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llKnowledgeList = llKnowledgeList;
    this.llMoreBenefits = llMoreBenefits;
    this.llOwner = llOwner;
    this.llRecommendCourse = llRecommendCourse;
    this.llRecommendKnowledge = llRecommendKnowledge;
    this.llStartExercise = llStartExercise;
    this.llTrainInfo = llTrainInfo;
    this.llTrainingGuys = llTrainingGuys;
    this.pbStartExercise = pbStartExercise;
    this.recycleviewAction = recycleviewAction;
    this.rvCourseDevice = rvCourseDevice;
    this.scrollView = scrollView;
    this.titleLine = titleLine;
    this.todayTrainingUserTv = todayTrainingUserTv;
    this.trainedUserCountTv = trainedUserCountTv;
    this.tvActionNum = tvActionNum;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseDurationUnit = tvCourseDurationUnit;
    this.tvCourseLevel = tvCourseLevel;
    this.tvCourseName = tvCourseName;
    this.tvLesmillsSpecialDiscount = tvLesmillsSpecialDiscount;
    this.tvMoreBenefits = tvMoreBenefits;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerTag = tvOwnerTag;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvRecommendCourseTitle = tvRecommendCourseTitle;
    this.tvRecommendKnowledgeTitle = tvRecommendKnowledgeTitle;
    this.tvStartExercise = tvStartExercise;
  }

  /**
   * Meets the ViewBinding contract with a narrower FrameLayout return type, so callers needing the
   * root as a FrameLayout can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result is a detached tree, and the
    // inflater creates no layout parameters for its root until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; passing parent still lets the inflater build matching layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.course_detail_activity, parent, false);
    // Attaching by hand means bind receives the layout root in both cases; a true flag therefore
    // needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands every lookup to bind, so an inflated layout that lacks a required id fails here with
    // the same exception.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of the course detail layout: ids are searched among its
   * descendants, and it is later cast to FrameLayout, which throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static CourseDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first id not found is reported.
    int id;
    // The labelled block gives every failed lookup one exit. id is reassigned before each lookup,
    // so after a break it holds the value that was not found. Lookups run in field-name order,
    // which matters only when several ids are missing, since the earliest in this order is the one
    // named.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null when nothing matches or when rootView is not a ViewGroup; in that last
      // case this first check fails and bottom_line is the id reported.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_video_player;
      TextureVideoPlayer courseVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoPlayer == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.fl_start_exercise;
      FrameLayout flStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (flStartExercise == null) {
        break missingId;
      }

      id = R.id.guys_training_user_1_img;
      ImageDraweeView guysTrainingUser1Img = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingUser1Img == null) {
        break missingId;
      }

      id = R.id.guys_training_user_2_img;
      ImageDraweeView guysTrainingUser2Img = ViewBindings.findChildViewById(rootView, id);
      if (guysTrainingUser2Img == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_cover_foreground;
      FrameLayoutMaskView ivCourseCoverForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCoverForeground == null) {
        break missingId;
      }

      id = R.id.iv_more_benefits;
      ImageView ivMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBenefits == null) {
        break missingId;
      }

      id = R.id.iv_owner_avatar;
      ImageDraweeView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById never matches the
      // root's own id; a root that is not a FrameLayout stops bind here with a ClassCastException,
      // after the sixteen lookups above have succeeded.
      FrameLayout layoutCourseDetail = (FrameLayout) rootView;

      id = R.id.line_owner_tag;
      View lineOwnerTag = ViewBindings.findChildViewById(rootView, id);
      if (lineOwnerTag == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_course_list;
      LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
      if (llCourseList == null) {
        break missingId;
      }

      id = R.id.ll_knowledge_list;
      LinearLayout llKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledgeList == null) {
        break missingId;
      }

      id = R.id.ll_more_benefits;
      LinearLayout llMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBenefits == null) {
        break missingId;
      }

      id = R.id.ll_owner;
      LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.ll_recommend_course;
      LinearLayout llRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCourse == null) {
        break missingId;
      }

      id = R.id.ll_recommend_knowledge;
      LinearLayout llRecommendKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_start_exercise;
      LinearLayout llStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (llStartExercise == null) {
        break missingId;
      }

      id = R.id.ll_train_info;
      LinearLayout llTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTrainInfo == null) {
        break missingId;
      }

      id = R.id.ll_training_guys;
      LinearLayout llTrainingGuys = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingGuys == null) {
        break missingId;
      }

      id = R.id.pb_start_exercise;
      ProgressBar pbStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (pbStartExercise == null) {
        break missingId;
      }

      id = R.id.recycleview_action;
      RecyclerView recycleviewAction = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewAction == null) {
        break missingId;
      }

      id = R.id.rv_course_device;
      RecyclerView rvCourseDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseDevice == null) {
        break missingId;
      }

      // Unlike the other ids this one is mixed case, so the layout must declare it as scrollView
      // for this lookup to resolve.
      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.today_training_user_tv;
      TextView todayTrainingUserTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTrainingUserTv == null) {
        break missingId;
      }

      id = R.id.trained_user_count_tv;
      TextView trainedUserCountTv = ViewBindings.findChildViewById(rootView, id);
      if (trainedUserCountTv == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      ExpandableTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_unit;
      TextView tvCourseDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_lesmills_special_discount;
      TextView tvLesmillsSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLesmillsSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tv_more_benefits;
      TextView tvMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreBenefits == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_owner_tag;
      TextView tvOwnerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTag == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_course_title;
      TextView tvRecommendCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_knowledge_title;
      TextView tvRecommendKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendKnowledgeTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means every required id resolved to a view of
      // the declared type.
      id = R.id.tv_start_exercise;
      AppCompatTextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layoutCourseDetail end up
      // as one object; the arguments follow the constructor's parameter order one for one.
      return new CourseDetailActivityBinding((FrameLayout) rootView, bottomLine, clTitleBar,
          closeButton, courseVideoPlayer, coverLayout, flStartExercise, guysTrainingUser1Img,
          guysTrainingUser2Img, ivCollect, ivCourseCover, ivCourseCoverForeground, ivMoreBenefits,
          ivOwnerAvatar, ivPreview, ivRightMore, ivShare, layoutCourseDetail, lineOwnerTag, llAction,
          llCloseButton, llCourseList, llKnowledgeList, llMoreBenefits, llOwner, llRecommendCourse,
          llRecommendKnowledge, llStartExercise, llTrainInfo, llTrainingGuys, pbStartExercise,
          recycleviewAction, rvCourseDevice, scrollView, titleLine, todayTrainingUserTv,
          trainedUserCountTv, tvActionNum, tvCourseDesc, tvCourseDuration, tvCourseDurationUnit,
          tvCourseLevel, tvCourseName, tvLesmillsSpecialDiscount, tvMoreBenefits, tvOwnerName,
          tvOwnerTag, tvPreviewTitle, tvRecommendCourseTitle, tvRecommendKnowledgeTitle,
          tvStartExercise);
    }
    // Reached only through a break, with id still holding the unresolved value; getResourceName
    // expands it to the package:type/entry form, so a missing iv_share yields a name ending in
    // id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat and thrown as a NullPointerException; no partly
    // built binding escapes, because the constructor is called only inside the labelled block
    // after every check passes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
