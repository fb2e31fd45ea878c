package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.report.view.DradeFenRecommendBlockView;
import com.fenvatia.haoqing.report.view.DradeFenView;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * View binding for activity_rope_report. Every field is a required view, so bind fails instead of
 * leaving any of them null.
 */
public final class ActivityDradeFenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final DradeFenRecommendBlockView layoutRopeRecommendBlock;

  @NonNull
  public final DradeFenView dradeFenView;

  @NonNull
  public final DradeFenView dradeFenViewShare;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvTrainCourseAllComplete;

  @NonNull
  public final TextView tvTrainCourseComplete;

  @NonNull
  public final TextView tvTrainCourseNext;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final YMShareFooterView ymShareFooter;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null.
   */
  private ActivityDradeFenBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull DradeFenRecommendBlockView layoutRopeRecommendBlock,
      @NonNull DradeFenView dradeFenView, @NonNull DradeFenView dradeFenViewShare,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvTrainCourseAllComplete,
      @NonNull TextView tvTrainCourseComplete, @NonNull TextView tvTrainCourseNext,
      @NonNull ImageView viewBg, @NonNull YMShareFooterView ymShareFooter) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.layoutRopeRecommendBlock = layoutRopeRecommendBlock;
    this.dradeFenView = dradeFenView;
    this.dradeFenViewShare = dradeFenViewShare;
    this.titleLayout = titleLayout;
    this.tvTrainCourseAllComplete = tvTrainCourseAllComplete;
    this.tvTrainCourseComplete = tvTrainCourseComplete;
    this.tvTrainCourseNext = tvTrainCourseNext;
    this.viewBg = viewBg;
    this.ymShareFooter = ymShareFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDradeFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDradeFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params. The returned view
    // stays the layout root, which bind needs. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_rope_report, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDradeFenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. Example: if
    // layout_rope_recommend_block and view_bg are both absent, only the former is named.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.layout_rope_recommend_block;
      DradeFenRecommendBlockView layoutRopeRecommendBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeRecommendBlock == null) {
        break missingId;
      }

      id = R.id.rope_report_view;
      DradeFenView dradeFenView = ViewBindings.findChildViewById(rootView, id);
      if (dradeFenView == null) {
        break missingId;
      }

      id = R.id.rope_report_view_share;
      DradeFenView dradeFenViewShare = ViewBindings.findChildViewById(rootView, id);
      if (dradeFenViewShare == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ActivityDradeFenBinding((ConstraintLayout) rootView, bottomBg,
          layoutRopeRecommendBlock, dradeFenView, dradeFenViewShare, titleLayout,
          tvTrainCourseAllComplete, tvTrainCourseComplete, tvTrainCourseNext, viewBg,
          ymShareFooter);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
