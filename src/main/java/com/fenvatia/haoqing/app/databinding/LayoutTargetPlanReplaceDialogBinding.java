/*
 * Binds the plan-replace dialog layout: a ConstraintLayout root holding a title, an image, a
 * description area with today and tomorrow text views, and yes and no buttons. inflate builds the
 * view tree, attaches it only on request, and hands the root to bind. bind resolves all eight
 * children by id and throws naming the first one that is absent. Callers then set texts and click
 * handlers through the public fields, since the class adds no behavior of its own.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutTargetPlanReplaceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final ImageDraweeView outImg;

  @NonNull
  public final ConstraintLayout targetPlanReplaceContentLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView yesBtn;

  private LayoutTargetPlanReplaceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descLayout, @NonNull TextView noBtn,
      @NonNull ImageDraweeView outImg, @NonNull ConstraintLayout targetPlanReplaceContentLayout,
      @NonNull TextView titleTv, @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.noBtn = noBtn;
    this.outImg = outImg;
    this.targetPlanReplaceContentLayout = targetPlanReplaceContentLayout;
    this.titleTv = titleTv;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetPlanReplaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent-supplied layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetPlanReplaceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root view itself is returned. Attaching is done by hand
    // when attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_target_plan_replace_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetPlanReplaceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break the exception below can name the view that
    // was not found.
    missingId: {
      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.out_img;
      ImageDraweeView outImg = ViewBindings.findChildViewById(rootView, id);
      if (outImg == null) {
        break missingId;
      }

      id = R.id.target_plan_replace_content_layout;
      ConstraintLayout targetPlanReplaceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanReplaceContentLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutTargetPlanReplaceDialogBinding((ConstraintLayout) rootView, descLayout,
          noBtn, outImg, targetPlanReplaceContentLayout, titleTv, tvToday, tvTomorrow, yesBtn);
    }
    // Example: a layout without tvTomorrow passes the first six lookups, fails the seventh, and
    // throws with the resource name of R.id.tvTomorrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
