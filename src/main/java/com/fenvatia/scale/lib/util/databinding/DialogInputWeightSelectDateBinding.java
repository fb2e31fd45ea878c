/*
 * Binds the dialog_input_weight_select_date layout: a save text view, three WheelPicker wheels for
 * day, month and year, and a LinearLayout, all under a ConstraintLayout root. bind checks the ids
 * in order and throws at the first that is absent. When all five are found, it returns a binding
 * whose fields stay fixed for its lifetime.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

public final class DialogInputWeightSelectDateBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; bind casts the incoming view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The parent is used only for layout parameters while inflating. When attachToParent is true,
   * addView attaches the root, so parent must then be non-null.
   */
  @NonNull
  public static DialogInputWeightSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_weight_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: btn_save_Layout, then the date, month and year wheels, then ll_select. If the month
   * wheel is the first one absent, the two earlier lookups succeed and the exception names
   * id_month_wheel.
   */
  @NonNull
  public static DialogInputWeightSelectDateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_save_Layout;
      TextView btnSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      id = R.id.id_date_wheel;
      WheelPicker idDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (idDateWheel == null) {
        break missingId;
      }

      id = R.id.id_month_wheel;
      WheelPicker idMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (idMonthWheel == null) {
        break missingId;
      }

      id = R.id.id_year_wheel;
      WheelPicker idYearWheel = ViewBindings.findChildViewById(rootView, id);
      if (idYearWheel == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Every break has been passed, so all five children are non-null here. The cast still
      // requires the root to be a ConstraintLayout.
      return new DialogInputWeightSelectDateBinding((ConstraintLayout) rootView, btnSaveLayout,
          idDateWheel, idMonthWheel, idYearWheel, llSelect);
    }
    // id keeps the value of the lookup that failed, which gives the name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
