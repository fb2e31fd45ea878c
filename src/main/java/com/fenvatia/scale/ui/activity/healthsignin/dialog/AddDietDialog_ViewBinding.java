/*
 * Connects AddDietDialog to its inflated layout. The constructor looks up each required view by
 * id, casts it into the dialog's field, and routes the cancel and OK buttons to onCancelClick and
 * onOkClick. unbind reverses this and can succeed only once per binding.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.health.view.NumberPicker;

public class AddDietDialog_ViewBinding implements Unbinder {
  private AddDietDialog target;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public AddDietDialog_ViewBinding(final AddDietDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must hold all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_title, "field 'tvTitle'", AppCompatTextView.class);
    target.npUnit = Utils.findRequiredViewAsType(source, R.id.np_add_diet_dialog, "field 'npUnit'", NumberPicker.class);
    target.rwWheel = Utils.findRequiredViewAsType(source, R.id.rw_add_diet_dialog, "field 'rwWheel'", RulerWheel.class);
    target.tvValueOfUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_quality, "field 'tvValueOfUnit'", AppCompatTextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_calories, "field 'tvCalories'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_add_diet_dialog_cancel, "method 'onCancelClick'");
    viewCancel = view;
    // DebouncingOnClickListener ignores a further click that comes before the previous one has
    // been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_add_diet_dialog_ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDietDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.npUnit = null;
    target.rwWheel = null;
    target.tvValueOfUnit = null;
    target.tvCalories = null;

    // Click listeners are removed so the buttons no longer reference the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
