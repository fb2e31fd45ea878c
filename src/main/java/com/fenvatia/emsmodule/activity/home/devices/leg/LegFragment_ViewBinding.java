/*
 * Binds a LegFragment's control views using ButterKnife. The constructor stores six views in
 * fragment fields. Two of them, the setting button and the control layout, also get debounced
 * listeners that call onViewClick with the clicked view. unbind clears the fields and both
 * listeners, and throws if run twice.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;
import com.fenvatia.haoqing.ems.activity.home.devices.leg.LegFragment;

import android.view.View;
import android.widget.Button;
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

public class LegFragment_ViewBinding implements Unbinder {
  private LegFragment target;

  /**
   * view1 is the setting button and view2 is the control layout. They are kept so unbind can
   * detach their listeners.
   */
  private View view1;

  private View view2;

  @UiThread
  public LegFragment_ViewBinding(final LegFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type.
    target.emsDevicesChildControlAlllayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_child_control_alllayout, "field 'emsDevicesChildControlAlllayout'", LinearLayout.class);
    target.emsDevicesControlStartTv = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_control_start_tv, "field 'emsDevicesControlStartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ems_devices_leg_setting_btn, "field 'emsDevicesSettingBtn' and method 'onViewClick'");
    target.emsDevicesSettingBtn = Utils.castView(view, R.id.ems_devices_leg_setting_btn, "field 'emsDevicesSettingBtn'", Button.class);
    view1 = view;
        // Both listeners share onViewClick, so the handler has to distinguish the button from the
        // layout by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onViewClick(clicked);
          }
        });
    target.emsDevicesStopPb = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_stop_pb, "field 'emsDevicesStopPb'", ProgressBar.class);
    target.emsDevicesStopLayout = Utils.findRequiredViewAsType(source, R.id.ems_devices_leg_stop_layout, "field 'emsDevicesStopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ems_devices_leg_control_layout, "field 'emsDevicesControlLayout' and method 'onViewClick'");
    target.emsDevicesControlLayout = Utils.castView(view, R.id.ems_devices_leg_control_layout, "field 'emsDevicesControlLayout'", RelativeLayout.class);
    view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View clicked){
            target.onViewClick(clicked);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegFragment target = this.target;
    // Clearing target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsDevicesChildControlAlllayout = null;
    target.emsDevicesControlStartTv = null;
    target.emsDevicesSettingBtn = null;
    target.emsDevicesStopPb = null;
    target.emsDevicesStopLayout = null;
    target.emsDevicesControlLayout = null;

    // Removing the listeners releases the fragment they capture from these views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
