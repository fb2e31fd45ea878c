package com.fenvatia.emsmodule.activity.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.internal.f_2;

import com.fenvatia.emsmodule.R;

public class DevicesSettingIndicatorView_ViewBinding implements Unbinder {
  private DevicesSettingIndicatorView target;

  /**
   * With one argument the view searches itself, so both ids must be inside
   * DevicesSettingIndicatorView.
   */
  @w0
  public DevicesSettingIndicatorView_ViewBinding(DevicesSettingIndicatorView target) {
    this(target, target);
  }

  @w0
  public DevicesSettingIndicatorView_ViewBinding(DevicesSettingIndicatorView target, View source) {
    this.target = target;

    target.tabname = f_2.c(source, R.id.ems_setting_tab_name, "field 'tabname'", TextView.class);
    target.tabindicator = f_2.c(source, R.id.ems_setting_tab_index, "field 'tabindicator'", TextView.class);
  }

  @Override
  @i
  public void unbind() {
    DevicesSettingIndicatorView target = this.target;
    // Throws on a second unbind; a binding can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabname = null;
    target.tabindicator = null;
  }
}
