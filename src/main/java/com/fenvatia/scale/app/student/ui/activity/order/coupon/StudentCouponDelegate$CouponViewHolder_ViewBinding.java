/*
 * Connects a coupon row's view holder to its layout. The constructor looks up six required views
 * by id and assigns them to the holder's fields: the money block container, amount, description,
 * title, date range and selected mark. unbind() nulls the same six fields and the target.
 * findRequiredViewAsType fails with an exception naming the field if an id is missing from the
 * inflated row or has a different view type.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class StudentCouponDelegate$CouponViewHolder_ViewBinding<T extends StudentCouponDelegate.CouponViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StudentCouponDelegate$CouponViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The descriptive string is used only in the error message when the view is missing or of
        // the wrong type.
        target.clMoneyParent = Utils.findRequiredViewAsType(source, R.id.student_coupon_cl1, "field 'clMoneyParent'", ConstraintLayout.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.student_coupon_money_tv, "field 'tvCouponMoney'", AppCompatTextView.class);
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.student_coupon_desc_tv, "field 'tvCouponDesc'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.student_coupon_title_tv, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDateBetween = Utils.findRequiredViewAsType(source, R.id.student_coupon_date_between_tv, "field 'tvDateBetween'", AppCompatTextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.student_coupon_selected_mark, "field 'mark'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is set to null below, a second unbind() reaches this check and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is cleared here, so the holder keeps no
        // references to views after unbinding.
        target.clMoneyParent = null;
        target.tvCouponMoney = null;
        target.tvCouponDesc = null;
        target.tvTitle = null;
        target.tvDateBetween = null;
        target.mark = null;

        this.target = null;
    }
}
