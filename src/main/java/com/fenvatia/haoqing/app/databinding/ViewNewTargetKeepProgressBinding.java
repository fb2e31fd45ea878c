/*
 * Binds the view_new_target_keep_progress layout to typed fields, so callers reach its guidelines,
 * weight rows, progress bar and text views without doing their own lookups. Both inflate methods
 * end in bind, and a caller can also pass an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order and builds the object only when every one is found; otherwise
 * it throws, naming the first missing id. The fields are final, so one instance stays tied to one
 * view tree.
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

/**
 * Holds the ConstraintLayout root and seventeen public view references, one of which is the root
 * itself; the constructor is private, so only bind creates instances.
 */
public final class ViewNewTargetKeepProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final FrameLayout flWeight;

  /**
   * Not looked up by id: bind fills this with the root view, so it is the same object that getRoot
   * returns.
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline quarterGuideLine;

  @NonNull
  public final Guideline threeQuarterGuideLine;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvCurrentWeightTitle;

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
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ViewNewTargetKeepProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideLine, @NonNull FrameLayout flWeight,
      @NonNull ConstraintLayout keepProgressLayout, @NonNull View lineSpaceCenter,
      @NonNull LinearLayout llCurrentWeight, @NonNull LinearLayout llHighLimitWeight,
      @NonNull LinearLayout llLowLimitWeight, @NonNull ProgressBar progressBar,
      @NonNull Guideline quarterGuideLine, @NonNull Guideline threeQuarterGuideLine,
      @NonNull TextView tvCurrentWeight, @NonNull TextView tvCurrentWeightTitle,
      @NonNull TextView tvHighLimitWeight, @NonNull TextView tvHighLimitWeightTitle,
      @NonNull TextView tvLowLimitWeight, @NonNull TextView tvLowLimitWeightTitle,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.centerGuideLine = centerGuideLine;
    this.flWeight = flWeight;
    this.keepProgressLayout = keepProgressLayout;
    this.lineSpaceCenter = lineSpaceCenter;
    this.llCurrentWeight = llCurrentWeight;
    this.llHighLimitWeight = llHighLimitWeight;
    this.llLowLimitWeight = llLowLimitWeight;
    this.progressBar = progressBar;
    this.quarterGuideLine = quarterGuideLine;
    this.threeQuarterGuideLine = threeQuarterGuideLine;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvCurrentWeightTitle = tvCurrentWeightTitle;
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
   * With no parent, the layout_* attributes of the root get no parent to produce layout params,
   * and the caller must add the view itself.
   */
  @NonNull
  public static ViewNewTargetKeepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewTargetKeepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attach false still lets a non-null parent supply layout params for the
    // root, while the attachToParent flag alone decides whether it is added.
    View root = inflater.inflate(R.layout.view_new_target_keep_progress, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast to one below; any other type raises a
   * ClassCastException.
   */
  @NonNull
  public static ViewNewTargetKeepProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with that id; lookups
    // run in a fixed order, so when several views are missing only the first in that order is
    // reported.
    missingId: {
      id = R.id.center_guide_line;
      // findChildViewById searches the views below rootView, not rootView itself.
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.fl_weight;
      FrameLayout flWeight = ViewBindings.findChildViewById(rootView, id);
      if (flWeight == null) {
        break missingId;
      }

      // The root is this layout, so it needs no lookup or null check.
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

      id = R.id.tv_current_weight_title;
      TextView tvCurrentWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeightTitle == null) {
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

      // Reached only after all sixteen lookups found views; the root is passed twice, as rootView
      // and as keepProgressLayout.
      return new ViewNewTargetKeepProgressBinding((ConstraintLayout) rootView, centerGuideLine,
          flWeight, keepProgressLayout, lineSpaceCenter, llCurrentWeight, llHighLimitWeight,
          llLowLimitWeight, progressBar, quarterGuideLine, threeQuarterGuideLine, tvCurrentWeight,
          tvCurrentWeightTitle, tvHighLimitWeight, tvHighLimitWeightTitle, tvLowLimitWeight,
          tvLowLimitWeightTitle, tvWeightValue);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
