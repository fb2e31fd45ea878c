/*
 * Binds StudentConfirmOrderActivity's view fields to the views with matching ids in a source view,
 * and wires three of them to the activity's click handlers. The constructor looks up each required
 * view, checks its type and assigns it to the field. For the coupon money, integral money and
 * protocol text views, it also keeps the view so a click listener can be set now and removed
 * later. unbind reverses all of this: it nulls the fields, detaches the three listeners and drops
 * the target, and a second call throws.
 */
package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomDraweeView;

public class StudentConfirmOrderActivity_ViewBinding<T extends StudentConfirmOrderActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a null value here means the bindings have already been cleared.
     */
    protected T target;

    /**
     * The three clickable views are held so that unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View couponClickView;
    private View integralClickView;
    private View protocolClickView;

    @UiThread
    public StudentConfirmOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from source or the view has a different type. A layout without one of these ids
        // therefore fails here rather than later through a null field.
        target.dvImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_confirm_order_dv, "field 'dvImg'", CustomDraweeView.class);
        target.tvOrderName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_order_name, "field 'tvOrderName'", AppCompatTextView.class);
        target.tvOrderDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_order_date, "field 'tvOrderDate'", AppCompatTextView.class);
        target.tvOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
        // The view is looked up once and used for both the field and the click binding, which is
        // why the description names both.
        View couponMoneyView = butterknife.internal.Utils.findRequiredView(source, R.id.student_order_confirm_coupon_money, "field 'tvCouponMoney' and method 'toCouponListActivity'");
        target.tvCouponMoney = butterknife.internal.Utils.castView(couponMoneyView, R.id.student_order_confirm_coupon_money, "field 'tvCouponMoney'", AppCompatTextView.class);
        couponClickView = couponMoneyView;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a fast double tap opens the coupon screen only once.
        couponClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toCouponListActivity();
            }
        });
        target.tvIntegralTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_integral, "field 'tvIntegralTitle'", AppCompatTextView.class);
        View integralMoneyView = butterknife.internal.Utils.findRequiredView(source, R.id.student_order_confirm_integral_money, "field 'tvIntegralMoney' and method 'toIntegralActivity'");
        target.tvIntegralMoney = butterknife.internal.Utils.castView(integralMoneyView, R.id.student_order_confirm_integral_money, "field 'tvIntegralMoney'", AppCompatTextView.class);
        integralClickView = integralMoneyView;
        // Same wiring for the integral row, which calls toIntegralActivity.
        integralClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toIntegralActivity();
            }
        });
        target.etInputPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_phone_input, "field 'etInputPhone'", AppCompatEditText.class);
        View protocolTvView = butterknife.internal.Utils.findRequiredView(source, R.id.student_order_confirm_protocol_tv, "field 'tvProtocol' and method 'toProtocol'");
        target.tvProtocol = butterknife.internal.Utils.castView(protocolTvView, R.id.student_order_confirm_protocol_tv, "field 'tvProtocol'", AppCompatTextView.class);
        protocolClickView = protocolTvView;
        // Tapping the protocol text calls toProtocol through the same debounced listener.
        protocolClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toProtocol();
            }
        });
        target.cbProtocol = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_protocol_cb, "field 'cbProtocol'", AppCompatCheckBox.class);
        target.tvActualMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_actual_money_tv, "field 'tvActualMoney'", AppCompatTextView.class);
        target.btnCommitOrder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_commit_order_btn, "field 'btnCommitOrder'", AppCompatButton.class);
        target.imgIntegralArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_integral_arrow_img, "field 'imgIntegralArrow'", AppCompatImageView.class);
        target.imgCouponArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.student_order_confirm_coupon_arrow_img, "field 'imgCouponArrow'", AppCompatImageView.class);
        target.clCouponAndIntegral = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'clCouponAndIntegral'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the first call sets target to null at the end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling these fields means the activity no longer holds references to the views after
        // unbind.
        target.dvImg = null;
        target.tvOrderName = null;
        target.tvOrderDate = null;
        target.tvOrderPrice = null;
        target.tvCouponMoney = null;
        target.tvIntegralTitle = null;
        target.tvIntegralMoney = null;
        target.etInputPhone = null;
        target.tvProtocol = null;
        target.cbProtocol = null;
        target.tvActualMoney = null;
        target.btnCommitOrder = null;
        target.imgIntegralArrow = null;
        target.imgCouponArrow = null;
        target.clCouponAndIntegral = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the target.
        couponClickView.setOnClickListener(null);
        couponClickView = null;
        integralClickView.setOnClickListener(null);
        integralClickView = null;
        protocolClickView.setOnClickListener(null);
        protocolClickView = null;

        this.target = null;
    }
}
