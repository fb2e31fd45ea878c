/*
 * Wires DevicesSettingItemView's name and value labels, index line, and down and up image buttons.
 * Clicks on both buttons go through debounced listeners to the single target.onclick handler. The
 * constructor binds everything; unbind nulls the five fields, detaches both listeners and rejects
 * a second call.
 */
package com.fenvatia.emsmodule.activity.home.view;
import com.fenvatia.haoqing.ems.activity.home.view.DevicesSettingItemView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class DevicesSettingItemView_ViewBinding implements Unbinder {
  private DevicesSettingItemView target;

  /**
   * Kept so unbind can remove the listener after the target's own field has been nulled;
   * upButtonView does the same for the up button.
   */
  private View downButtonView;

  private View upButtonView;

  @UiThread
  public DevicesSettingItemView_ViewBinding(DevicesSettingItemView target) {
    this(target, target);
  }

  @UiThread
  public DevicesSettingItemView_ViewBinding(final DevicesSettingItemView target, View source) {
    this.target = target;

    View view;
    target.strength_name = Utils.findRequiredViewAsType(source, R.id.ems_item_strength_name, "field 'strength_name'", TextView.class);
    target.strength_value = Utils.findRequiredViewAsType(source, R.id.ems_item_strength_value, "field 'strength_value'", TextView.class);
    target.indxeline = Utils.findRequiredViewAsType(source, R.id.ems_item_indexline, "field 'indxeline'", LinearLayout.class);
    // Fetched as a raw View first because it serves both as the typed down field and as the
    // listener host.
    view = Utils.findRequiredView(source, R.id.ems_item_strengthdown, "field 'down' and method 'onclick'");
    target.down = Utils.castView(view, R.id.ems_item_strengthdown, "field 'down'", ImageView.class);
    downButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Down and up share this handler and pass in the clicked view, so onclick must distinguish
        // them by that view, for example by its id.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ems_item_strengthup, "field 'up' and method 'onclick'");
    target.up = Utils.castView(view, R.id.ems_item_strengthup, "field 'up'", ImageView.class);
    upButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesSettingItemView target = this.target;
    // Rejects a second unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strength_name = null;
    target.strength_value = null;
    target.indxeline = null;
    target.down = null;
    target.up = null;

    // Detaching drops the listener's captured reference to target, so the button no longer holds
    // it after unbind.
    downButtonView.setOnClickListener(null);
    downButtonView = null;
    upButtonView.setOnClickListener(null);
    upButtonView = null;
  }
}
