/*
 * Holds final references to 43 views of the record-detail layout, so callers read fields instead
 * of looking views up by id. An instance comes from one of the two inflate methods, which build
 * the layout and then hand its root to bind, or from calling bind directly on a tree inflated
 * elsewhere. bind looks up each view by id in a fixed order. It either throws a
 * NullPointerException naming the first id it cannot find, or passes every view to the private
 * constructor, so no public field is ever null on a returned instance. The fields are assigned
 * once and never re-queried, so the binding only reflects the tree as it was when bind ran.
 */
package com.fenvatia.haoqing.gardania.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; every field
 * is final and set only by the constructor.
 */
public final class ActivityGardaNiaRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts whatever root it receives to this type,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ConstraintLayout clScoreDescription;

  @NonNull
  public final FrameLayout clTitleBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View courseCompleteInfoPreview;

  /**
   * A Guideline draws nothing and only provides a position that other views are constrained to, so
   * binding it, like startGuideLine, lets code move that anchor at runtime.
   */
  @NonNull
  public final Guideline endGuideLine;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on this one field shows or hides that whole set together.
   */
  @NonNull
  public final Group groupRecommendCourse;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivScoreDescription;

  @NonNull
  public final ImageDraweeView ivUserCover;

  @NonNull
  public final LinearLayout layoutPublish;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShareRegion;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final Space placeSpace;

  @NonNull
  public final CircularView scoreView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final FrameLayout shareLayoutRoot;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final View titleLine;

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
  public final TextView tvGardaNiaProductName;

  @NonNull
  public final TextView tvIsFinish;

  @NonNull
  public final TextView tvNoMoreContent;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvScoreUnit;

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
   * Private, so instances come only from bind, which passes each view after confirming it exists.
   * The argument order must match the call at the end of bind, and because many parameters share a
   * type (TextView, LinearLayout, View), a swapped pair would still compile.
   */
  private ActivityGardaNiaRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull ConstraintLayout clScoreDescription,
      @NonNull FrameLayout clTitleBar, @NonNull ImageView closeButton,
      @NonNull View courseCompleteInfoPreview, @NonNull Guideline endGuideLine,
      @NonNull Group groupRecommendCourse, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageView ivFinish, @NonNull ImageView ivScoreDescription,
      @NonNull ImageDraweeView ivUserCover, @NonNull LinearLayout layoutPublish,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutShareRegion,
      @NonNull LinearLayout llCloseButton, @NonNull LinearLayout llCourseList,
      @NonNull LinearLayout llRecommend, @NonNull Space placeSpace,
      @NonNull CircularView scoreView, @NonNull CustomScrollView scrollView,
      @NonNull FrameLayout shareLayoutRoot, @NonNull Guideline startGuideLine,
      @NonNull View titleLine, @NonNull TextView tvClose, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvCourseName, @NonNull TextView tvDotLeft,
      @NonNull TextView tvDotRight, @NonNull TextView tvDuration, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvGardaNiaProductName, @NonNull TextView tvIsFinish,
      @NonNull TextView tvNoMoreContent, @NonNull TextView tvPublish, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreUnit,
      @NonNull TextView tvTrainCourseAllComplete, @NonNull TextView tvTrainCourseComplete,
      @NonNull TextView tvTrainCourseNext, @NonNull TextView tvUserName,
      @NonNull View userInfoLine) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.clScoreDescription = clScoreDescription;
    this.clTitleBar = clTitleBar;
    this.closeButton = closeButton;
    this.courseCompleteInfoPreview = courseCompleteInfoPreview;
    this.endGuideLine = endGuideLine;
    this.groupRecommendCourse = groupRecommendCourse;
    this.ivCourseCover = ivCourseCover;
    this.ivFinish = ivFinish;
    this.ivScoreDescription = ivScoreDescription;
    this.ivUserCover = ivUserCover;
    this.layoutPublish = layoutPublish;
    this.layoutShare = layoutShare;
    this.layoutShareRegion = layoutShareRegion;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llRecommend = llRecommend;
    this.placeSpace = placeSpace;
    this.scoreView = scoreView;
    this.scrollView = scrollView;
    this.shareLayoutRoot = shareLayoutRoot;
    this.startGuideLine = startGuideLine;
    this.titleLine = titleLine;
    this.tvClose = tvClose;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCourseName = tvCourseName;
    this.tvDotLeft = tvDotLeft;
    this.tvDotRight = tvDotRight;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvGardaNiaProductName = tvGardaNiaProductName;
    this.tvIsFinish = tvIsFinish;
    this.tvNoMoreContent = tvNoMoreContent;
    this.tvPublish = tvPublish;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTrainCourseAllComplete = tvTrainCourseAllComplete;
    this.tvTrainCourseComplete = tvTrainCourseComplete;
    this.tvTrainCourseNext = tvTrainCourseNext;
    this.tvUserName = tvUserName;
    this.userInfoLine = userInfoLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardaNiaRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's own layout_ attributes have
    // no parent to produce LayoutParams; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardaNiaRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is always false here, because LayoutInflater
    // uses it to build LayoutParams from the root's layout attributes; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_fascia_gun_record_detail, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // root is added before bind runs, so if bind then throws, the root stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from this layout. Lookups stop at the first failure, so when
   * several ids are missing only one is reported, and fixing it reveals the next. Calling bind
   * twice on the same root gives two instances that hold the same view objects.
   */
  @NonNull
  public static ActivityGardaNiaRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the constructor call and falls through to the exception code after the
    // block, which keeps every lookup at one level instead of nesting 43 ifs.
    missingId: {
      id = R.id.bottom_bg;
      // findChildViewById returns null rather than throwing when the id is absent; the null check
      // that follows is what turns that into the error path, and the same pattern repeats for
      // every view below.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cl_score_description;
      ConstraintLayout clScoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (clScoreDescription == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      FrameLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_complete_info_preview;
      View courseCompleteInfoPreview = ViewBindings.findChildViewById(rootView, id);
      if (courseCompleteInfoPreview == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.group_recommend_course;
      Group groupRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendCourse == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_score_description;
      ImageView ivScoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreDescription == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      ImageDraweeView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.layout_publish;
      LinearLayout layoutPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_region;
      LinearLayout layoutShareRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareRegion == null) {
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

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.place_space;
      Space placeSpace = ViewBindings.findChildViewById(rootView, id);
      if (placeSpace == null) {
        break missingId;
      }

      id = R.id.score_view;
      CircularView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // This id is scrollView in camelCase, unlike the snake_case ids around it. Renaming it in
      // the layout changes R.id.scrollView.
      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_layout_root;
      FrameLayout shareLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutRoot == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_dot_left;
      TextView tvDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDotLeft == null) {
        break missingId;
      }

      id = R.id.tv_dot_right;
      TextView tvDotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDotRight == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      // The field name and the id differ here: renaming the field leaves this lookup unchanged,
      // while renaming tv_fascia_gun_product_name in the layout makes this lookup fail.
      id = R.id.tv_fascia_gun_product_name;
      TextView tvGardaNiaProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaProductName == null) {
        break missingId;
      }

      id = R.id.tv_is_finish;
      TextView tvIsFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFinish == null) {
        break missingId;
      }

      id = R.id.tv_no_more_content;
      TextView tvNoMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_train_course_all_complete;
      TextView tvTrainCourseAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseAllComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_complete;
      TextView tvTrainCourseComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseComplete == null) {
        break missingId;
      }

      id = R.id.tv_train_course_next;
      TextView tvTrainCourseNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseNext == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 43 views were found.
      id = R.id.user_info_line;
      View userInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLine == null) {
        break missingId;
      }

      // The root is not type-checked until this cast: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups succeed, rather than the missing-view error.
      return new ActivityGardaNiaRecordDetailBinding((ConstraintLayout) rootView, bottomBg,
          clScoreDescription, clTitleBar, closeButton, courseCompleteInfoPreview, endGuideLine,
          groupRecommendCourse, ivCourseCover, ivFinish, ivScoreDescription, ivUserCover,
          layoutPublish, layoutShare, layoutShareRegion, llCloseButton, llCourseList, llRecommend,
          placeSpace, scoreView, scrollView, shareLayoutRoot, startGuideLine, titleLine, tvClose,
          tvCompleteNum, tvCompleteTime, tvCourseName, tvDotLeft, tvDotRight, tvDuration,
          tvDurationTitle, tvGardaNiaProductName, tvIsFinish, tvNoMoreContent, tvPublish, tvScore,
          tvScoreTitle, tvScoreUnit, tvTrainCourseAllComplete, tvTrainCourseComplete,
          tvTrainCourseNext, tvUserName, userInfoLine);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the number into a readable name, so a missing tv_score gives a message ending in
    // id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here ensures bind never returns an instance with a null field; callers see a
    // NullPointerException, not a resources or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
