/*
 * Binds the views of the target-home keep-progress layout to typed fields, including a separate
 * Privacy-suffixed counterpart for most of the groups, images, rows and texts. The `inflate`
 * overloads create the layout, attach it to a parent only when asked, and pass the new root to
 * `bind`. `bind` casts the root to `ConstraintLayout` and looks up twenty-three descendants by ID
 * in a fixed order. It returns a complete binding or throws, naming the first missing ID. Two
 * guidelines and two constraint groups are bound along with the visible views, so callers can
 * reach layout helpers as well as content.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewNewTargetHomeKeepProgressBinding implements ViewBinding {
  /**
   * Typed as `ConstraintLayout` so that `getRoot` can return the narrower type without the caller
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupKeepContent;

  @NonNull
  public final Group groupKeepContentPrivacy;

  @NonNull
  public final ImageView ivKeepProgress;

  @NonNull
  public final ImageView ivKeepProgressPrivacy;

  /**
   * This is the same object as `rootView`: `bind` takes it from the root by cast rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout keepProgressLayout;

  @NonNull
  public final LinearLayout llHighLimitWeight;

  @NonNull
  public final LinearLayout llHighLimitWeightPrivacy;

  @NonNull
  public final LinearLayout llLowLimitWeight;

  @NonNull
  public final LinearLayout llLowLimitWeightPrivacy;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightPrivacy;

  /**
   * Guidelines are bound as ordinary fields, so callers can read or move these positioning lines
   * like any other view.
   */
  @NonNull
  public final Guideline thirdGuideLine;

  @NonNull
  public final TextView tvHighLimitWeight;

  @NonNull
  public final TextView tvHighLimitWeightPrivacy;

  @NonNull
  public final TextView tvHighLimitWeightTitle;

  @NonNull
  public final TextView tvHighLimitWeightTitlePrivacy;

  @NonNull
  public final TextView tvLowLimitWeight;

  @NonNull
  public final TextView tvLowLimitWeightPrivacy;

  @NonNull
  public final TextView tvLowLimitWeightTitle;

  @NonNull
  public final TextView tvLowLimitWeightTitlePrivacy;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final TextView tvWeightValueDesc;

  @NonNull
  public final TextView tvWeightValuePrivacy;

  @NonNull
  public final Guideline twoThirdGuideLine;

  /**
   * Only `bind` calls this, after the root cast and every lookup succeeded, so each of the
   * twenty-five stored references is non-null.
   */
  private ViewNewTargetHomeKeepProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupKeepContent, @NonNull Group groupKeepContentPrivacy,
      @NonNull ImageView ivKeepProgress, @NonNull ImageView ivKeepProgressPrivacy,
      @NonNull ConstraintLayout keepProgressLayout, @NonNull LinearLayout llHighLimitWeight,
      @NonNull LinearLayout llHighLimitWeightPrivacy, @NonNull LinearLayout llLowLimitWeight,
      @NonNull LinearLayout llLowLimitWeightPrivacy, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightPrivacy, @NonNull Guideline thirdGuideLine,
      @NonNull TextView tvHighLimitWeight, @NonNull TextView tvHighLimitWeightPrivacy,
      @NonNull TextView tvHighLimitWeightTitle, @NonNull TextView tvHighLimitWeightTitlePrivacy,
      @NonNull TextView tvLowLimitWeight, @NonNull TextView tvLowLimitWeightPrivacy,
      @NonNull TextView tvLowLimitWeightTitle, @NonNull TextView tvLowLimitWeightTitlePrivacy,
      @NonNull TextView tvWeightValue, @NonNull TextView tvWeightValueDesc,
      @NonNull TextView tvWeightValuePrivacy, @NonNull Guideline twoThirdGuideLine) {
    this.rootView = rootView;
    this.groupKeepContent = groupKeepContent;
    this.groupKeepContentPrivacy = groupKeepContentPrivacy;
    this.ivKeepProgress = ivKeepProgress;
    this.ivKeepProgressPrivacy = ivKeepProgressPrivacy;
    this.keepProgressLayout = keepProgressLayout;
    this.llHighLimitWeight = llHighLimitWeight;
    this.llHighLimitWeightPrivacy = llHighLimitWeightPrivacy;
    this.llLowLimitWeight = llLowLimitWeight;
    this.llLowLimitWeightPrivacy = llLowLimitWeightPrivacy;
    this.llWeight = llWeight;
    this.llWeightPrivacy = llWeightPrivacy;
    this.thirdGuideLine = thirdGuideLine;
    this.tvHighLimitWeight = tvHighLimitWeight;
    this.tvHighLimitWeightPrivacy = tvHighLimitWeightPrivacy;
    this.tvHighLimitWeightTitle = tvHighLimitWeightTitle;
    this.tvHighLimitWeightTitlePrivacy = tvHighLimitWeightTitlePrivacy;
    this.tvLowLimitWeight = tvLowLimitWeight;
    this.tvLowLimitWeightPrivacy = tvLowLimitWeightPrivacy;
    this.tvLowLimitWeightTitle = tvLowLimitWeightTitle;
    this.tvLowLimitWeightTitlePrivacy = tvLowLimitWeightTitlePrivacy;
    this.tvWeightValue = tvWeightValue;
    this.tvWeightValueDesc = tvWeightValueDesc;
    this.tvWeightValuePrivacy = tvWeightValuePrivacy;
    this.twoThirdGuideLine = twoThirdGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout parameters
   * from a container and must be placed by the caller.
   */
  @NonNull
  public static ViewNewTargetHomeKeepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `parent` is given but `attachToParent` is false, the parent only supplies layout
   * parameters to the new root, and the caller adds the root itself.
   */
  @NonNull
  public static ViewNewTargetHomeKeepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root instead of the
    // parent. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.view_new_target_home_keep_progress, parent, false);
    // A true `attachToParent` requires a non-null `parent`; with a null parent the `addView` call
    // throws `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, not the parent, so lookups never reach unrelated views
    // already in the parent.
    return bind(root);
  }

  /**
   * Expects `rootView` to be a `ConstraintLayout` that contains all twenty-three IDs below it.
   * Returns a full binding or throws; it never returns null.
   */
  @NonNull
  public static ViewNewTargetHomeKeepProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Any failed lookup breaks out of this labelled block with `id` still set to that lookup's ID,
    // skipping the constructor and reaching the error path. For example, if `ll_weight` is
    // missing, the lookups for the groups, images and limit rows succeed first. The block then
    // exits with `id` equal to `R.id.ll_weight`.
    missingId: {
      id = R.id.group_keep_content;
      Group groupKeepContent = ViewBindings.findChildViewById(rootView, id);
      if (groupKeepContent == null) {
        break missingId;
      }

      id = R.id.group_keep_content_privacy;
      Group groupKeepContentPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (groupKeepContentPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_keep_progress;
      ImageView ivKeepProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivKeepProgress == null) {
        break missingId;
      }

      id = R.id.iv_keep_progress_privacy;
      ImageView ivKeepProgressPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivKeepProgressPrivacy == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because the ID lookups search only
      // below the root. A root of another type throws `ClassCastException` here, and only after
      // the first four lookups have passed. The variable `id` is not updated for this step.
      ConstraintLayout keepProgressLayout = (ConstraintLayout) rootView;

      id = R.id.ll_high_limit_weight;
      LinearLayout llHighLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (llHighLimitWeight == null) {
        break missingId;
      }

      id = R.id.ll_high_limit_weight_privacy;
      LinearLayout llHighLimitWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llHighLimitWeightPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_low_limit_weight;
      LinearLayout llLowLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (llLowLimitWeight == null) {
        break missingId;
      }

      id = R.id.ll_low_limit_weight_privacy;
      LinearLayout llLowLimitWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llLowLimitWeightPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.ll_weight_privacy;
      LinearLayout llWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llWeightPrivacy == null) {
        break missingId;
      }

      // Both guidelines are required like any other view: if either is absent from the layout,
      // binding fails.
      id = R.id.third_guide_line;
      Guideline thirdGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight;
      TextView tvHighLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeight == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight_privacy;
      TextView tvHighLimitWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeightPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight_title;
      TextView tvHighLimitWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_limit_weight_title_privacy;
      TextView tvHighLimitWeightTitlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLimitWeightTitlePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight;
      TextView tvLowLimitWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeight == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight_privacy;
      TextView tvLowLimitWeightPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeightPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight_title;
      TextView tvLowLimitWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_weight_title_privacy;
      TextView tvLowLimitWeightTitlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitWeightTitlePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_value_desc;
      TextView tvWeightValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValueDesc == null) {
        break missingId;
      }

      id = R.id.tv_weight_value_privacy;
      TextView tvWeightValuePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValuePrivacy == null) {
        break missingId;
      }

      id = R.id.two_third_guide_line;
      Guideline twoThirdGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (twoThirdGuideLine == null) {
        break missingId;
      }

      // Casts the same root again for the `rootView` field. This cannot fail at this point,
      // because the same cast already succeeded above.
      return new ViewNewTargetHomeKeepProgressBinding((ConstraintLayout) rootView, groupKeepContent,
          groupKeepContentPrivacy, ivKeepProgress, ivKeepProgressPrivacy, keepProgressLayout,
          llHighLimitWeight, llHighLimitWeightPrivacy, llLowLimitWeight, llLowLimitWeightPrivacy,
          llWeight, llWeightPrivacy, thirdGuideLine, tvHighLimitWeight, tvHighLimitWeightPrivacy,
          tvHighLimitWeightTitle, tvHighLimitWeightTitlePrivacy, tvLowLimitWeight,
          tvLowLimitWeightPrivacy, tvLowLimitWeightTitle, tvLowLimitWeightTitlePrivacy,
          tvWeightValue, tvWeightValueDesc, tvWeightValuePrivacy, twoThirdGuideLine);
    }
    // `id` holds the ID of the first lookup that returned null, and this line resolves it to a
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a binding either holds every view or is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
