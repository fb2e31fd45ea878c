/*
 * Binds the course-complete screen's layout to one object whose final fields point straight at
 * each of its child views, so callers use fields instead of searching the tree. A caller gets an
 * instance from inflate, which builds the view tree from R.layout.activity_course_complete and
 * passes its root on, or calls bind directly on a root it already holds. bind looks up every child
 * id in a fixed order and calls the private constructor only once all of them are found, casting
 * the root to ConstraintLayout. If any lookup fails, it stops at that id and throws a
 * NullPointerException naming the id's resource. The instance keeps no state of its own beyond
 * these references; all changing state lives in the views.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.export.view.CourseFeedbackView;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * All public fields are final and assigned once, in the constructor, which only bind calls after
 * every lookup has succeeded, so no field of a returned instance is ever null.
 */
public final class ActivityCourseCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root it was given, so a root of any other type fails with ClassCastException even when
   * every child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View courseCompleteInfoPreview;

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views in the layout are
   * positioned against; it is still a real child with an id, so bind requires it like any drawn
   * view.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final CourseFeedbackView feedbackView;

  @NonNull
  public final View flowerBg;

  @NonNull
  public final CustomLottieView flowerLayout;

  /**
   * As a ConstraintLayout Group, changing this view's visibility also changes the views it
   * references; which views those are is set in the layout resource, not here.
   */
  @NonNull
  public final Group groupActionInfo;

  /**
   * Same kind of Group as groupActionInfo, with its own set of referenced views, so the two sets
   * can be shown or hidden separately.
   */
  @NonNull
  public final Group groupRecommendCourse;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageDraweeView ivUserCover;

  @NonNull
  public final LinearLayout layoutPublish;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout llChoiceFeeling;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llMedalAll;

  @NonNull
  public final LinearLayout llMedalList;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSportMedal;

  @NonNull
  public final CustomLottieView ltCourseComplete;

  /**
   * A Space takes room in the layout but draws nothing; it still needs its id present, or bind
   * fails on it.
   */
  @NonNull
  public final Space placeSpace;

  /**
   * Its id is spelled scrollView in camel case, unlike the snake-case ids of the other views, so
   * any rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final FrameLayout shareLayoutRoot;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final TextView tvActionNumTitle;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvBurnUnit;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDotLeft;

  @NonNull
  public final TextView tvDotRight;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvFootDotLeft;

  @NonNull
  public final TextView tvFootDotRight;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvIsFinish;

  @NonNull
  public final TextView tvNoMoreContent;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTrainCourseAllComplete;

  @NonNull
  public final TextView tvTrainCourseComplete;

  @NonNull
  public final TextView tvTrainCourseNext;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View userInfoLine;

  /**
   * Parameters come in the same order as the fields and as the argument list at the end of bind,
   * so adding or removing a view means changing the field, this list, its lookup in bind and that
   * call together, keeping the positions aligned.
   */
  private ActivityCourseCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull View courseCompleteInfoPreview, @NonNull Guideline endGuideLine,
      @NonNull CourseFeedbackView feedbackView, @NonNull View flowerBg,
      @NonNull CustomLottieView flowerLayout, @NonNull Group groupActionInfo,
      @NonNull Group groupRecommendCourse, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageView ivFinish, @NonNull ImageDraweeView ivUserCover,
      @NonNull LinearLayout layoutPublish, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout llChoiceFeeling, @NonNull LinearLayout llCloseButton,
      @NonNull LinearLayout llCourseList, @NonNull LinearLayout llMedalAll,
      @NonNull LinearLayout llMedalList, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llSportMedal, @NonNull CustomLottieView ltCourseComplete,
      @NonNull Space placeSpace, @NonNull CustomScrollView scrollView,
      @NonNull FrameLayout shareLayoutRoot, @NonNull Guideline startGuideLine,
      @NonNull View titleLine, @NonNull TextView tvActionNum, @NonNull TextView tvActionNumTitle,
      @NonNull TextView tvBurn, @NonNull TextView tvBurnUnit, @NonNull TextView tvClose,
      @NonNull TextView tvCompleteNum, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCourseName, @NonNull TextView tvDotLeft, @NonNull TextView tvDotRight,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvFootDotLeft, @NonNull TextView tvFootDotRight,
      @NonNull TextView tvFooter, @NonNull TextView tvIsFinish, @NonNull TextView tvNoMoreContent,
      @NonNull TextView tvPublish, @NonNull TextView tvTrainCourseAllComplete,
      @NonNull TextView tvTrainCourseComplete, @NonNull TextView tvTrainCourseNext,
      @NonNull TextView tvUserName, @NonNull View userInfoLine) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.courseCompleteInfoPreview = courseCompleteInfoPreview;
    this.endGuideLine = endGuideLine;
    this.feedbackView = feedbackView;
    this.flowerBg = flowerBg;
    this.flowerLayout = flowerLayout;
    this.groupActionInfo = groupActionInfo;
    this.groupRecommendCourse = groupRecommendCourse;
    this.ivCourseCover = ivCourseCover;
    this.ivFinish = ivFinish;
    this.ivUserCover = ivUserCover;
    this.layoutPublish = layoutPublish;
    this.layoutShare = layoutShare;
    this.llChoiceFeeling = llChoiceFeeling;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llMedalAll = llMedalAll;
    this.llMedalList = llMedalList;
    this.llRecommend = llRecommend;
    this.llSportMedal = llSportMedal;
    this.ltCourseComplete = ltCourseComplete;
    this.placeSpace = placeSpace;
    this.scrollView = scrollView;
    this.shareLayoutRoot = shareLayoutRoot;
    this.startGuideLine = startGuideLine;
    this.titleLine = titleLine;
    this.tvActionNum = tvActionNum;
    this.tvActionNumTitle = tvActionNumTitle;
    this.tvBurn = tvBurn;
    this.tvBurnUnit = tvBurnUnit;
    this.tvClose = tvClose;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCourseName = tvCourseName;
    this.tvDotLeft = tvDotLeft;
    this.tvDotRight = tvDotRight;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFootDotLeft = tvFootDotLeft;
    this.tvFootDotRight = tvFootDotRight;
    this.tvFooter = tvFooter;
    this.tvIsFinish = tvIsFinish;
    this.tvNoMoreContent = tvNoMoreContent;
    this.tvPublish = tvPublish;
    this.tvTrainCourseAllComplete = tvTrainCourseAllComplete;
    this.tvTrainCourseComplete = tvTrainCourseComplete;
    this.tvTrainCourseNext = tvTrainCourseNext;
    this.tvUserName = tvUserName;
    this.userInfoLine = userInfoLine;
  }

  /**
   * Returns the same root object passed to bind rather than a new view, so it is the top of the
   * tree that contains every field above.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without a parent; per LayoutInflater, the
   * root element's layout_ attributes then have no parent to produce LayoutParams from until the
   * caller adds the root somewhere.
   */
  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach; with a parent given,
    // the inflater can still build fitting LayoutParams for the root, and the call returns the
    // layout root instead of the parent, which bind needs because it searches from that view and
    // casts it.
    View root = inflater.inflate(R.layout.activity_course_complete, parent, false);
    // The root is added to the parent before bind runs, so if bind then throws for a missing view,
    // the root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing view makes inflate throw the same
    // NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Works on any root whose tree contains all the ids below, including one inflated elsewhere, as
   * long as the root itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityCourseCompleteBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing breaks out with its id.
    int id;
    // A labeled block stands in for an early exit: each failed lookup breaks out with id still
    // holding the id that failed, while full success returns inside the block, so the code after
    // it runs only on failure. For example, if bottom_bg is found but cl_title_bar is not, id
    // holds the cl_title_bar id at the break, and the message names that resource.
    missingId: {
      id = com.fenvatia.scale.R.id.bottom_bg;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is what triggers the break.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_title_bar;
      // The generic result is cast to the declared type when assigned, so a view that has the id
      // but is not a FrameLayout throws ClassCastException here rather than taking the missing-id
      // path.
      FrameLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id is accepted; the same holds for
      // bottom_bg, flower_bg, title_line and user_info_line.
      id = com.fenvatia.scale.R.id.course_complete_info_preview;
      View courseCompleteInfoPreview = ViewBindings.findChildViewById(rootView, id);
      if (courseCompleteInfoPreview == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.feedback_view;
      CourseFeedbackView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.flower_bg;
      View flowerBg = ViewBindings.findChildViewById(rootView, id);
      if (flowerBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.flower_layout;
      CustomLottieView flowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerLayout == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_action_info;
      // A Group is itself a child view with its own id, so it is found the same way; the views it
      // references are not looked up through it.
      Group groupActionInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupActionInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_recommend_course;
      Group groupRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendCourse == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_user_cover;
      ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_publish;
      LinearLayout layoutPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_choice_feeling;
      LinearLayout llChoiceFeeling = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceFeeling == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_course_list;
      LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
      if (llCourseList == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_medal_all;
      LinearLayout llMedalAll = ViewBindings.findChildViewById(rootView, id);
      if (llMedalAll == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_medal_list;
      LinearLayout llMedalList = ViewBindings.findChildViewById(rootView, id);
      if (llMedalList == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_sport_medal;
      LinearLayout llSportMedal = ViewBindings.findChildViewById(rootView, id);
      if (llSportMedal == null) {
        break missingId;
      }

      // Looked up as CustomLottieView like flower_layout above, so both ids must belong to that
      // view class in the layout.
      id = com.fenvatia.scale.R.id.lt_course_complete;
      CustomLottieView ltCourseComplete = ViewBindings.findChildViewById(rootView, id);
      if (ltCourseComplete == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are missing, only the first one in
      // this order is ever reported.
      id = com.fenvatia.scale.R.id.place_space;
      Space placeSpace = ViewBindings.findChildViewById(rootView, id);
      if (placeSpace == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.share_layout_root;
      FrameLayout shareLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutRoot == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_action_num;
      TextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_action_num_title;
      TextView tvActionNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNumTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_burn_unit;
      TextView tvBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_complete_num;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_left;
      TextView tvDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDotLeft == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_dot_right;
      TextView tvDotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDotRight == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_foot_dot_left;
      TextView tvFootDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFootDotLeft == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_foot_dot_right;
      TextView tvFootDotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFootDotRight == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_is_finish;
      TextView tvIsFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFinish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_no_more_content;
      TextView tvNoMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_all_complete;
      TextView tvTrainCourseAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseAllComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_complete;
      TextView tvTrainCourseComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseComplete == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_next;
      TextView tvTrainCourseNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseNext == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.user_info_line;
      View userInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLine == null) {
        break missingId;
      }

      // Every local here has passed its null check, and the root cast to ConstraintLayout happens
      // only at this point, after all the lookups.
      return new ActivityCourseCompleteBinding((ConstraintLayout) rootView, bottomBg, clTitleBar,
          closeButton, courseCompleteInfoPreview, endGuideLine, feedbackView, flowerBg, flowerLayout,
          groupActionInfo, groupRecommendCourse, ivCourseCover, ivFinish, ivUserCover, layoutPublish,
          layoutShare, llChoiceFeeling, llCloseButton, llCourseList, llMedalAll, llMedalList,
          llRecommend, llSportMedal, ltCourseComplete, placeSpace, scrollView, shareLayoutRoot,
          startGuideLine, titleLine, tvActionNum, tvActionNumTitle, tvBurn, tvBurnUnit, tvClose,
          tvCompleteNum, tvCompleteTime, tvCourseName, tvDotLeft, tvDotRight, tvDuration,
          tvDurationTitle, tvFootDotLeft, tvFootDotRight, tvFooter, tvIsFinish, tvNoMoreContent,
          tvPublish, tvTrainCourseAllComplete, tvTrainCourseComplete, tvTrainCourseNext, tvUserName,
          userInfoLine);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName gives
    // the full name in package:type/entry form, which makes the message point to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads, so callers get
    // either a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
