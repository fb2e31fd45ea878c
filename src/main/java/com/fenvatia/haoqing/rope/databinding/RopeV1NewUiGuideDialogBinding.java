/*
 * Binds the rope_v1_new_ui_guide_dialog layout, whose ConstraintLayout root must contain two
 * nested ConstraintLayouts, an ImageView and two TextViews. Inflation always goes through bind,
 * which checks the five IDs in a fixed order and either builds an immutable holder or throws,
 * naming the first absent ID. The public fields let a caller fill the title and image and hook up
 * yesBtn once the holder exists.
 */
package com.fenvatia.haoqing.rope.databinding;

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

import com.fenvatia.scale.R;

public final class RopeV1NewUiGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yesBtn;

  /**
   * Private, so bind is the only path to an instance and every field is guaranteed non-null.
   */
  private RopeV1NewUiGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descLayout, @NonNull ImageView img,
      @NonNull ConstraintLayout targetPlanShareLayout, @NonNull TextView titleTv,
      @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.img = img;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.titleTv = titleTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attachment here; with attachToParent true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.rope_v1_new_ui_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeV1NewUiGuideDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides the error: with both img and title_tv absent, the break happens at
    // img and title_tv is never searched.
    missingId: {
      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.target_plan_share_layout;
      ConstraintLayout targetPlanShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // Although yesBtn is used as a button by name, its field type is TextView, so the XML
      // element must be a TextView or subclass or the assignment throws ClassCastException.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new RopeV1NewUiGuideDialogBinding((ConstraintLayout) rootView, descLayout, img,
          targetPlanShareLayout, titleTv, yesBtn);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
