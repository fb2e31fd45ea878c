/*
 * Binds the layout_ropev1_main_train_mode layout: a RelativeLayout root holding ten required
 * children, namely six ImageViews, three ConstraintLayouts and one TextView, each exposed as a
 * public final field. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up the ten IDs in a fixed order and builds the holder only when all are present. A
 * missing ID aborts with a NullPointerException naming it, so a caller never receives a partly
 * filled binding. The class keeps no state beyond these references; listeners and content are
 * applied by callers through the fields.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutRopev1MainTrainModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShadow1;

  @NonNull
  public final ImageView ivShadow2;

  @NonNull
  public final ImageView ivShadow3;

  @NonNull
  public final ConstraintLayout ropev1MainTrainCountBtn;

  @NonNull
  public final ImageView ropev1MainTrainCountImg;

  @NonNull
  public final ConstraintLayout ropev1MainTrainFreedomBtn;

  @NonNull
  public final ImageView ropev1MainTrainFreedomImg;

  @NonNull
  public final TextView ropev1MainTrainText;

  @NonNull
  public final ConstraintLayout ropev1MainTrainTimingBtn;

  @NonNull
  public final ImageView ropev1MainTrainTimingImg;

  /**
   * Several parameters share the ImageView type, so swapping two of them here or in the call from
   * bind would still compile yet wire the wrong view to a field; keep the argument order aligned
   * with the field order.
   */
  private LayoutRopev1MainTrainModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2, @NonNull ImageView ivShadow3,
      @NonNull ConstraintLayout ropev1MainTrainCountBtn, @NonNull ImageView ropev1MainTrainCountImg,
      @NonNull ConstraintLayout ropev1MainTrainFreedomBtn,
      @NonNull ImageView ropev1MainTrainFreedomImg, @NonNull TextView ropev1MainTrainText,
      @NonNull ConstraintLayout ropev1MainTrainTimingBtn,
      @NonNull ImageView ropev1MainTrainTimingImg) {
    this.rootView = rootView;
    this.ivShadow1 = ivShadow1;
    this.ivShadow2 = ivShadow2;
    this.ivShadow3 = ivShadow3;
    this.ropev1MainTrainCountBtn = ropev1MainTrainCountBtn;
    this.ropev1MainTrainCountImg = ropev1MainTrainCountImg;
    this.ropev1MainTrainFreedomBtn = ropev1MainTrainFreedomBtn;
    this.ropev1MainTrainFreedomImg = ropev1MainTrainFreedomImg;
    this.ropev1MainTrainText = ropev1MainTrainText;
    this.ropev1MainTrainTimingBtn = ropev1MainTrainTimingBtn;
    this.ropev1MainTrainTimingImg = ropev1MainTrainTimingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, so callers can use layout-specific methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachment happens separately
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ropev1_main_train_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev1MainTrainModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break leaves this block before the return and falls through to the error path, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.iv_shadow1;
      ImageView ivShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow1 == null) {
        break missingId;
      }

      id = R.id.iv_shadow2;
      ImageView ivShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow2 == null) {
        break missingId;
      }

      id = R.id.iv_shadow3;
      ImageView ivShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow3 == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_count_btn;
      // The returned view is cast to the declared type on assignment, so an element with this ID
      // but a different class in the XML throws ClassCastException instead of being reported as
      // missing.
      ConstraintLayout ropev1MainTrainCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainCountBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_count_img;
      ImageView ropev1MainTrainCountImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainCountImg == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_freedom_btn;
      ConstraintLayout ropev1MainTrainFreedomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainFreedomBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_freedom_img;
      ImageView ropev1MainTrainFreedomImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainFreedomImg == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_text;
      TextView ropev1MainTrainText = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainText == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_timing_btn;
      ConstraintLayout ropev1MainTrainTimingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainTimingBtn == null) {
        break missingId;
      }

      id = R.id.ropev1_main_train_timing_img;
      ImageView ropev1MainTrainTimingImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev1MainTrainTimingImg == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found; a layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new LayoutRopev1MainTrainModeBinding((RelativeLayout) rootView, ivShadow1, ivShadow2,
          ivShadow3, ropev1MainTrainCountBtn, ropev1MainTrainCountImg, ropev1MainTrainFreedomBtn,
          ropev1MainTrainFreedomImg, ropev1MainTrainText, ropev1MainTrainTimingBtn,
          ropev1MainTrainTimingImg);
    }
    // Only the first gap is reported: if both iv_shadow2 and ropev1_main_train_text are absent,
    // lookup stops at iv_shadow2 and the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
