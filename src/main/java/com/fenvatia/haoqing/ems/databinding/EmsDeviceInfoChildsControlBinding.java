/*
 * Holds a typed reference to each child view of one card layout, so callers reach them without
 * findViewById. inflate builds the view tree and hands its root to bind. bind looks up every
 * required id below that root in a fixed order and either builds the binding or throws naming the
 * first id it could not find. After construction every reference is final and non-null, and the
 * binding keeps no other state.
 */
package com.fenvatia.haoqing.ems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Binds R.layout.ems_device_info_childs_control (one leg device's card in DevicesChildLegView), whose root
 * is a LinearLayout. All child views are required.
 */
public final class EmsDeviceInfoChildsControlBinding implements ViewBinding {
  /**
   * The layout's root itself; bind receives it as a parameter and casts it rather than looking it
   * up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emdDevicesInfoChildControlTv;

  @NonNull
  public final ImageView emsDeviceLegIntervalInfoIndicator;

  @NonNull
  public final ImageView emsDeviceLegModelInfoIndicator;

  @NonNull
  public final ImageView emsDeviceLegStrengthInfoIndicator;

  @NonNull
  public final ImageView emsDeviceLegUsettimeInfoIndicator;

  /**
   * Name kept as it stands, derived from the layout id ems_devices_info_child_control_ayout.
   */
  @NonNull
  public final RelativeLayout emsDevicesInfoChildControlAyout;

  @NonNull
  public final TextView emsDevicesIntervalValueTv;

  @NonNull
  public final TextView emsDevicesLegConnState;

  @NonNull
  public final TextView emsDevicesLegPositionName;

  @NonNull
  public final RelativeLayout emsDevicesLegStopChildlayout;

  @NonNull
  public final TextView emsDevicesModelValueTv;

  @NonNull
  public final ProgressBar emsDevicesStopChildpb;

  @NonNull
  public final TextView emsDevicesStrengthValueTv;

  @NonNull
  public final TextView emsDevicesUsetimeValueTv;

  @NonNull
  public final ProgressBar emsLegBatteryPb;

  @NonNull
  public final TextView emsPermissTv;

  @NonNull
  public final LinearLayout llOpenPermiss;

  /**
   * Private so that instances only come from bind, which has already checked every view against
   * null before calling it.
   */
  private EmsDeviceInfoChildsControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emdDevicesInfoChildControlTv,
      @NonNull ImageView emsDeviceLegIntervalInfoIndicator,
      @NonNull ImageView emsDeviceLegModelInfoIndicator,
      @NonNull ImageView emsDeviceLegStrengthInfoIndicator,
      @NonNull ImageView emsDeviceLegUsettimeInfoIndicator,
      @NonNull RelativeLayout emsDevicesInfoChildControlAyout,
      @NonNull TextView emsDevicesIntervalValueTv,
      @NonNull TextView emsDevicesLegConnState,
      @NonNull TextView emsDevicesLegPositionName,
      @NonNull RelativeLayout emsDevicesLegStopChildlayout,
      @NonNull TextView emsDevicesModelValueTv,
      @NonNull ProgressBar emsDevicesStopChildpb,
      @NonNull TextView emsDevicesStrengthValueTv,
      @NonNull TextView emsDevicesUsetimeValueTv,
      @NonNull ProgressBar emsLegBatteryPb,
      @NonNull TextView emsPermissTv,
      @NonNull LinearLayout llOpenPermiss) {
    this.rootView = rootView;
    this.emdDevicesInfoChildControlTv = emdDevicesInfoChildControlTv;
    this.emsDeviceLegIntervalInfoIndicator = emsDeviceLegIntervalInfoIndicator;
    this.emsDeviceLegModelInfoIndicator = emsDeviceLegModelInfoIndicator;
    this.emsDeviceLegStrengthInfoIndicator = emsDeviceLegStrengthInfoIndicator;
    this.emsDeviceLegUsettimeInfoIndicator = emsDeviceLegUsettimeInfoIndicator;
    this.emsDevicesInfoChildControlAyout = emsDevicesInfoChildControlAyout;
    this.emsDevicesIntervalValueTv = emsDevicesIntervalValueTv;
    this.emsDevicesLegConnState = emsDevicesLegConnState;
    this.emsDevicesLegPositionName = emsDevicesLegPositionName;
    this.emsDevicesLegStopChildlayout = emsDevicesLegStopChildlayout;
    this.emsDevicesModelValueTv = emsDevicesModelValueTv;
    this.emsDevicesStopChildpb = emsDevicesStopChildpb;
    this.emsDevicesStrengthValueTv = emsDevicesStrengthValueTv;
    this.emsDevicesUsetimeValueTv = emsDevicesUsetimeValueTv;
    this.emsLegBatteryPb = emsLegBatteryPb;
    this.emsPermissTv = emsPermissTv;
    this.llOpenPermiss = llOpenPermiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsDeviceInfoChildsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved against any
    // container; the caller sets layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsDeviceInfoChildsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. With attach
    // set to true, LayoutInflater returns the parent instead of the new root, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.ems_device_info_childs_control, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every child-view check and the root cast happen in bind, so inflate fails with the same
    // error as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static EmsDeviceInfoChildsControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after any break id still holds the one that
    // failed. The success path returns from inside the block, so the code after it runs only when
    // a view is missing.
    missingId: {
      id = R.id.emd_devices_info_child_control_tv;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      TextView emdDevicesInfoChildControlTv = ViewBindings.findChildViewById(rootView, id);
      if (emdDevicesInfoChildControlTv == null) {
        break missingId;
      }

      id = R.id.ems_device_leg_interval_info_indicator;
      ImageView emsDeviceLegIntervalInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceLegIntervalInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_leg_model_info_indicator;
      ImageView emsDeviceLegModelInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceLegModelInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_leg_strength_info_indicator;
      ImageView emsDeviceLegStrengthInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceLegStrengthInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_leg_usettime_info_indicator;
      ImageView emsDeviceLegUsettimeInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceLegUsettimeInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_devices_info_child_control_ayout;
      RelativeLayout emsDevicesInfoChildControlAyout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesInfoChildControlAyout == null) {
        break missingId;
      }

      id = R.id.ems_devices_interval_value_tv;
      TextView emsDevicesIntervalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesIntervalValueTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_conn_state;
      TextView emsDevicesLegConnState = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesLegConnState == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_position_name;
      TextView emsDevicesLegPositionName = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesLegPositionName == null) {
        break missingId;
      }

      id = R.id.ems_devices_leg_stop_childlayout;
      RelativeLayout emsDevicesLegStopChildlayout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesLegStopChildlayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_model_value_tv;
      TextView emsDevicesModelValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesModelValueTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_childpb;
      ProgressBar emsDevicesStopChildpb = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStopChildpb == null) {
        break missingId;
      }

      id = R.id.ems_devices_strength_value_tv;
      TextView emsDevicesStrengthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStrengthValueTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_usetime_value_tv;
      TextView emsDevicesUsetimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesUsetimeValueTv == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent. For
      // example, if both ems_leg_battery_pb and ll_open_permiss are missing, the exception names
      // ems_leg_battery_pb.
      id = R.id.ems_leg_battery_pb;
      ProgressBar emsLegBatteryPb = ViewBindings.findChildViewById(rootView, id);
      if (emsLegBatteryPb == null) {
        break missingId;
      }

      id = R.id.ems_permiss_tv;
      TextView emsPermissTv = ViewBindings.findChildViewById(rootView, id);
      if (emsPermissTv == null) {
        break missingId;
      }

      id = R.id.ll_open_permiss;
      LinearLayout llOpenPermiss = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPermiss == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; calling bind directly with a root of another type throws
      // ClassCastException here.
      return new EmsDeviceInfoChildsControlBinding((LinearLayout) rootView, emdDevicesInfoChildControlTv, emsDeviceLegIntervalInfoIndicator, emsDeviceLegModelInfoIndicator, emsDeviceLegStrengthInfoIndicator, emsDeviceLegUsettimeInfoIndicator, emsDevicesInfoChildControlAyout, emsDevicesIntervalValueTv, emsDevicesLegConnState, emsDevicesLegPositionName, emsDevicesLegStopChildlayout, emsDevicesModelValueTv, emsDevicesStopChildpb, emsDevicesStrengthValueTv, emsDevicesUsetimeValueTv, emsLegBatteryPb, emsPermissTv, llOpenPermiss);
    }
    // Turns the int id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
