/*
 * Links the three view fields of InputWeightTimeWheel to the views with matching ids in an
 * inflated layout, and sets them back to null on unbind.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.scale.ui.view.InputWeightTimeWheel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class InputWeightTimeWheel_ViewBinding implements Unbinder {
  private InputWeightTimeWheel target;

  @UiThread
  public InputWeightTimeWheel_ViewBinding(InputWeightTimeWheel target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has a different
    // type.
    target.mHourWheel = Utils.findRequiredViewAsType(source, R.id.id_hour_wheel, "field 'mHourWheel'", WheelPicker.class);
    target.mMinuteWheel = Utils.findRequiredViewAsType(source, R.id.id_minute_wheel, "field 'mMinuteWheel'", WheelPicker.class);
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.btn_save_Layout, "field 'mSaveLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWeightTimeWheel target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHourWheel = null;
    target.mMinuteWheel = null;
    target.mSaveLayout = null;
  }
}
