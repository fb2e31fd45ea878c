/*
 * Gives typed access to three TextViews inside a layout whose root is a ConstraintLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. The first missing id
 * ends the search with a NullPointerException naming that resource.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DevicePowerOnTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceOnTipsDialogTitle;

  @NonNull
  public final TextView deviceOnTipsNoTv;

  @NonNull
  public final TextView deviceOnTipsYesTv;

  private DevicePowerOnTipsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceOnTipsDialogTitle, @NonNull TextView deviceOnTipsNoTv,
      @NonNull TextView deviceOnTipsYesTv) {
    this.rootView = rootView;
    this.deviceOnTipsDialogTitle = deviceOnTipsDialogTitle;
    this.deviceOnTipsNoTv = deviceOnTipsNoTv;
    this.deviceOnTipsYesTv = deviceOnTipsYesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only to build layout params. The add
    // happens below when asked, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.device_power_on_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // A break exits this block with id set to the failed lookup. If the title is found but the no
    // view is not, the error names R.id.device_on_tips_no_tv.
    missingId: {
      id = R.id.device_on_tips_dialog_title;
      TextView deviceOnTipsDialogTitle = (TextView) rootView.findViewById(id);
      if (deviceOnTipsDialogTitle == null) {
        break missingId;
      }

      id = R.id.device_on_tips_no_tv;
      TextView deviceOnTipsNoTv = (TextView) rootView.findViewById(id);
      if (deviceOnTipsNoTv == null) {
        break missingId;
      }

      id = R.id.device_on_tips_yes_tv;
      TextView deviceOnTipsYesTv = (TextView) rootView.findViewById(id);
      if (deviceOnTipsYesTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // three children were found.
      return new DevicePowerOnTipsDialogLayoutBinding((ConstraintLayout) rootView,
          deviceOnTipsDialogTitle, deviceOnTipsNoTv, deviceOnTipsYesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
