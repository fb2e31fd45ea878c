/*
 * Attaches the setting tab's name and index text views to DevicesSettingIndicatorView, failing at
 * construction if either id is missing or is not a TextView; unbind clears both and may be called
 * once.
 */
package com.fenvatia.emsmodule.activity.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DevicesSettingIndicatorView_ViewBinding implements Unbinder {
  private DevicesSettingIndicatorView target;

  @UiThread
  public DevicesSettingIndicatorView_ViewBinding(DevicesSettingIndicatorView target) {
    this(target, target);
  }

  @UiThread
  public DevicesSettingIndicatorView_ViewBinding(DevicesSettingIndicatorView target, View source) {
    this.target = target;

    target.tabname = Utils.findRequiredViewAsType(source, R.id.ems_setting_tab_name, "field 'tabname'", TextView.class);
    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.ems_setting_tab_index, "field 'tabindicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesSettingIndicatorView target = this.target;
    // Because target is nulled before the fields, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabname = null;
    target.tabindicator = null;
  }
}
