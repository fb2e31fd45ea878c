/*
 * Wraps the dialog_input_weight_select_time layout, whose ConstraintLayout root holds a save
 * TextView, hour and minute WheelPicker instances and a LinearLayout, all required. The inflate
 * overloads build the view tree and pass it to bind, which resolves each child by id in turn and
 * constructs the binding only if all four are present.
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

public final class DialogInputWeightSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveLayout;

  @NonNull
  public final WheelPicker idHourWheel;

  @NonNull
  public final WheelPicker idMinuteWheel;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Private, so every instance comes from bind with all references checked non-null.
   */
  private DialogInputWeightSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveLayout, @NonNull WheelPicker idHourWheel,
      @NonNull WheelPicker idMinuteWheel, @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.btnSaveLayout = btnSaveLayout;
    this.idHourWheel = idHourWheel;
    this.idMinuteWheel = idMinuteWheel;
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
    // Attach is false so the returned view is this layout's root, not the parent; adding it
    // afterwards gives the same attached result, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_weight_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWeightSelectTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_save_Layout;
      TextView btnSaveLayout = rootView.findViewById(id);
      if (btnSaveLayout == null) {
        break missingId;
      }

      // Hour is looked up before minute; when both wheels are absent the error reports
      // id_hour_wheel.
      id = R.id.id_hour_wheel;
      WheelPicker idHourWheel = rootView.findViewById(id);
      if (idHourWheel == null) {
        break missingId;
      }

      id = R.id.id_minute_wheel;
      WheelPicker idMinuteWheel = rootView.findViewById(id);
      if (idMinuteWheel == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      return new DialogInputWeightSelectTimeBinding((ConstraintLayout) rootView, btnSaveLayout,
          idHourWheel, idMinuteWheel, llSelect);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // absent view, for example the minute wheel when only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
