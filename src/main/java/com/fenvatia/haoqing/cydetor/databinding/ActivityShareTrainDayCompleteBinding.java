/*
 * Holds typed references to the views of the activity_share_train_day_complete layout, so callers
 * reach each view through a field instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind, and a caller with an already inflated root can call bind
 * directly. bind looks up all twenty-one child ids in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Every field is
 * final and set once, and getRoot returns the ConstraintLayout that all lookups searched beneath.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.export.view.CourseFeedbackView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ActivityShareTrainDayCompleteBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the inflated root to ConstraintLayout,
   * so a layout whose top element is another type fails with a ClassCastException before this is
   * ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottom;

  @NonNull
  public final CourseFeedbackView feedbackView;

  @NonNull
  public final CustomLottieView flowerLayout;

  /**
   * A ConstraintLayout Group changes the visibility of every view the layout lists in it at once,
   * so hiding this acts on that whole set rather than on one view.
   */
  @NonNull
  public final Group groupFeedBackResult;

  /**
   * Like groupFeedBackResult, this is a Group: its visibility applies to all views the layout
   * references in it.
   */
  @NonNull
  public final Group groupShare;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageView ivFeedbackResult;

  @NonNull
  public final FrameLayout layoutPublish;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutShareContent;

  @NonNull
  public final NestedScrollView layoutShareToday;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainInfo;

  @NonNull
  public final RecyclerView rvTrainDayCourse;

  @NonNull
  public final FrameLayout shareLayoutRoot;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompleteTip;

  @NonNull
  public final TextView tvFeedbackResult;

  @NonNull
  public final TextView tvFeedbackResultTitle;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private, so instances come only from bind, which has already proven every argument non-null.
   * The constructor itself checks nothing.
   */
  private ActivityShareTrainDayCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottom, @NonNull CourseFeedbackView feedbackView,
      @NonNull CustomLottieView flowerLayout, @NonNull Group groupFeedBackResult,
      @NonNull Group groupShare, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageView ivFeedbackResult, @NonNull FrameLayout layoutPublish,
      @NonNull FrameLayout layoutShare, @NonNull ConstraintLayout layoutShareContent,
      @NonNull NestedScrollView layoutShareToday,
      @NonNull GeneralRoundConstraintLayout layoutTrainInfo, @NonNull RecyclerView rvTrainDayCourse,
      @NonNull FrameLayout shareLayoutRoot, @NonNull TextView tvClose,
      @NonNull TextView tvCompleteTip, @NonNull TextView tvFeedbackResult,
      @NonNull TextView tvFeedbackResultTitle, @NonNull TextView tvPublish,
      @NonNull TextView tvShare, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.feedbackView = feedbackView;
    this.flowerLayout = flowerLayout;
    this.groupFeedBackResult = groupFeedBackResult;
    this.groupShare = groupShare;
    this.ivCourseCover = ivCourseCover;
    this.ivFeedbackResult = ivFeedbackResult;
    this.layoutPublish = layoutPublish;
    this.layoutShare = layoutShare;
    this.layoutShareContent = layoutShareContent;
    this.layoutShareToday = layoutShareToday;
    this.layoutTrainInfo = layoutTrainInfo;
    this.rvTrainDayCourse = rvTrainDayCourse;
    this.shareLayoutRoot = shareLayoutRoot;
    this.tvClose = tvClose;
    this.tvCompleteTip = tvCompleteTip;
    this.tvFeedbackResult = tvFeedbackResult;
    this.tvFeedbackResultTitle = tvFeedbackResultTitle;
    this.tvPublish = tvPublish;
    this.tvShare = tvShare;
    this.ymShareHeader = ymShareHeader;
  }

  /**
   * Returns the root that bind received, so it is the same view the caller inflated or passed in,
   * not a wrapper around it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller has to place it, for example with setContentView.
   */
  @NonNull
  public static ActivityShareTrainDayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTrainDayCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // left false. With attaching on, inflate returns the parent instead of the layout's root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_share_train_day_complete, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Each lookup searches only below rootView,
   * so passing a view from a different layout fails on its first absent id.
   */
  @NonNull
  public static ActivityShareTrainDayCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When several ids are absent, the order of these lookups decides which one the error names.
      // For example, with both bottom and tv_close missing, the block is left at bottom and only
      // that name is reported.
      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      CourseFeedbackView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.flower_layout;
      CustomLottieView flowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerLayout == null) {
        break missingId;
      }

      id = R.id.group_feed_back_result;
      Group groupFeedBackResult = ViewBindings.findChildViewById(rootView, id);
      if (groupFeedBackResult == null) {
        break missingId;
      }

      id = R.id.group_share;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_feedback_result;
      ImageView ivFeedbackResult = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackResult == null) {
        break missingId;
      }

      id = R.id.layout_publish;
      FrameLayout layoutPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = R.id.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      ConstraintLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.layout_share_today;
      NestedScrollView layoutShareToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToday == null) {
        break missingId;
      }

      id = R.id.layout_train_info;
      GeneralRoundConstraintLayout layoutTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainInfo == null) {
        break missingId;
      }

      id = R.id.rv_train_day_course;
      RecyclerView rvTrainDayCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDayCourse == null) {
        break missingId;
      }

      id = R.id.share_layout_root;
      FrameLayout shareLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_complete_tip;
      TextView tvCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTip == null) {
        break missingId;
      }

      id = R.id.tv_feedback_result;
      TextView tvFeedbackResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackResult == null) {
        break missingId;
      }

      id = R.id.tv_feedback_result_title;
      TextView tvFeedbackResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // This runs only after all twenty-one lookups have succeeded. The cast can still fail if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityShareTrainDayCompleteBinding((ConstraintLayout) rootView, bottom,
          feedbackView, flowerLayout, groupFeedBackResult, groupShare, ivCourseCover,
          ivFeedbackResult, layoutPublish, layoutShare, layoutShareContent, layoutShareToday,
          layoutTrainInfo, rvTrainDayCourse, shareLayoutRoot, tvClose, tvCompleteTip,
          tvFeedbackResult, tvFeedbackResultTitle, tvPublish, tvShare, ymShareHeader);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
