/*
 * Binds the course-complete screen layout to typed fields so callers can reach its views without
 * looking each one up again. Both inflate overloads build the view tree from
 * R.layout.activity_course_complete and pass it to bind. bind finds the 51 child views by id in a
 * fixed order and passes them all to the private constructor. There is no partial binding: if any
 * lookup returns null, bind throws instead of returning, so every public field of a returned
 * instance is set. All fields are final, so an instance keeps the same view references for its
 * whole life.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.export.view.CourseFeedbackView;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

/**
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private, so every instance has passed bind's null checks.
 */
public final class ActivityCourseCompleteBinding implements ViewBinding {
  /**
   * This is the exact View that bind received, cast to ConstraintLayout, and all the public fields
   * were found by searching from it. It stays private and is reached only through getRoot.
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
   * A ConstraintLayout Guideline is a helper that is not drawn and that other views constrain
   * against. Holding it here lets code move it at runtime, for example by changing its begin or
   * percent setting, instead of editing each constrained view.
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
   * A ConstraintLayout Group passes visibility changes to every view it references. One
   * setVisibility call on this field shows or hides that whole set together, and the views need
   * not share a parent inside the layout.
   */
  @NonNull
  public final Group groupActionInfo;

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
   * Space takes up layout room but draws nothing. Code usually reaches it only to resize it.
   */
  @NonNull
  public final Space placeSpace;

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
      @NonNull TextView tvFootDotLeft, @NonNull TextView tvFootDotRight, @NonNull TextView tvFooter,
      @NonNull TextView tvIsFinish, @NonNull TextView tvNoMoreContent, @NonNull TextView tvPublish,
      @NonNull TextView tvTrainCourseAllComplete, @NonNull TextView tvTrainCourseComplete,
      @NonNull TextView tvTrainCourseNext, @NonNull TextView tvUserName,
      @NonNull View userInfoLine) {
    // Every argument goes to the field of the same name. The long positional parameter list has to
    // match the argument order in bind's return statement exactly; swapping two arguments of the
    // same type, such as two TextViews, would still compile but would bind the wrong views.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the stored root on every call without inflating anything. Callers that pass it
    // to a window or parent therefore all get one shared view tree.
    return rootView;
  }

  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false. The inflated tree gets no parent layout params and is
    // not attached, so the caller must add it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly. When parent is null, the flag must be false.
   */
  @NonNull
  public static ActivityCourseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the inflated root itself. With true it
    // would return the parent, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater build layout params that match that parent type.
    View root = inflater.inflate(R.layout.activity_course_complete, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation. This gives the same end result as inflating
      // with attachment, while still handing the layout root to bind.
      parent.addView(root);
    }
    // Inflation and binding fail the same way: a layout that lacks a required id throws from here
    // and no binding is returned.
    return bind(root);
  }

  /**
   * This can also bind a tree that some other code has already inflated. rootView must be a
   * ConstraintLayout that contains every required id, or the method throws: a ClassCastException
   * from the cast, or a NullPointerException naming the missing view.
   */
  @NonNull
  public static ActivityCourseCompleteBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error code below. At that point id still holds the value assigned just before
    // the failed lookup.
    missingId: {
      // The id is always stored before each lookup so that a failure reports the right resource.
      // findViewById searches rootView and its descendants. If two views share an id, only the
      // first match is bound.
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        // Example: if the layout lacks close_button, the first two lookups succeed, id is
        // R.id.close_button when the break runs, and the thrown message ends in id/close_button.
        break missingId;
      }

      id = R.id.cl_title_bar;
      FrameLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_complete_info_preview;
      View courseCompleteInfoPreview = rootView.findViewById(id);
      if (courseCompleteInfoPreview == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      CourseFeedbackView feedbackView = rootView.findViewById(id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.flower_bg;
      View flowerBg = rootView.findViewById(id);
      if (flowerBg == null) {
        break missingId;
      }

      id = R.id.flower_layout;
      CustomLottieView flowerLayout = rootView.findViewById(id);
      if (flowerLayout == null) {
        break missingId;
      }

      id = R.id.group_action_info;
      Group groupActionInfo = rootView.findViewById(id);
      if (groupActionInfo == null) {
        break missingId;
      }

      id = R.id.group_recommend_course;
      Group groupRecommendCourse = rootView.findViewById(id);
      if (groupRecommendCourse == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      ImageDraweeView ivUserCover = rootView.findViewById(id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.layout_publish;
      LinearLayout layoutPublish = rootView.findViewById(id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.ll_choice_feeling;
      LinearLayout llChoiceFeeling = rootView.findViewById(id);
      if (llChoiceFeeling == null) {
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

      id = R.id.ll_medal_all;
      LinearLayout llMedalAll = rootView.findViewById(id);
      if (llMedalAll == null) {
        break missingId;
      }

      id = R.id.ll_medal_list;
      LinearLayout llMedalList = rootView.findViewById(id);
      if (llMedalList == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_sport_medal;
      LinearLayout llSportMedal = rootView.findViewById(id);
      if (llSportMedal == null) {
        break missingId;
      }

      id = R.id.lt_course_complete;
      CustomLottieView ltCourseComplete = rootView.findViewById(id);
      if (ltCourseComplete == null) {
        break missingId;
      }

      id = R.id.place_space;
      Space placeSpace = rootView.findViewById(id);
      if (placeSpace == null) {
        break missingId;
      }

      // This id entry is camelCase while the others use underscores, so a failure here is reported
      // as id/scrollView. Renaming it in the layout also renames the generated R field that this
      // line uses.
      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_layout_root;
      FrameLayout shareLayoutRoot = rootView.findViewById(id);
      if (shareLayoutRoot == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = rootView.findViewById(id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tv_action_num_title;
      TextView tvActionNumTitle = rootView.findViewById(id);
      if (tvActionNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = rootView.findViewById(id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_burn_unit;
      TextView tvBurnUnit = rootView.findViewById(id);
      if (tvBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = rootView.findViewById(id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_dot_left;
      TextView tvDotLeft = rootView.findViewById(id);
      if (tvDotLeft == null) {
        break missingId;
      }

      id = R.id.tv_dot_right;
      TextView tvDotRight = rootView.findViewById(id);
      if (tvDotRight == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = rootView.findViewById(id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_foot_dot_left;
      TextView tvFootDotLeft = rootView.findViewById(id);
      if (tvFootDotLeft == null) {
        break missingId;
      }

      id = R.id.tv_foot_dot_right;
      TextView tvFootDotRight = rootView.findViewById(id);
      if (tvFootDotRight == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = rootView.findViewById(id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_is_finish;
      TextView tvIsFinish = rootView.findViewById(id);
      if (tvIsFinish == null) {
        break missingId;
      }

      id = R.id.tv_no_more_content;
      TextView tvNoMoreContent = rootView.findViewById(id);
      if (tvNoMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_train_course_all_complete;
      TextView tvTrainCourseAllComplete = rootView.findViewById(id);
      if (tvTrainCourseAllComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_complete;
      TextView tvTrainCourseComplete = rootView.findViewById(id);
      if (tvTrainCourseComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_next;
      TextView tvTrainCourseNext = rootView.findViewById(id);
      if (tvTrainCourseNext == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_info_line;
      View userInfoLine = rootView.findViewById(id);
      if (userInfoLine == null) {
        break missingId;
      }

      // This return is reached only when all 51 lookups found a view. The cast assumes the root is
      // a ConstraintLayout, and any other root type throws ClassCastException here, even though
      // every child was found.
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
    // getResourceName returns the package:type/entry form, for example
    // com.fenvatia.scale:id/bottom_bg. That is far easier to trace in a crash message than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, not the null that findViewById gave back, so callers
    // never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
