/*
 * Binds the views of the ems_fragment_child layout to typed fields, so code working with this
 * screen uses direct references instead of repeated ID lookups. The two inflate overloads inflate
 * the layout and optionally add it to a parent, then pass the root to bind. bind resolves
 * twenty-two child views in a fixed order and constructs the binding only if every one exists,
 * otherwise it throws with the name of the first absent ID. After construction the instance is
 * read-only, holding final references into one view tree.
 */
package com.fenvatia.haoqing.ems.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ems.R;

/**
 * Instances exist only through bind, so all twenty-two child fields plus the root are always set
 * to views found in the same inflated tree.
 */
public final class EmsFragmentChildBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to LinearLayout, and getRoot returns it for use as
   * a fragment's or activity's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type is enforced when bind assigns the looked-up view to a typed local,
   * so changing a view's class in the layout, for example turning the Button at
   * ems_devices_setting_btn into a TextView, makes bind fail with ClassCastException.
   */
  @NonNull
  public final ProgressBar emsBatteryPb;

  @NonNull
  public final ImageView emsDeviceIntervalInfoIndicator;

  @NonNull
  public final LinearLayout emsDeviceModelInfo;

  @NonNull
  public final ImageView emsDeviceModelInfoIndicator;

  @NonNull
  public final ImageView emsDeviceStrengthInfoIndicator;

  @NonNull
  public final ImageView emsDeviceUsettimeInfoIndicator;

  @NonNull
  public final ImageView emsDevicesBodypic;

  @NonNull
  public final TextView emsDevicesConnState;

  @NonNull
  public final RelativeLayout emsDevicesControlLayout;

  @NonNull
  public final TextView emsDevicesControlStartTv;

  @NonNull
  public final ImageView emsDevicesEmssign;

  @NonNull
  public final RelativeLayout emsDevicesInfo;

  @NonNull
  public final TextView emsDevicesIntervalTv;

  @NonNull
  public final TextView emsDevicesModelTv;

  @NonNull
  public final TextView emsDevicesPositionName;

  @NonNull
  public final Button emsDevicesSettingBtn;

  @NonNull
  public final RelativeLayout emsDevicesStopLayout;

  @NonNull
  public final ProgressBar emsDevicesStopPb;

  @NonNull
  public final TextView emsDevicesStrengthTv;

  @NonNull
  public final TextView emsDevicesUsetimeTv;

  @NonNull
  public final TextView emsPermissTv;

  @NonNull
  public final LinearLayout llOpenPermiss;

  /**
   * Private constructor that only stores references; bind must do all null checks first, since
   * nothing here checks them again.
   */
  private EmsFragmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar emsBatteryPb, @NonNull ImageView emsDeviceIntervalInfoIndicator,
      @NonNull LinearLayout emsDeviceModelInfo, @NonNull ImageView emsDeviceModelInfoIndicator,
      @NonNull ImageView emsDeviceStrengthInfoIndicator,
      @NonNull ImageView emsDeviceUsettimeInfoIndicator, @NonNull ImageView emsDevicesBodypic,
      @NonNull TextView emsDevicesConnState, @NonNull RelativeLayout emsDevicesControlLayout,
      @NonNull TextView emsDevicesControlStartTv, @NonNull ImageView emsDevicesEmssign,
      @NonNull RelativeLayout emsDevicesInfo, @NonNull TextView emsDevicesIntervalTv,
      @NonNull TextView emsDevicesModelTv, @NonNull TextView emsDevicesPositionName,
      @NonNull Button emsDevicesSettingBtn, @NonNull RelativeLayout emsDevicesStopLayout,
      @NonNull ProgressBar emsDevicesStopPb, @NonNull TextView emsDevicesStrengthTv,
      @NonNull TextView emsDevicesUsetimeTv, @NonNull TextView emsPermissTv,
      @NonNull LinearLayout llOpenPermiss) {
    this.rootView = rootView;
    this.emsBatteryPb = emsBatteryPb;
    this.emsDeviceIntervalInfoIndicator = emsDeviceIntervalInfoIndicator;
    this.emsDeviceModelInfo = emsDeviceModelInfo;
    this.emsDeviceModelInfoIndicator = emsDeviceModelInfoIndicator;
    this.emsDeviceStrengthInfoIndicator = emsDeviceStrengthInfoIndicator;
    this.emsDeviceUsettimeInfoIndicator = emsDeviceUsettimeInfoIndicator;
    this.emsDevicesBodypic = emsDevicesBodypic;
    this.emsDevicesConnState = emsDevicesConnState;
    this.emsDevicesControlLayout = emsDevicesControlLayout;
    this.emsDevicesControlStartTv = emsDevicesControlStartTv;
    this.emsDevicesEmssign = emsDevicesEmssign;
    this.emsDevicesInfo = emsDevicesInfo;
    this.emsDevicesIntervalTv = emsDevicesIntervalTv;
    this.emsDevicesModelTv = emsDevicesModelTv;
    this.emsDevicesPositionName = emsDevicesPositionName;
    this.emsDevicesSettingBtn = emsDevicesSettingBtn;
    this.emsDevicesStopLayout = emsDevicesStopLayout;
    this.emsDevicesStopPb = emsDevicesStopPb;
    this.emsDevicesStrengthTv = emsDevicesStrengthTv;
    this.emsDevicesUsetimeTv = emsDevicesUsetimeTv;
    this.emsPermissTv = emsPermissTv;
    this.llOpenPermiss = llOpenPermiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmsFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmsFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate: inflating with attach true would return the parent instead of
    // the layout root, so attaching is left to the explicit addView below and bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.ems_fragment_child, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmsFragmentChildBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // The labeled block works as a single exit for failures: id is reassigned before every lookup,
    // so on break it holds the ID of the lookup that just returned null. Because checks stop at
    // the first null, a layout missing several views reports only the earliest one in this order.
    missingId: {
      id = R.id.ems_battery_pb;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // this ID, which is the case each following check handles.
      ProgressBar emsBatteryPb = ViewBindings.findChildViewById(rootView, id);
      if (emsBatteryPb == null) {
        // Breaking here skips every later lookup and the constructor call, and jumps straight to
        // the error path after the block.
        break missingId;
      }

      id = R.id.ems_device_interval_info_indicator;
      ImageView emsDeviceIntervalInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceIntervalInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_model_info;
      LinearLayout emsDeviceModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceModelInfo == null) {
        break missingId;
      }

      id = R.id.ems_device_model_info_indicator;
      ImageView emsDeviceModelInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceModelInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_strength_info_indicator;
      ImageView emsDeviceStrengthInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceStrengthInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_device_usettime_info_indicator;
      ImageView emsDeviceUsettimeInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emsDeviceUsettimeInfoIndicator == null) {
        break missingId;
      }

      id = R.id.ems_devices_bodypic;
      ImageView emsDevicesBodypic = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesBodypic == null) {
        break missingId;
      }

      id = R.id.ems_devices_conn_state;
      TextView emsDevicesConnState = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesConnState == null) {
        break missingId;
      }

      id = R.id.ems_devices_control_layout;
      RelativeLayout emsDevicesControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesControlLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_control_start_tv;
      TextView emsDevicesControlStartTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesControlStartTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_emssign;
      ImageView emsDevicesEmssign = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesEmssign == null) {
        break missingId;
      }

      id = R.id.ems_devices_info;
      RelativeLayout emsDevicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesInfo == null) {
        break missingId;
      }

      id = R.id.ems_devices_interval_tv;
      TextView emsDevicesIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesIntervalTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_model_tv;
      TextView emsDevicesModelTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesModelTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_position_name;
      TextView emsDevicesPositionName = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesPositionName == null) {
        break missingId;
      }

      id = R.id.ems_devices_setting_btn;
      Button emsDevicesSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesSettingBtn == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_layout;
      RelativeLayout emsDevicesStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStopLayout == null) {
        break missingId;
      }

      id = R.id.ems_devices_stop_pb;
      ProgressBar emsDevicesStopPb = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStopPb == null) {
        break missingId;
      }

      id = R.id.ems_devices_strength_tv;
      TextView emsDevicesStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesStrengthTv == null) {
        break missingId;
      }

      id = R.id.ems_devices_usetime_tv;
      TextView emsDevicesUsetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (emsDevicesUsetimeTv == null) {
        break missingId;
      }

      id = R.id.ems_permiss_tv;
      TextView emsPermissTv = ViewBindings.findChildViewById(rootView, id);
      if (emsPermissTv == null) {
        break missingId;
      }

      // Last lookup; llOpenPermiss keeps its short name as a field, since fields take their names
      // from the IDs in the layout.
      id = R.id.ll_open_permiss;
      LinearLayout llOpenPermiss = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPermiss == null) {
        break missingId;
      }

      // Only reached after all twenty-two lookups returned non-null views. The cast to
      // LinearLayout holds only while the layout's root element is a LinearLayout, and getRoot's
      // return type depends on it.
      return new EmsFragmentChildBinding((LinearLayout) rootView, emsBatteryPb,
          emsDeviceIntervalInfoIndicator, emsDeviceModelInfo, emsDeviceModelInfoIndicator,
          emsDeviceStrengthInfoIndicator, emsDeviceUsettimeInfoIndicator, emsDevicesBodypic,
          emsDevicesConnState, emsDevicesControlLayout, emsDevicesControlStartTv,
          emsDevicesEmssign, emsDevicesInfo, emsDevicesIntervalTv, emsDevicesModelTv,
          emsDevicesPositionName, emsDevicesSettingBtn, emsDevicesStopLayout, emsDevicesStopPb,
          emsDevicesStrengthTv, emsDevicesUsetimeTv, emsPermissTv, llOpenPermiss);
    }
    // getResourceName maps the failing ID back to its package:id/entry name so the message is
    // readable; for example, a missing ll_open_permiss shows up with a name ending in
    // id/ll_open_permiss.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the missing view, making a mismatch
    // between the layout and this class visible as soon as bind or inflate runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
