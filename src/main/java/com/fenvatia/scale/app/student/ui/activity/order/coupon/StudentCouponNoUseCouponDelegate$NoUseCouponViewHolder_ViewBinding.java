/*
 * Connects the "don't use a coupon" row's view holder to its layout. The constructor assigns the
 * required card view found by id. unbind() clears that field and the stored target.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class StudentCouponNoUseCouponDelegate$NoUseCouponViewHolder_ViewBinding<T extends StudentCouponNoUseCouponDelegate.NoUseCouponViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StudentCouponNoUseCouponDelegate$NoUseCouponViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.cvNoUseCoupon = Utils.findRequiredViewAsType(source, R.id.student_coupon_no_use_btn, "field 'cvNoUseCoupon'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is set to null below, a second unbind() reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cvNoUseCoupon = null;

        this.target = null;
    }
}
