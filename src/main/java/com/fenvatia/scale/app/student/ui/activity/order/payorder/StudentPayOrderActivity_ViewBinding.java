/*
 * Connects StudentPayOrderActivity's eight view fields to views in a layout and later releases
 * them. The constructor looks each field up by id in source with findRequiredViewAsType, which
 * fails with a message naming the field if the view is missing or of another type. unbind sets
 * every field to null and then clears target. A null target marks the binding as released, so
 * unbind works once and throws on any later call.
 */
package com.fenvatia.scale.app.student.ui.activity.order.payorder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class StudentPayOrderActivity_ViewBinding<T extends StudentPayOrderActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the fields; it is null once unbind has run.
   */
  protected T target;

  @UiThread
  public StudentPayOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These direct writes need the activity's view fields to stay non-private.
    target.tvPayOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.student_pay_order_total_money_tv, "field 'tvPayOrderTotalMoney'", AppCompatTextView.class);
    target.tvPayOrderNum = Utils.findRequiredViewAsType(source, R.id.student_pay_order_number_tv, "field 'tvPayOrderNum'", AppCompatTextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.student_pay_order_course_name_tv, "field 'tvCourseName'", AppCompatTextView.class);
    target.tvStartCourseDate = Utils.findRequiredViewAsType(source, R.id.student_pay_order_start_course_tv, "field 'tvStartCourseDate'", AppCompatTextView.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.student_pay_order_pay_method_rg, "field 'rgPayMethod'", RadioGroup.class);
    target.btnConfirmPay = Utils.findRequiredViewAsType(source, R.id.student_pay_order_confirm_pay_btn, "field 'btnConfirmPay'", AppCompatButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.student_pay_order_wx_rb, "field 'rbWx'", AppCompatRadioButton.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.student_pay_order_pay_time_tips_tv, "field 'tvCountdown'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.tvPayOrderTotalMoney = null;
    target.tvPayOrderNum = null;
    target.tvCourseName = null;
    target.tvStartCourseDate = null;
    target.rgPayMethod = null;
    target.btnConfirmPay = null;
    target.rbWx = null;
    target.tvCountdown = null;

    // Clearing target arms the guard above for any later call.
    this.target = null;
  }
}
