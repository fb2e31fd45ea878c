/*
 * Turns the dialog_input_weight_select_date layout into an object with typed fields: a save
 * TextView, year, month and date WheelPickers, a bottom FrameLayout and a LinearLayout, under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up the six
 * children in order and throws a NullPointerException naming the first one missing. It builds the
 * binding only when all six are found.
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

public final class DialogInputWeightSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always set to a non-null view, because bind refuses to build the object when this lookup
   * fails.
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
  public final FrameLayout layoutBottomLayout;

  @NonNull
  public final LinearLayout llSelect;

  private DialogInputWeightSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveLayout, @NonNull WheelPicker idDateWheel,
      @NonNull WheelPicker idMonthWheel, @NonNull WheelPicker idYearWheel,
      @NonNull FrameLayout layoutBottomLayout, @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnSaveLayout = btnSaveLayout;
    this.idDateWheel = idDateWheel;
    this.idMonthWheel = idMonthWheel;
    this.idYearWheel = idYearWheel;
    this.layoutBottomLayout = layoutBottomLayout;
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
    // Passing parent lets the inflater size the root for that container. The view is attached only
    // by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_weight_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWeightSelectDateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The id is btn_save_Layout with a capital L. The layout must declare exactly that id, or
      // the first check fails and the message names it.
      id = R.ViewIds.btn_save_Layout;
      TextView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      // The wheels are checked in date, month, year order. When several are absent, the date wheel
      // is the one reported.
      id = R.ViewIds.id_date_wheel;
      WheelPicker idDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (idDateWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_month_wheel;
      WheelPicker idMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (idMonthWheel == null) {
        break missingId;
      }

      id = R.ViewIds.id_year_wheel;
      WheelPicker idYearWheel = ViewBindings.findChildViewById(rootView, id);
      if (idYearWheel == null) {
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

      // All six children were found. The root must be a ConstraintLayout for this cast to succeed.
      return new DialogInputWeightSelectDateBinding((ConstraintLayout) rootView, btnSaveLayout,
          idDateWheel, idMonthWheel, idYearWheel, layoutBottomLayout, llSelect);
    }
    // id still holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
