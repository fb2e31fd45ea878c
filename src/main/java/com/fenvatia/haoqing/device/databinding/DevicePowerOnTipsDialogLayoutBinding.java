/*
 * Connects a small dialog layout with a title and two choice text views to typed fields. inflate
 * builds device_power_on_tips_dialog_layout and passes its root to bind, which resolves the three
 * views by id. If any of them is absent, bind throws a NullPointerException naming the first one
 * that failed.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class DevicePowerOnTipsDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, so the layout root has to be a
   * ConstraintLayout.
   */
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

  /**
   * Uses no parent, so the root gets no container LayoutParams and is not attached.
   */
  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only on request, returning the layout root either
   * way. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_power_on_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up title, then no, then yes. The first id that yields null is the one reported.
   */
  @NonNull
  public static DevicePowerOnTipsDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_on_tips_dialog_title;
      TextView deviceOnTipsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnTipsDialogTitle == null) {
        break missingId;
      }

      id = R.id.device_on_tips_no_tv;
      TextView deviceOnTipsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnTipsNoTv == null) {
        break missingId;
      }

      id = R.id.device_on_tips_yes_tv;
      TextView deviceOnTipsYesTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnTipsYesTv == null) {
        break missingId;
      }

      return new DevicePowerOnTipsDialogLayoutBinding((ConstraintLayout) rootView,
          deviceOnTipsDialogTitle, deviceOnTipsNoTv, deviceOnTipsYesTv);
    }
    // Converts that id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
