/*
 * Binds the default-strength screen. A title bar, a switch and two text views are found by id and
 * stored in the activity, and the strength-down and strength-up buttons both forward clicks to the
 * activity's startUpdate. unbind nulls the four fields and removes both listeners, and calling it
 * a second time throws.
 */
package com.fenvatia.emsmodule.activity.home.setting.defaultstrength;
import com.fenvatia.haoqing.ems.activity.home.setting.defaultstrength.EmsDefaultStrengthActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;

public class EmsDefaultStrengthActivity_ViewBinding implements Unbinder {
  private EmsDefaultStrengthActivity target;

  /**
   * The down and up buttons have no field on the activity, so these two references are the only
   * handle unbind has for detaching their listeners.
   */
  private View strengthDownClickView;

  private View strengthUpClickView;

  @UiThread
  public EmsDefaultStrengthActivity_ViewBinding(EmsDefaultStrengthActivity target) {
    // The window's decor view is the root, so the activity's content must already contain these
    // ids. Otherwise findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmsDefaultStrengthActivity_ViewBinding(final EmsDefaultStrengthActivity target,
      View source) {
    this.target = target;

    View view;
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.ems_title_layout, "field 'customTitleView'", CustomTitleView.class);
    target.customerSwitchButton = Utils.findRequiredViewAsType(source, R.id.ems_last_default_strength__switch, "field 'customerSwitchButton'", CustomerSwitchButton.class);
    target.defaultStrengthTv = Utils.findRequiredViewAsType(source, R.id.ems_normal_setength_tv, "field 'defaultStrengthTv'", TextView.class);
    target.defaultStrengthValue = Utils.findRequiredViewAsType(source, R.id.ems_setting_default_strength_value, "field 'defaultStrengthValue'", TextView.class);
    // Both buttons pass the clicked view to the same startUpdate, so that view is the only thing
    // that tells down from up. DebouncingOnClickListener drops rapid repeat taps before they reach
    // the method.
    view = Utils.findRequiredView(source, R.id.ems_devices_default_strength_strengthdown, "method 'startUpdate'");
    strengthDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpdate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ems_devices_default_strength_strengthup, "method 'startUpdate'");
    strengthUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpdate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmsDefaultStrengthActivity target = this.target;
    // unbind is @CallSuper, so a subclass that overrides it must call this version. The null check
    // turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleView = null;
    target.customerSwitchButton = null;
    target.defaultStrengthTv = null;
    target.defaultStrengthValue = null;

    strengthDownClickView.setOnClickListener(null);
    strengthDownClickView = null;
    strengthUpClickView.setOnClickListener(null);
    strengthUpClickView = null;
  }
}
