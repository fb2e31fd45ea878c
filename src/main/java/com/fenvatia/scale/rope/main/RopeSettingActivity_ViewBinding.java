/*
 * Binds the settings activity's four view fields from a root view and attaches a debouncing click
 * listener to the battery, help and update rows, each forwarding to onClickEvent. It keeps
 * references to those three rows so unbind can detach their listeners. unbind nulls the activity
 * fields and throws IllegalStateException if called a second time.
 */
package com.fenvatia.scale.rope.main;
import com.fenvatia.scale.rope.main.RopeSettingActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RopeSettingActivity_ViewBinding implements Unbinder {
  private RopeSettingActivity target;

  private View batteryView;

  private View useHelpView;

  private View updateView;

  @UiThread
  public RopeSettingActivity_ViewBinding(RopeSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeSettingActivity_ViewBinding(final RopeSettingActivity target, View source) {
    this.target = target;

    target.mBatteryTv = Utils.c(source, R.id.setting_battery_tv, "field 'mBatteryTv'", TextView.class);
    // The same row, id setting_battery, both fills mBatteryLayout and carries a click listener, so
    // it is kept as batteryView for unbind.
    View view = Utils.a(source, R.id.setting_battery, "field 'mBatteryLayout' and method 'onClickEvent'");
    target.mBatteryLayout = Utils.a(view, R.id.setting_battery, "field 'mBatteryLayout'", LinearLayout.class);
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mDeviceNameLayout = Utils.c(source, R.id.device_name, "field 'mDeviceNameLayout'", LinearLayout.class);
    target.mDeviceNameTv = Utils.c(source, R.id.setting_device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    view = Utils.a(source, R.id.setting_use_help, "method 'onClickEvent'");
    useHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.a(source, R.id.setting_update, "method 'onClickEvent'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of repeating the
    // cleanup.
    this.target = null;

    target.mBatteryTv = null;
    target.mBatteryLayout = null;
    target.mDeviceNameLayout = null;
    target.mDeviceNameTv = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // activity after unbind.
    batteryView.setOnClickListener(null);
    batteryView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
