package com.fenvatia.emsmodule.activity.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f_2;

import com.fenvatia.emsmodule.R;

public class DevicesSettingItemView_ViewBinding implements Unbinder {
  private DevicesSettingItemView target;

  private View downButtonView;

  private View upButtonView;

  @w0
  public DevicesSettingItemView_ViewBinding(DevicesSettingItemView target) {
    this(target, target);
  }

  @w0
  public DevicesSettingItemView_ViewBinding(final DevicesSettingItemView target, View source) {
    this.target = target;

    View view;
    target.strength_name = f_2.c(source, R.id.ems_item_strength_name, "field 'strength_name'", TextView.class);
    target.strength_value = f_2.c(source, R.id.ems_item_strength_value, "field 'strength_value'", TextView.class);
    target.indxeline = f_2.c(source, R.id.ems_item_indexline, "field 'indxeline'", LinearLayout.class);
    // down and up share one onclick(View) handler. It receives the pressed view, so it must branch
    // on which button fired.
    view = f_2.a(source, R.id.ems_item_strengthdown, "field 'down' and method 'onclick'");
    target.down = f_2.a(view, R.id.ems_item_strengthdown, "field 'down'", ImageView.class);
    // Kept apart from target.down so unbind can still reach the button after the target's fields
    // are nulled.
    downButtonView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = f_2.a(source, R.id.ems_item_strengthup, "field 'up' and method 'onclick'");
    target.up = f_2.a(view, R.id.ems_item_strengthup, "field 'up'", ImageView.class);
    upButtonView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @i
  public void unbind() {
    DevicesSettingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strength_name = null;
    target.strength_value = null;
    target.indxeline = null;
    target.down = null;
    target.up = null;

    // Removes the listeners that capture target, after the fields are cleared. Every constructor
    // path sets both button fields, so they are non-null here on the first unbind.
    downButtonView.setOnClickListener(null);
    downButtonView = null;
    upButtonView.setOnClickListener(null);
    upButtonView = null;
  }
}
