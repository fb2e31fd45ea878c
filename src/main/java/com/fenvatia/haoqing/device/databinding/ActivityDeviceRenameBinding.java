/*
 * Holds typed references to the three children of the device rename screen layout. inflate creates
 * the layout and hands it to bind, which finds the name field, the clear icon and the title view
 * by id. bind throws a NullPointerException naming the first one that is absent.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityDeviceRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available without a cast, whatever subclass
   * the layout element actually is.
   */
  @NonNull
  public final TextView etDeviceName;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityDeviceRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etDeviceName, @NonNull ImageView ivClearInput,
      @NonNull CustomTitleView titleView) {
    // Stores the root and the three children exactly as bind found them.
    this.rootView = rootView;
    this.etDeviceName = etDeviceName;
    this.ivClearInput = ivClearInput;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and with attachToParent true a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_device_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRenameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor and falls through to the throw, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.et_device_name;
      TextView etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The generic lookup casts to CustomTitleView, so a layout element of another class under
      // title_view throws ClassCastException here.
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityDeviceRenameBinding((ConstraintLayout) rootView, etDeviceName,
          ivClearInput, titleView);
    }
    // Checks run et_device_name, iv_clear_input, title_view; if the first two are both missing,
    // only et_device_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
