/*
 * Gives typed access to the required views of one inflated ems_fragment_child_leg layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each ID in a fixed
 * order and stops at the first absent one with a NullPointerException naming it; otherwise it
 * hands every view to the private constructor. The references point into that one tree and never
 * change, so a new inflation needs a new binding.
 */
package com.fenvatia.emsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class EmsFragmentChildLegBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at runtime, because bind casts the root it receives to that type before
   * building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emsDevicesChildControlAlllayout;

  @NonNull
  public final ImageView emsDevicesEmssign;

  @NonNull
  public final RelativeLayout emsDevicesLegControlLayout;

  @NonNull
  public final TextView emsDevicesLegControlStartTv;

  @NonNull
  public final Button emsDevicesLegSettingBtn;

  @NonNull
  public final RelativeLayout emsDevicesLegStopLayout;

  @NonNull
  public final ProgressBar emsDevicesLegStopPb;

  private EmsFragmentChildLegBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emsDevicesChildControlAlllayout,
      @NonNull ImageView emsDevicesEmssign, @NonNull RelativeLayout emsDevicesLegControlLayout,
      @NonNull TextView emsDevicesLegControlStartTv, @NonNull Button emsDevicesLegSettingBtn,
      @NonNull RelativeLayout emsDevicesLegStopLayout, @NonNull ProgressBar emsDevicesLegStopPb) {
    this.rootView = rootView;
    this.emsDevicesChildControlAlllayout = emsDevicesChildControlAlllayout;
    this.emsDevicesEmssign = emsDevicesEmssign;
    this.emsDevicesLegControlLayout = emsDevicesLegControlLayout;
    this.emsDevicesLegControlStartTv = emsDevicesLegControlStartTv;
    this.emsDevicesLegSettingBtn = emsDevicesLegSettingBtn;
    this.emsDevicesLegStopLayout = emsDevicesLegStopLayout;
    this.emsDevicesLegStopPb = emsDevicesLegStopPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsFragmentChildLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFragmentChildLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, while a given parent still lends it layout
    // params. Attaching follows when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ems_fragment_child_leg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFragmentChildLegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to the failing ID. For example, a layout
    // without ems_devices_leg_setting_btn passes four lookups, breaks on the fifth and never
    // reaches the last two.
    missingId: {
      id = R.id.ems_devices_child_control_alllayout;
      LinearLayout emsDevicesChildControlAlllayout = rootView.findViewById(id);
      if (emsDevicesChildControlAlllayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_emssign;
      ImageView emsDevicesEmssign = rootView.findViewById(id);
      if (emsDevicesEmssign == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_control_layout;
      RelativeLayout emsDevicesLegControlLayout = rootView.findViewById(id);
      if (emsDevicesLegControlLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_control_start_tv;
      TextView emsDevicesLegControlStartTv = rootView.findViewById(id);
      if (emsDevicesLegControlStartTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_setting_btn;
      Button emsDevicesLegSettingBtn = rootView.findViewById(id);
      if (emsDevicesLegSettingBtn == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_stop_layout;
      RelativeLayout emsDevicesLegStopLayout = rootView.findViewById(id);
      if (emsDevicesLegStopLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_stop_pb;
      ProgressBar emsDevicesLegStopPb = rootView.findViewById(id);
      if (emsDevicesLegStopPb == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all seven views were found.
      return new EmsFragmentChildLegBinding((LinearLayout) rootView,
          emsDevicesChildControlAlllayout, emsDevicesEmssign, emsDevicesLegControlLayout,
          emsDevicesLegControlStartTv, emsDevicesLegSettingBtn, emsDevicesLegStopLayout,
          emsDevicesLegStopPb);
    }
    // Converts the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
