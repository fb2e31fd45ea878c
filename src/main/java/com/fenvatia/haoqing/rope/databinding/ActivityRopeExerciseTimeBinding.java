/*
 * Binds the rope exercise time screen's layout to typed views. inflate builds
 * R.layout.activity_rope_exercise_time and hands its root to bind, which resolves each required
 * child by id in a fixed order, binds the included title layout through
 * ItemMainTitleLayoutBinding, and returns a holder whose fields never change. The first id that
 * finds no view ends bind with a NullPointerException naming it. The root is cast to
 * ConstraintLayout.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.databinding.ItemMainTitleLayoutBinding;
import com.fenvatia.scale.R;

public final class ActivityRopeExerciseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final TextView edTargetValue;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final ItemMainTitleLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final ImageView llBleImg;

  @NonNull
  public final TextView llBleTv;

  @NonNull
  public final ImageView ropev2TrainContinueIcon;

  @NonNull
  public final TextView tvEdit;

  /**
   * Only bind calls this, after all nine lookups succeed; several parameters share the TextView or
   * ImageView type, so the argument order must match the call in bind.
   */
  private ActivityRopeExerciseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull TextView edTargetValue,
      @NonNull ConstraintLayout editLayout, @NonNull ItemMainTitleLayoutBinding includeLayout,
      @NonNull LinearLayout llBle, @NonNull ImageView llBleImg, @NonNull TextView llBleTv,
      @NonNull ImageView ropev2TrainContinueIcon, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.edTargetValue = edTargetValue;
    this.editLayout = editLayout;
    this.includeLayout = includeLayout;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeExerciseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root instead of parent.
    // Attachment, when requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rope_exercise_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_go;
      // A view of another class under this id makes the assignment throw ClassCastException rather
      // than counting as missing.
      RelativeLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ed_target_value;
      TextView edTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (edTargetValue == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include's inner views are resolved by ItemMainTitleLayoutBinding.bind, not here.
      ItemMainTitleLayoutBinding binding_includeLayout = ItemMainTitleLayoutBinding.bind(includeLayout);

      id = R.id.ll_ble;
      LinearLayout llBle = ViewBindings.findChildViewById(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_ble_img;
      ImageView llBleImg = ViewBindings.findChildViewById(rootView, id);
      if (llBleImg == null) {
        break missingId;
      }

      id = R.id.ll_ble_tv;
      TextView llBleTv = ViewBindings.findChildViewById(rootView, id);
      if (llBleTv == null) {
        break missingId;
      }

      id = R.id.dralerex_train_continue_icon;
      // Looked up by R.id.dralerex_train_continue_icon although the field is named
      // ropev2TrainContinueIcon; the id is what must exist in the layout.
      ImageView ropev2TrainContinueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ActivityRopeExerciseTimeBinding((ConstraintLayout) rootView, btnGo, edTargetValue,
          editLayout, binding_includeLayout, llBle, llBleImg, llBleTv, ropev2TrainContinueIcon,
          tvEdit);
    }
    // Example: if ll_ble_img is absent, id is R.id.ll_ble_img and the message names it in
    // package:id/ll_ble_img form; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
