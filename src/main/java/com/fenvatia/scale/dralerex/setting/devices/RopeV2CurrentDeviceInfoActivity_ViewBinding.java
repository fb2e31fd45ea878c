/*
 * Binds the three device-info buttons to onUnbind, onUpgrade and onChangeName in
 * RopeV2CurrentDeviceInfoActivity through debouncing click listeners. It keeps each view so that
 * unbind can detach its listener. The one-argument constructor searches the activity window's
 * decor view, and findRequiredView fails if a button id is missing from that layout.
 */
package com.fenvatia.scale.dralerex.setting.devices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RopeV2CurrentDeviceInfoActivity_ViewBinding implements Unbinder {
  private RopeV2CurrentDeviceInfoActivity target;

  private View view2131298963;

  private View view2131298964;

  private View view2131298967;

  @UiThread
  public RopeV2CurrentDeviceInfoActivity_ViewBinding(RopeV2CurrentDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RopeV2CurrentDeviceInfoActivity_ViewBinding(final RopeV2CurrentDeviceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dralerex_current_device_firmware_unbind, "method 'onUnbind'");
    view2131298963 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled.
    // onUnbind adds its own ClickUtils check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnbind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dralerex_current_device_firmware_upgrade, "method 'onUpgrade'");
    view2131298964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dralerex_current_device_name_btn, "method 'onChangeName'");
    view2131298967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeName(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because the first call cleared target. Removing the listeners drops
    // their references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298963.setOnClickListener(null);
    view2131298963 = null;
    view2131298964.setOnClickListener(null);
    view2131298964 = null;
    view2131298967.setOnClickListener(null);
    view2131298967 = null;
  }
}
