/*
 * Turns the dialog_input_weight_select_time layout into an object with typed fields: a save
 * TextView, hour and minute WheelPickers, a bottom FrameLayout and a LinearLayout, under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind checks the five
 * children in order and builds the binding only when every one is present. If any is absent, it
 * throws a NullPointerException naming the first one missing.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class DialogInputWeightSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveLayout;

  /**
   * Non-null whenever the binding exists. The same holds for idMinuteWheel and the other public
   * fields.
   */
  @NonNull
  public final WheelPicker idHourWheel;

  @NonNull
  public final WheelPicker idMinuteWheel;

  @NonNull
  public final FrameLayout layoutBottomLayout;

  @NonNull
  public final LinearLayout llSelect;

  private DialogInputWeightSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveLayout, @NonNull WheelPicker idHourWheel,
      @NonNull WheelPicker idMinuteWheel, @NonNull FrameLayout layoutBottomLayout,
      @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnSaveLayout = btnSaveLayout;
    this.idHourWheel = idHourWheel;
    this.idMinuteWheel = idMinuteWheel;
    this.layoutBottomLayout = layoutBottomLayout;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWeightSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWeightSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. With attachToParent true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_input_weight_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWeightSelectTimeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The id is btn_save_Layout with a capital L, the same id the date dialog binding uses. A
      // layout declaring a differently cased id fails here first.
      id = R.ViewIds.btn_save_Layout;
      TextView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      // The hour wheel is checked before the minute wheel, so if both are absent, the exception
      // names id_hour_wheel.
      id = R.ViewIds.id_hour_wheel;
      WheelPicker idHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (idHourWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_minute_wheel;
      WheelPicker idMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (idMinuteWheel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_bottom_layout;
      FrameLayout layoutBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogInputWeightSelectTimeBinding((ConstraintLayout) rootView, btnSaveLayout,
          idHourWheel, idMinuteWheel, layoutBottomLayout, llSelect);
    }
    // The resource name of the id that failed completes the "Missing required view with ID: "
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
