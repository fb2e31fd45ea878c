/*
 * Connects the dialog's fields to views in its layout and routes taps on the save and close views
 * to onSave and onClose through debounced click listeners. The constructor does every lookup and
 * wiring step, and unbind reverses them and may run only once.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ChangeHealthCalorieDialog_ViewBinding implements Unbinder {
  private ChangeHealthCalorieDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View saveView;

  private View closeView;

  @UiThread
  public ChangeHealthCalorieDialog_ViewBinding(final ChangeHealthCalorieDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mInputEd = Utils.findRequiredViewAsType(source, R.id.input_value, "field 'mInputEd'", EditText.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTv'", TextView.class);
    // One lookup serves both the mSaveTv field and the onSave click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onSave'");
    target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHealthCalorieDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEd = null;
    target.mMessageTv = null;
    target.mSaveTv = null;

    // Removing the listeners drops their references to the dialog.
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
