/*
 * Wraps an inflated training-mode layout in an object whose fields point straight at its views.
 * The root is a RelativeLayout holding four shadow images, four ConstraintLayout buttons each
 * paired by name with an ImageView, and one TextView. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which looks up each child by id in a fixed order. The first id not found stops the lookups and
 * is reported by resource name in a NullPointerException, so any binding that is returned has
 * every field set.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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

public final class LayoutRopev2MainTrainModeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShadow1;

  @NonNull
  public final ImageView ivShadow2;

  @NonNull
  public final ImageView ivShadow3;

  @NonNull
  public final ImageView ivShadow4;

  /**
   * The four modes (combination, count, freedom, timing) each get a ConstraintLayout button field
   * and an ImageView field, looked up by separate ids; bind checks only that each exists, not how
   * they are nested.
   */
  @NonNull
  public final ConstraintLayout ropev2MainTrainCombinationBtn;

  @NonNull
  public final ImageView ropev2MainTrainCombinationImg;

  @NonNull
  public final ConstraintLayout ropev2MainTrainCountBtn;

  @NonNull
  public final ImageView ropev2MainTrainCountImg;

  @NonNull
  public final ConstraintLayout ropev2MainTrainFreedomBtn;

  @NonNull
  public final ImageView ropev2MainTrainFreedomImg;

  @NonNull
  public final TextView ropev2MainTrainText;

  @NonNull
  public final ConstraintLayout ropev2MainTrainTimingBtn;

  @NonNull
  public final ImageView ropev2MainTrainTimingImg;

  private LayoutRopev2MainTrainModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShadow1, @NonNull ImageView ivShadow2, @NonNull ImageView ivShadow3,
      @NonNull ImageView ivShadow4, @NonNull ConstraintLayout ropev2MainTrainCombinationBtn,
      @NonNull ImageView ropev2MainTrainCombinationImg,
      @NonNull ConstraintLayout ropev2MainTrainCountBtn, @NonNull ImageView ropev2MainTrainCountImg,
      @NonNull ConstraintLayout ropev2MainTrainFreedomBtn,
      @NonNull ImageView ropev2MainTrainFreedomImg, @NonNull TextView ropev2MainTrainText,
      @NonNull ConstraintLayout ropev2MainTrainTimingBtn,
      @NonNull ImageView ropev2MainTrainTimingImg) {
    this.rootView = rootView;
    this.ivShadow1 = ivShadow1;
    this.ivShadow2 = ivShadow2;
    this.ivShadow3 = ivShadow3;
    this.ivShadow4 = ivShadow4;
    this.ropev2MainTrainCombinationBtn = ropev2MainTrainCombinationBtn;
    this.ropev2MainTrainCombinationImg = ropev2MainTrainCombinationImg;
    this.ropev2MainTrainCountBtn = ropev2MainTrainCountBtn;
    this.ropev2MainTrainCountImg = ropev2MainTrainCountImg;
    this.ropev2MainTrainFreedomBtn = ropev2MainTrainFreedomBtn;
    this.ropev2MainTrainFreedomImg = ropev2MainTrainFreedomImg;
    this.ropev2MainTrainText = ropev2MainTrainText;
    this.ropev2MainTrainTimingBtn = ropev2MainTrainTimingBtn;
    this.ropev2MainTrainTimingImg = ropev2MainTrainTimingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the top view of the inflated layout, cast to
    // RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutRopev2MainTrainModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopev2MainTrainModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is
    // always left false here and done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_dralerex_main_train_mode, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopev2MainTrainModeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in field order. For example, if iv_shadow1 and iv_shadow2 are found but
    // iv_shadow3 is not, id still holds R.id.iv_shadow3 when the block exits, and the error names
    // that one even if later views are missing too.
    missingId: {
      id = R.id.iv_shadow1;
      // findChildViewById searches the root's children and their descendants, so a match nested at
      // any depth counts, but the root's own id is not checked.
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

      id = R.id.iv_shadow4;
      ImageView ivShadow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow4 == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_btn;
      ConstraintLayout ropev2MainTrainCombinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainCombinationBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_combination_img;
      ImageView ropev2MainTrainCombinationImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainCombinationImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_btn;
      ConstraintLayout ropev2MainTrainCountBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainCountBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_count_img;
      ImageView ropev2MainTrainCountImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainCountImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_btn;
      ConstraintLayout ropev2MainTrainFreedomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainFreedomBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_freedom_img;
      ImageView ropev2MainTrainFreedomImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainFreedomImg == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_text;
      TextView ropev2MainTrainText = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainText == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_btn;
      ConstraintLayout ropev2MainTrainTimingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainTimingBtn == null) {
        break missingId;
      }

      id = R.id.dralerex_main_train_timing_img;
      ImageView ropev2MainTrainTimingImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2MainTrainTimingImg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutRopev2MainTrainModeBinding((RelativeLayout) rootView, ivShadow1, ivShadow2,
          ivShadow3, ivShadow4, ropev2MainTrainCombinationBtn, ropev2MainTrainCombinationImg,
          ropev2MainTrainCountBtn, ropev2MainTrainCountImg, ropev2MainTrainFreedomBtn,
          ropev2MainTrainFreedomImg, ropev2MainTrainText, ropev2MainTrainTimingBtn,
          ropev2MainTrainTimingImg);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
