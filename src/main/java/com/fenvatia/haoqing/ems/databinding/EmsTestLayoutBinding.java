/*
 * Holds typed references to the views of the ems_test_layout resource: a ConstraintLayout root
 * with two RelativeLayout panels, a TextView, an ImageView, a Button and a ProgressBar. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by ID
 * and creates the binding only when all six are found. Otherwise it throws with the resource name
 * of the first ID it could not find.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class EmsTestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emsDevicesControlLayout;

  @NonNull
  public final TextView emsDevicesControlStartTv;

  @NonNull
  public final ImageView emsDevicesEmssign;

  @NonNull
  public final Button emsDevicesSettingBtn;

  @NonNull
  public final RelativeLayout emsDevicesStopLayout;

  @NonNull
  public final ProgressBar emsDevicesStopPb;

  private EmsTestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emsDevicesControlLayout,
      @NonNull TextView emsDevicesControlStartTv, @NonNull ImageView emsDevicesEmssign,
      @NonNull Button emsDevicesSettingBtn, @NonNull RelativeLayout emsDevicesStopLayout,
      @NonNull ProgressBar emsDevicesStopPb) {
    this.rootView = rootView;
    this.emsDevicesControlLayout = emsDevicesControlLayout;
    this.emsDevicesControlStartTv = emsDevicesControlStartTv;
    this.emsDevicesEmssign = emsDevicesEmssign;
    this.emsDevicesSettingBtn = emsDevicesSettingBtn;
    this.emsDevicesStopLayout = emsDevicesStopLayout;
    this.emsDevicesStopPb = emsDevicesStopPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, while a given parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.ems_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same subtree in both cases.
    return bind(root);
  }

  @NonNull
  public static EmsTestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the ID searched last, so the message names exactly the missing view. For example, if the
    // control layout is found but ems_devices_control_start_tv is not, id is still that second ID
    // when the break happens.
    missingId: {
      id = R.id.ems_devices_control_layout;
      RelativeLayout emsDevicesControlLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesControlLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_control_start_tv;
      TextView emsDevicesControlStartTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesControlStartTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_emssign;
      ImageView emsDevicesEmssign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesEmssign == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_btn;
      Button emsDevicesSettingBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingBtn == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_layout;
      RelativeLayout emsDevicesStopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStopLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_pb;
      ProgressBar emsDevicesStopPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStopPb == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EmsTestLayoutBinding((ConstraintLayout) rootView, emsDevicesControlLayout,
          emsDevicesControlStartTv, emsDevicesEmssign, emsDevicesSettingBtn,
          emsDevicesStopLayout, emsDevicesStopPb);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
