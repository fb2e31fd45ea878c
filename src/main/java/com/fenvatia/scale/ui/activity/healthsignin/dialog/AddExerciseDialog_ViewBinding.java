/*
 * Wires AddExerciseDialog to its inflated layout with ButterKnife: the constructor fills six view
 * fields of the dialog and routes the cancel and ok buttons to onCancelClick and onOkClick, and
 * unbind reverses both. It must be constructed on the UI thread after the layout exists, and
 * unbind may run only once, leaving the dialog's view fields null.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class AddExerciseDialog_ViewBinding implements Unbinder {
  private AddExerciseDialog target;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public AddExerciseDialog_ViewBinding(AddExerciseDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the layout or the
    // view has another type, so a layout change fails at bind time rather than as a later null.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_dialog_fragment_add_exercise_parent, "field 'clParent'", ConstraintLayout.class);
    target.llNumberPickersParent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_fragment_add_exercise_number_pickers_parent, "field 'llNumberPickersParent'", LinearLayout.class);
    target.llValue = Utils.findRequiredViewAsType(source, R.id.ll_dialog_fragment_add_exercise_value, "field 'llValue'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_diet_dialog_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_dialog_fragment_add_exercise_calories, "field 'tvCalories'", AppCompatTextView.class);
    target.clValueParent = Utils.findRequiredViewAsType(source, R.id.cl_dialog_fragment_calories_parent, "field 'clValueParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_add_diet_dialog_cancel, "method 'onCancelClick'");
    // Kept so unbind can detach its listener; the debouncing listener drops repeat clicks until
    // the main thread has handled the first one.
    viewCancel = view;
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
    AddExerciseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind hits the check above and throws.
    this.target = null;

    target.clParent = null;
    target.llNumberPickersParent = null;
    target.llValue = null;
    target.tvTitle = null;
    target.tvCalories = null;
    target.clValueParent = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable after unbinding.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
