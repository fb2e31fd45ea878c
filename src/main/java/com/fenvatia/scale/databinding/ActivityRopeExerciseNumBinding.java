/*
 * Gives typed access to the root ConstraintLayout of the activity_rope_exercise_num layout and
 * eight views inside it. These include the ed_target_value EditText, the edit_layout
 * ConstraintLayout and the tv_edit TextView, alongside btn_go and the ll_ble group. inflate
 * creates the layout and passes its root to bind, which resolves each id in order and throws on
 * the first one it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopeExerciseNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnGo;

  @NonNull
  public final EditText edTargetValue;

  @NonNull
  public final ConstraintLayout editLayout;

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

  private ActivityRopeExerciseNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnGo, @NonNull EditText edTargetValue,
      @NonNull ConstraintLayout editLayout, @NonNull LinearLayout llBle, @NonNull ImageView llBleImg,
      @NonNull TextView llBleTv, @NonNull ImageView ropev2TrainContinueIcon,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.edTargetValue = edTargetValue;
    this.editLayout = editLayout;
    this.llBle = llBle;
    this.llBleImg = llBleImg;
    this.llBleTv = llBleTv;
    this.ropev2TrainContinueIcon = ropev2TrainContinueIcon;
    this.tvEdit = tvEdit;
  }

  /**
   * Returns the outer ConstraintLayout; editLayout is a separate child found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeExerciseNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityRopeExerciseNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_exercise_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeExerciseNumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result breaks here with id naming that view.
    // For example, a layout lacking ed_target_value stops after btn_go, and the exception names
    // ed_target_value.
    missingId: {
      id = R.id.btn_go;
      RelativeLayout btnGo = (RelativeLayout) rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ed_target_value;
      EditText edTargetValue = (EditText) rootView.findViewById(id);
      if (edTargetValue == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // A view of another type under edit_layout makes this cast throw ClassCastException before
      // the null check, instead of reaching the missing-id path.
      ConstraintLayout editLayout = (ConstraintLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.ll_ble;
      LinearLayout llBle = (LinearLayout) rootView.findViewById(id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_ble_img;
      ImageView llBleImg = (ImageView) rootView.findViewById(id);
      if (llBleImg == null) {
        break missingId;
      }

      id = R.id.ll_ble_tv;
      TextView llBleTv = (TextView) rootView.findViewById(id);
      if (llBleTv == null) {
        break missingId;
      }

      // The field ropev2TrainContinueIcon is bound to the id dralerex_train_continue_icon, not to
      // an id matching its name.
      id = R.id.dralerex_train_continue_icon;
      ImageView ropev2TrainContinueIcon = (ImageView) rootView.findViewById(id);
      if (ropev2TrainContinueIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ActivityRopeExerciseNumBinding((ConstraintLayout) rootView, btnGo, edTargetValue,
          editLayout, llBle, llBleImg, llBleTv, ropev2TrainContinueIcon, tvEdit);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
