/*
 * Connects StudentIntegralActivity's seven view fields to the views in its layout by id, and fails
 * at once if one is missing or has the wrong type. No click listeners are installed here, because
 * the activity takes its clicks through RxView. unbind nulls every field, and a second call
 * throws.
 */
package com.fenvatia.scale.app.student.ui.activity.order.integral;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class StudentIntegralActivity_ViewBinding<T extends StudentIntegralActivity>
  implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  @UiThread public StudentIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a lookup fails.
    target.tvIntegral = Utils.findRequiredViewAsType(source,
        R.id.student_integral_my_integral_tv, "field 'tvIntegral'",
        AppCompatTextView.class);
    target.tvIntegralOffsetMoney = Utils.findRequiredViewAsType(source, R.id.student_integral_offset_money_tv,
            "field 'tvIntegralOffsetMoney'", AppCompatTextView.class);
    target.tvExpirationDescription = Utils.findRequiredViewAsType(source, R.id.student_integral_expiration_tv,
            "field 'tvExpirationDescription'", AppCompatTextView.class);
    target.etInputIntegral = Utils.findRequiredViewAsType(source, R.id.student_integral_input_et,
            "field 'etInputIntegral'", AppCompatEditText.class);
    target.tvUseAllIntegral = Utils.findRequiredViewAsType(source, R.id.student_integral_use_all_tv,
            "field 'tvUseAllIntegral'", AppCompatTextView.class);

    target.tvIntegralOffsetResult = Utils.findRequiredViewAsType(source,
        R.id.student_integral_offset_result_tv, "field 'tvIntegralOffsetResult'",
        AppCompatTextView.class);
    target.btnConfirmUse = Utils.findRequiredViewAsType(source, R.id.student_integral_confirm_use_btn,
            "field 'btnConfirmUse'",AppCompatButton.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegral = null;
    target.tvIntegralOffsetMoney = null;
    target.tvExpirationDescription = null;
    target.etInputIntegral = null;
    target.tvUseAllIntegral = null;
    target.tvIntegralOffsetResult = null;
    target.btnConfirmUse = null;
    // Clearing target last means a repeated unbind fails on the null check instead of nulling
    // fields again.
    this.target = null;
  }
}
