/*
 * Binds the views of the view_train_dashboard_weight_target_keep_progress layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads create the tree without attaching it,
 * optionally add it to a parent, and then pass the new root to bind. bind looks up each required
 * child id in order and treats the root itself as keepProgressLayout. It then either builds the
 * binding or throws, naming the first missing id. The fields cover three Guidelines, several
 * containers and text views, a ProgressBar and a PAGView.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

import org.libpag.PAGView;

public final class ViewTrainDashboardVelroNoKeepProgressBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns it without a cast. bind casts the given
   * root, so any other view type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout. Holding a reference lets
   * code shift one at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final FrameLayout flWeight;

  /**
   * The same object as rootView, not a separate child: bind assigns the root to it without an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout keepProgressLayout;

  @NonNull
  public final View lineSpaceCenter;

  @NonNull
  public final LinearLayout llCurrentWeight;

  @NonNull
  public final LinearLayout llHighLimitWeight;

  @NonNull
  public final LinearLayout llLowLimitWeight;

  /**
   * A view from the libpag library, which renders PAG animation files. It is required like every
   * other child here.
   */
  @NonNull
  public final PAGView pagVelroNoProgressKeep;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline quarterGuideLine;

  @NonNull
  public final Guideline threeQuarterGuideLine;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvCurrentWeightTitleKeep;

  @NonNull
  public final TextView tvHighLimitWeight;

  @NonNull
  public final TextView tvHighLimitWeightTitle;

  @NonNull
  public final TextView tvLowLimitWeight;

  @NonNull
  public final TextView tvLowLimitWeightTitle;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so only bind calls it. It receives the root twice, once as rootView and once as
   * keepProgressLayout.
   */
  private ViewTrainDashboardVelroNoKeepProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideLine, @NonNull FrameLayout flWeight,
      @NonNull ConstraintLayout keepProgressLayout, @NonNull View lineSpaceCenter,
      @NonNull LinearLayout llCurrentWeight, @NonNull LinearLayout llHighLimitWeight,
      @NonNull LinearLayout llLowLimitWeight, @NonNull PAGView pagVelroNoProgressKeep,
      @NonNull ProgressBar progressBar, @NonNull Guideline quarterGuideLine,
      @NonNull Guideline threeQuarterGuideLine, @NonNull TextView tvCurrentWeight,
      @NonNull TextView tvCurrentWeightTitleKeep, @NonNull TextView tvHighLimitWeight,
      @NonNull TextView tvHighLimitWeightTitle, @NonNull TextView tvLowLimitWeight,
      @NonNull TextView tvLowLimitWeightTitle, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.centerGuideLine = centerGuideLine;
    this.flWeight = flWeight;
    this.keepProgressLayout = keepProgressLayout;
    this.lineSpaceCenter = lineSpaceCenter;
    this.llCurrentWeight = llCurrentWeight;
    this.llHighLimitWeight = llHighLimitWeight;
    this.llLowLimitWeight = llLowLimitWeight;
    this.pagVelroNoProgressKeep = pagVelroNoProgressKeep;
    this.progressBar = progressBar;
    this.quarterGuideLine = quarterGuideLine;
    this.threeQuarterGuideLine = threeQuarterGuideLine;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvCurrentWeightTitleKeep = tvCurrentWeightTitleKeep;
    this.tvHighLimitWeight = tvHighLimitWeight;
    this.tvHighLimitWeightTitle = tvHighLimitWeightTitle;
    this.tvLowLimitWeight = tvLowLimitWeight;
    this.tvLowLimitWeightTitle = tvLowLimitWeightTitle;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching. Without a parent, no
   * layout params are generated for the root until the caller adds it somewhere.
   */
  @NonNull
  public static ViewTrainDashboardVelroNoKeepProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The binding's root is the freshly inflated ConstraintLayout, not the parent. With
   * attachToParent true, parent must be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static ViewTrainDashboardVelroNoKeepProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type,
    // while attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.view_train_dashboard_weight_target_keep_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen child ids in order; keepProgressLayout needs no lookup because it is the
   * root itself. A tree inflated elsewhere can be bound too, provided its root is a
   * ConstraintLayout holding every id below.
   */
  @NonNull
  public static ViewTrainDashboardVelroNoKeepProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When a lookup fails, id still holds that id as control leaves the block. Example: with
    // fl_weight and tv_weight_value both absent, fl_weight is checked earlier, so it is the one
    // named.
    missingId: {
      id = R.id.center_guide_line;
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.fl_weight;
      FrameLayout flWeight = ViewBindings.findChildViewById(rootView, id);
      if (flWeight == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A non-ConstraintLayout root that lacks
      // center_guide_line or fl_weight therefore reports the missing id instead of a
      // ClassCastException.
      ConstraintLayout keepProgressLayout = (ConstraintLayout) rootView;

      id = R.id.line_space_center;
      View lineSpaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineSpaceCenter == null) {
        break missingId;
      }

      id = R.id.ll_current_weight;
      LinearLayout llCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentWeight == null) {
        break missingId;
      }

      id = R.id.ll_high_limit_weight;
      LinearLayout llHighLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (llHighLimitWeight == null) {
        break missingId;
      }

      id = R.id.ll_low_limit_weight;
      LinearLayout llLowLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (llLowLimitWeight == null) {
        break missingId;
      }

      id = R.id.pag_weight_target_progress_keep;
      PAGView pagVelroNoProgressKeep = ViewBindings.findChildViewById(rootView, id);
      if (pagVelroNoProgressKeep == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quarter_guide_line;
      Guideline quarterGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (quarterGuideLine == null) {
        break missingId;
      }

      id = R.id.three_quarter_guide_line;
      Guideline threeQuarterGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (threeQuarterGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_current_weight;
      TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeight == null) {
        break missingId;
      }

      id = R.id.tv_current_weight_title_keep;
      TextView tvCurrentWeightTitleKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeightTitleKeep == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight;
      TextView tvHighLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeight == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight_title;
      TextView tvHighLimitWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight;
      TextView tvLowLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeight == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight_title;
      TextView tvLowLimitWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it is the same object already held in
      // keepProgressLayout.
      return new ViewTrainDashboardVelroNoKeepProgressBinding((ConstraintLayout) rootView,
          centerGuideLine, flWeight, keepProgressLayout, lineSpaceCenter, llCurrentWeight,
          llHighLimitWeight, llLowLimitWeight, pagVelroNoProgressKeep, progressBar,
          quarterGuideLine, threeQuarterGuideLine, tvCurrentWeight, tvCurrentWeightTitleKeep,
          tvHighLimitWeight, tvHighLimitWeightTitle, tvLowLimitWeight, tvLowLimitWeightTitle,
          tvWeightValue);
    }
    // A readable resource name for the message is built only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
