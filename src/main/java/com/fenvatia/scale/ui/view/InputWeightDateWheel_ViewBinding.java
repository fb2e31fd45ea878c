/*
 * ButterKnife binder that looks up the dialog's three wheels and save button by id in the inflated
 * view and writes them into its fields. findRequiredViewAsType fails when a view is missing or has
 * another type. unbind nulls those fields and clears the target, so calling it twice throws.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.scale.ui.view.InputWeightDateWheel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class InputWeightDateWheel_ViewBinding implements Unbinder {
  private InputWeightDateWheel target;

  @UiThread
  public InputWeightDateWheel_ViewBinding(InputWeightDateWheel target, View source) {
    this.target = target;

    target.mYearWheel = Utils.findRequiredViewAsType(source, R.id.id_year_wheel, "field 'mYearWheel'", WheelPicker.class);
    target.mMonthWheel = Utils.findRequiredViewAsType(source, R.id.id_month_wheel, "field 'mMonthWheel'", WheelPicker.class);
    target.mDateWheel = Utils.findRequiredViewAsType(source, R.id.id_date_wheel, "field 'mDateWheel'", WheelPicker.class);
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.btn_save_Layout, "field 'mSaveLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWeightDateWheel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearWheel = null;
    target.mMonthWheel = null;
    target.mDateWheel = null;
    target.mSaveLayout = null;
  }
}
