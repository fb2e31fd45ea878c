/*
 * Binds a DevicesFragment's device panel using ButterKnife. The constructor looks up twenty views
 * by id and stores each in a fragment field. Three of them get debounced click listeners: the
 * setting button, the control layout and the permission layout. All three listeners route to the
 * one onViewClick, which receives the clicked view so it can tell the sources apart. unbind nulls
 * every field and detaches the three listeners, and throws if called a second time.
 */
package com.fenvatia.emsmodule.activity.home.devices;
import com.fenvatia.haoqing.ems.activity.home.devices.DevicesFragment;

import android.view.View;
import android.widget.Button;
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

public class DevicesFragment_ViewBinding implements Unbinder {
  private DevicesFragment target;

  /**
   * view1, view2 and view3 are the setting button, the control layout and the permission layout,
   * in that order. They are held so unbind can detach their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in sequence. If any id is missing or has the wrong type, the constructor throws
    // partway through. The fields assigned before that point stay set, later ones stay untouched,
    // and no binding is returned to unbind.
    target.emsDevicesPositionName = Utils.findRequiredViewAsType(source, R.id.ems_devices_position_name, "field 'emsDevicesPositionName'", TextView.class);
    target.emsBatteryPb = Utils.findRequiredViewAsType(source, R.id.ems_battery_pb, "field 'emsBatteryPb'", ProgressBar.class);
    target.emsDevicesConnState = Utils.findRequiredViewAsType(source, R.id.ems_devices_conn_state, "field 'emsDevicesConnState'", TextView.class);
    target.emsDevicesModelTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_model_tv, "field 'emsDevicesModelTv'", TextView.class);
    target.emsDevicesUsetimeTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_usetime_tv, "field 'emsDevicesUsetimeTv'", TextView.class);
    target.emsDevicesStrengthTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_strength_tv, "field 'emsDevicesStrengthTv'", TextView.class);
    target.emsDevicesIntervalTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_interval_tv, "field 'emsDevicesIntervalTv'", TextView.class);
    target.emsDevicesBodypicture = Utils.findRequiredViewAsType(source, R.id.ems_devices_bodypic, "field 'emsDevicesBodypicture'", ImageView.class);
    target.emsDevicesEmssign = Utils.findRequiredViewAsType(source, R.id.ems_devices_emssign, "field 'emsDevicesEmssign'", ImageView.class);
    // The description names both the field and the method, so a missing-view error reports every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.ems_devices_setting_btn, "field 'emsDevicesSettingbtn' and method 'onViewClick'");
    target.emsDevicesSettingbtn = Utils.castView(view, R.id.ems_devices_setting_btn, "field 'emsDevicesSettingbtn'", Button.class);
    view1 = view;
        // This is the same onViewClick used for the control and permission layouts. The handler
        // has only the clicked view, for example its id, to decide which action to take.
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onViewClick(clicked);
          }
        });
    target.emsDevicesStopProgressbar = Utils.findRequiredViewAsType(source, R.id.ems_devices_stop_pb, "field 'emsDevicesStopProgressbar'", ProgressBar.class);
    // castView throws IllegalStateException if the layout puts this id on something other than a
    // RelativeLayout, rather than failing with a ClassCastException later.
    view = Utils.findRequiredView(source, R.id.ems_devices_control_layout, "field 'devicesControlLayout' and method 'onViewClick'");
    target.devicesControlLayout = Utils.castView(view, R.id.ems_devices_control_layout, "field 'devicesControlLayout'", RelativeLayout.class);
    view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onViewClick(clicked);
          }
        });
    target.devicesControl_start_tv = Utils.findRequiredViewAsType(source, R.id.ems_devices_control_start_tv, "field 'devicesControl_start_tv'", TextView.class);
    target.devicesStopLayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_stop_layout, "field 'devicesStopLayout'", RelativeLayout.class);
    target.strengthindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_strength_info_indicator, "field 'strengthindicator'", ImageView.class);
    target.intervalindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_interval_info_indicator, "field 'intervalindicator'", ImageView.class);
    target.usettimeindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_usettime_info_indicator, "field 'usettimeindicator'", ImageView.class);
    target.modeindicator = Utils.findRequiredViewAsType(source, R.id.ems_device_model_info_indicator, "field 'modeindicator'", ImageView.class);
    // The permission layout is both a stored field and a click source, so the fragment can toggle
    // its visibility and react to taps.
    view = Utils.findRequiredView(source, R.id.ll_open_permiss, "field 'mOpenPermissLayout' and method 'onViewClick'");
    target.mOpenPermissLayout = Utils.castView(view, R.id.ll_open_permiss, "field 'mOpenPermissLayout'", LinearLayout.class);
    view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onViewClick(clicked);
          }
        });
    // This lookup is the last one and runs after all three listeners are attached. A missing
    // ems_permiss_tv therefore throws with those listeners still set and no binding left to remove
    // them.
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.ems_permiss_tv, "field 'permissionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesFragment target = this.target;
    // A second call finds target already null and throws, so fields and listeners are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsDevicesPositionName = null;
    target.emsBatteryPb = null;
    target.emsDevicesConnState = null;
    target.emsDevicesModelTv = null;
    target.emsDevicesUsetimeTv = null;
    target.emsDevicesStrengthTv = null;
    target.emsDevicesIntervalTv = null;
    target.emsDevicesBodypicture = null;
    target.emsDevicesEmssign = null;
    target.emsDevicesSettingbtn = null;
    target.emsDevicesStopProgressbar = null;
    target.devicesControlLayout = null;
    target.devicesControl_start_tv = null;
    target.devicesStopLayout = null;
    target.strengthindicator = null;
    target.intervalindicator = null;
    target.usettimeindicator = null;
    target.modeindicator = null;
    target.mOpenPermissLayout = null;
    target.permissionTv = null;

    // The three views are non-null here whenever the constructor finished. Removing the listeners
    // drops the references they hold to the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
