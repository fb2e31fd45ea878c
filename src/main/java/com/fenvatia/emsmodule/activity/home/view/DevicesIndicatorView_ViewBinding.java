/*
 * Binds DevicesIndicatorView's tab background, name label, indicator and divider by id. Three of
 * them stay plain View because they are looked up without a type cast. unbind nulls all four and
 * refuses a second call.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DevicesIndicatorView_ViewBinding implements Unbinder {
  private DevicesIndicatorView target;

  @UiThread
  public DevicesIndicatorView_ViewBinding(DevicesIndicatorView target) {
    this(target, target);
  }

  @UiThread
  public DevicesIndicatorView_ViewBinding(DevicesIndicatorView target, View source) {
    this.target = target;

    target.tabbg_value = Utils.findRequiredView(source, R.id.ems_tab_bg, "field 'tabbg_value'");
    target.tabname_value = Utils.findRequiredViewAsType(source, R.id.ems_tab_name, "field 'tabname_value'", TextView.class);
    target.ems_tabindicator = Utils.findRequiredView(source, R.id.ems_tab_indicator, "field 'ems_tabindicator'");
    target.ems_diliver = Utils.findRequiredView(source, R.id.ems_tab_diliver, "field 'ems_diliver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesIndicatorView target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabbg_value = null;
    target.tabname_value = null;
    target.ems_tabindicator = null;
    target.ems_diliver = null;
  }
}
