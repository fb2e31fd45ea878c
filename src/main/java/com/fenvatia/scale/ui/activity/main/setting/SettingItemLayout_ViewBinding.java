/*
 * Binds SettingItemLayout's child views to its fields and routes taps on setting_item_layout to
 * onViewClicked through a debounced listener; unbind clears those fields, detaches the listener
 * and may run only once.
 */
package com.fenvatia.scale.ui.activity.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class SettingItemLayout_ViewBinding implements Unbinder {
  private SettingItemLayout target;

  private View viewSettingItemLayout;

  @UiThread
  public SettingItemLayout_ViewBinding(SettingItemLayout target) {
    // The row inflates its children into itself, so the row is both the target and the view tree
    // searched.
    this(target, target);
  }

  @UiThread
  public SettingItemLayout_ViewBinding(final SettingItemLayout target, View source) {
    this.target = target;

    View view;
    target.itemname = Utils.findRequiredViewAsType(source, R.id.setting_item_name, "field 'itemname'", TextView.class);
    target.itemBodyimg = Utils.findRequiredViewAsType(source, R.id.setting_item_img, "field 'itemBodyimg'", ImageView.class);
    target.lefttv = Utils.findRequiredViewAsType(source, R.id.setting_left_tv, "field 'lefttv'", TextView.class);
    // dotIv and arrowIv are declared as plain View, so they are looked up without a type check.
    target.dotIv = Utils.findRequiredView(source, R.id.setting_item_dot, "field 'dotIv'");
    target.arrowIv = Utils.findRequiredView(source, R.id.setting_arrow_iv, "field 'arrowIv'");
    view = Utils.findRequiredView(source, R.id.setting_item_layout, "method 'onViewClicked'");
    viewSettingItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingItemLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw above instead of touching already-cleared
    // fields.
    this.target = null;

    target.itemname = null;
    target.itemBodyimg = null;
    target.lefttv = null;
    target.dotIv = null;
    target.arrowIv = null;

    // Detaching the listener stops taps from reaching onViewClicked once the row is unbound.
    viewSettingItemLayout.setOnClickListener(null);
    viewSettingItemLayout = null;
  }
}
