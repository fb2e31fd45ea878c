/*
 * Connects the leg device panel's layout to the fields of DevicesChildLegView. The constructor
 * looks up each required child by id, casts it and stores it on the target. It also attaches
 * debounced click listeners to two containers, and both forward to target.onViewClicked. unbind
 * reverses this: it nulls every stored field, detaches both listeners and can succeed only once
 * per binding.
 */
package com.fenvatia.emsmodule.activity.home.view;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesChildLegView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DevicesChildLegView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so a second unbind call can be detected and
   * rejected.
   */
  private DevicesChildLegView target;

  /**
   * Kept apart from the target's field because unbind nulls the target fields first but still
   * needs this view to remove its listener; openPermissLayoutView plays the same role for the
   * permission container.
   */
  private View childControlLayoutView;

  private View openPermissLayoutView;

  @UiThread
  public DevicesChildLegView_ViewBinding(DevicesChildLegView target) {
    this(target, target);
  }

  @UiThread
  public DevicesChildLegView_ViewBinding(final DevicesChildLegView target, View source) {
    this.target = target;

    // Holds the uncast view of each clickable child, since both the typed field and the listener
    // registration need it.
    View view;
    // Each required lookup throws IllegalStateException quoting the description string if the id
    // is absent or the view has another type, so a layout that drops or retypes an id fails here
    // at bind time.
    target.emsDevicesPositionName = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_position_name, "field 'emsDevicesPositionName'", TextView.class);
    target.emsBatteryPb = Utils.findRequiredViewAsType(source, R.id.ems_leg_battery_pb, "field 'emsBatteryPb'", ProgressBar.class);
    target.emsDevicesConnState = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_conn_state, "field 'emsDevicesConnState'", TextView.class);
    target.emsDevicesModelValueTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_model_value_tv, "field 'emsDevicesModelValueTv'", TextView.class);
    target.emsDevicesStrengthValueTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_strength_value_tv, "field 'emsDevicesStrengthValueTv'", TextView.class);
    target.emsDevicesUsetimeValueTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_usetime_value_tv, "field 'emsDevicesUsetimeValueTv'", TextView.class);
    target.emsDevicesIntervalValueTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_interval_value_tv, "field 'emsDevicesIntervalValueTv'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ems_devices_info_child_control_ayout, "field 'emdDevicesInfoChildControlLyaout' and method 'onViewClicked'");
    target.emdDevicesInfoChildControlLyaout = Utils.castView(view, R.id.ems_devices_info_child_control_ayout, "field 'emdDevicesInfoChildControlLyaout'", RelativeLayout.class);
    childControlLayoutView = view;
    // The anonymous listener captures target, which is why unbind must detach it; the debouncing
    // base drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable containers route to this one handler with the clicked view, so
        // onViewClicked has to tell them apart, for example by getId().
        target.onViewClicked(clicked);
      }
    });
    target.emdDevicesInfoChildControlTv = Utils.findRequiredViewAsType(source, R.id.emd_devices_info_child_control_tv, "field 'emdDevicesInfoChildControlTv'", TextView.class);
    target.emsDevicesStopPb = Utils.findRequiredViewAsType(source, R.id.ems_devices_stop_childpb, "field 'emsDevicesStopPb'", ProgressBar.class);
    target.emsDevicesLegStopLayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_stop_childlayout, "field 'emsDevicesLegStopLayout'", RelativeLayout.class);
    target.strengthindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_leg_strength_info_indicator, "field 'strengthindicator'", ImageView.class);
    target.intervalindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_leg_interval_info_indicator, "field 'intervalindicator'", ImageView.class);
    target.usettimeindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_leg_usettime_info_indicator, "field 'usettimeindicator'", ImageView.class);
    target.modeindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_leg_model_info_indicator, "field 'modeindicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_permiss, "field 'mOpenPermissLayout' and method 'onViewClicked'");
    target.mOpenPermissLayout = Utils.castView(view, R.id.ll_open_permiss, "field 'mOpenPermissLayout'", LinearLayout.class);
    openPermissLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.ems_permiss_tv, "field 'permissionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesChildLegView target = this.target;
    // The target is nulled before anything else, so a repeat call finds null here and throws
    // instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsDevicesPositionName = null;
    target.emsBatteryPb = null;
    target.emsDevicesConnState = null;
    target.emsDevicesModelValueTv = null;
    target.emsDevicesStrengthValueTv = null;
    target.emsDevicesUsetimeValueTv = null;
    target.emsDevicesIntervalValueTv = null;
    target.emdDevicesInfoChildControlLyaout = null;
    target.emdDevicesInfoChildControlTv = null;
    target.emsDevicesStopPb = null;
    target.emsDevicesLegStopLayout = null;
    target.strengthindicator = null;
    target.intervalindicator = null;
    target.usettimeindicator = null;
    target.modeindicator = null;
    target.mOpenPermissLayout = null;
    target.permissionTv = null;

    // Both views are non-null here because the check above lets only the first unbind through and
    // the constructor set both; removing the listener drops the view's reference to the captured
    // target.
    childControlLayoutView.setOnClickListener(null);
    childControlLayoutView = null;
    openPermissLayoutView.setOnClickListener(null);
    openPermissLayoutView = null;
  }
}
