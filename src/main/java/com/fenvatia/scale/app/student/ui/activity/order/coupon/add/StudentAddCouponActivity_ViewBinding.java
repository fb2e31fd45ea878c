/*
 * Connects StudentAddCouponActivity's fields to the views in its layout and wires the help text's
 * click to toHelpPage. The constructor looks up each view by id in source and fails immediately if
 * one is missing or has the wrong type. unbind clears every field and the click listener, and it
 * may run only once.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.view.StudentOrderProgressButton;

public class StudentAddCouponActivity_ViewBinding<T extends StudentAddCouponActivity>
    implements Unbinder {

  /**
   * Becomes null after unbind; a second unbind then throws.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View helpView;

  @UiThread public StudentAddCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etInputCoupon = Utils.findRequiredViewAsType(source,
        R.id.student_add_coupon_input_et, "field 'etInputCoupon'",
        AppCompatEditText.class);
    target.imgBtnClearInput=Utils.findRequiredViewAsType(source, R.id.student_add_coupon_clear_code,
        "field 'imgBtnClearInput'",
        AppCompatImageButton.class);
    target.pbAdd = Utils.findRequiredViewAsType(source,
        R.id.student_add_coupon_add_btn,
        "field 'pbAdd'",
        StudentOrderProgressButton.class);
    // The view is looked up once as a plain View and then both cast into tvHelp and given the
    // listener, because the same view backs the tvHelp field and the toHelpPage handler.
    View view = Utils.findRequiredView(source, R.id.student_add_coupon_help_tv,
        "field 'tvHelp' and method 'toHelpPage'");
    target.tvHelp = Utils.castView(view,
        R.id.student_add_coupon_help_tv,
        "field 'tvHelp'",
        AppCompatTextView.class);
    helpView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so rapid taps open the help page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toHelpPage();
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source,
        R.id.student_add_coupon_result_tv, "field 'tvResult'",
        AppCompatTextView.class);
  }

  /**
   * Removing the listener as well as nulling the fields stops the help view from calling back into
   * an activity whose views are released.
   */
  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputCoupon = null;
    target.imgBtnClearInput = null;
    target.pbAdd = null;
    target.tvHelp = null;
    target.tvResult = null;

    helpView.setOnClickListener(null);
    helpView = null;

    this.target = null;
  }
}
