/*
 * Binds the ems_device_time_choice layout, giving callers its LinearLayout root and seven child
 * views of five types as final fields. All seven are resolved in bind, which both inflate
 * overloads call. The binding is built only when every one is found.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class EmsDeviceTimeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  /**
   * Typed as WheelPicker. A view with this ID of another class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLeftUnit;

  private EmsDeviceTimeChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBackTv, @NonNull TextView btnSaveTv,
      @NonNull RelativeLayout heightContent, @NonNull WheelPicker mWheelHeight,
      @NonNull RelativeLayout titleRl, @NonNull View topView, @NonNull TextView tvLeftUnit) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvLeftUnit = tvLeftUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceTimeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceTimeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns this layout's root. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.ems_device_time_choice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsDeviceTimeChoiceBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_back_tv;
      TextView btnBackTv = rootView.findViewById(id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.id.btn_save_tv;
      TextView btnSaveTv = rootView.findViewById(id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.id.height_content;
      RelativeLayout heightContent = rootView.findViewById(id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.id.mWheelHeight;
      WheelPicker mWheelHeight = rootView.findViewById(id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = rootView.findViewById(id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      // All seven lookups passed. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new EmsDeviceTimeChoiceBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, mWheelHeight, titleRl, topView, tvLeftUnit);
    }
    // If only tv_left_unit is missing, six lookups succeed and id ends as tv_left_unit. The thrown
    // message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
