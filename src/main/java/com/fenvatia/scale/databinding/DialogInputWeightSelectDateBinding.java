/*
 * Exposes the dialog_input_weight_select_date layout as typed fields: a save TextView, three
 * WheelPicker instances looked up under date, month and year ids, and a LinearLayout. Callers
 * inflate it, optionally into a parent, or pass an already inflated root to bind. bind checks the
 * five children in a fixed order and either builds the binding or throws a NullPointerException
 * that names the first absent id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class DialogInputWeightSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btn_save_Layout, whose mixed case must match the layout's id exactly.
   */
  @NonNull
  public final TextView btnSaveLayout;

  @NonNull
  public final WheelPicker idDateWheel;

  @NonNull
  public final WheelPicker idMonthWheel;

  @NonNull
  public final WheelPicker idYearWheel;

  @NonNull
  public final LinearLayout llSelect;

  private DialogInputWeightSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveLayout, @NonNull WheelPicker idDateWheel,
      @NonNull WheelPicker idMonthWheel, @NonNull WheelPicker idYearWheel,
      @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnSaveLayout = btnSaveLayout;
    this.idDateWheel = idDateWheel;
    this.idMonthWheel = idMonthWheel;
    this.idYearWheel = idYearWheel;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWeightSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWeightSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the ConstraintLayout root itself, keeping the cast in
    // bind valid; when attachToParent is true the root is then added to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_input_weight_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWeightSelectDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_save_Layout;
      TextView btnSaveLayout = rootView.findViewById(id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      // The wheels are fetched date, month, year; if both the month and year wheels are missing,
      // the error names id_month_wheel, the earlier lookup.
      id = R.id.id_date_wheel;
      WheelPicker idDateWheel = rootView.findViewById(id);
      if (idDateWheel == null) {
        break missingId;
      }

      id = R.id.id_month_wheel;
      WheelPicker idMonthWheel = rootView.findViewById(id);
      if (idMonthWheel == null) {
        break missingId;
      }

      id = R.id.id_year_wheel;
      WheelPicker idYearWheel = rootView.findViewById(id);
      if (idYearWheel == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here,
      // only after all lookups have passed.
      return new DialogInputWeightSelectDateBinding((ConstraintLayout) rootView, btnSaveLayout,
          idDateWheel, idMonthWheel, idYearWheel, llSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
