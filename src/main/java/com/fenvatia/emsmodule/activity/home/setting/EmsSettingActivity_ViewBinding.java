/*
 * Looks up the views of the setting activity's layout, stores them in the activity's fields, and
 * routes taps on the close icon to the activity's onViewClick through a debouncing listener.
 * unbind reverses this: it clears those fields and detaches the listener, and it can run only once
 * per binding.
 */
package com.fenvatia.emsmodule.activity.home.setting;
import com.fenvatia.haoqing.ems.activity.home.setting.EmsSettingActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class EmsSettingActivity_ViewBinding implements Unbinder {
  private EmsSettingActivity target;

  /**
   * The binding keeps its own handle on the close view so that unbind can remove the listener
   * after the activity's field has been cleared.
   */
  private View emsDevicesSCloseClickView;

  @UiThread
  public EmsSettingActivity_ViewBinding(EmsSettingActivity target) {
    // An activity binds against its window's decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsSettingActivity_ViewBinding(final EmsSettingActivity target, View source) {
    this.target = target;

    View view;
    target.emsDevicesSTitle = Utils.findRequiredViewAsType(source, R.id.ems_devices_s_title, "field 'emsDevicesSTitle'", TextView.class);
    // One lookup serves as both the emsDevicesSClose field and the click source. The quoted text
    // goes into the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ems_devices_s_close, "field 'emsDevicesSClose' and method 'onViewClick'");
    target.emsDevicesSClose = Utils.castView(view, R.id.ems_devices_s_close, "field 'emsDevicesSClose'", ImageView.class);
    emsDevicesSCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emsDeviceTabLayout = Utils.findRequiredViewAsType(source, R.id.ems_device_tab_layout, "field 'emsDeviceTabLayout'", LinearLayout.class);
    target.deviceViewpager = Utils.findRequiredViewAsType(source, R.id.emd_devices_setting_viewpager_content, "field 'deviceViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsSettingActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of touching views that are
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emsDevicesSTitle = null;
    target.emsDevicesSClose = null;
    target.emsDeviceTabLayout = null;
    target.deviceViewpager = null;

    emsDevicesSCloseClickView.setOnClickListener(null);
    emsDevicesSCloseClickView = null;
  }
}
