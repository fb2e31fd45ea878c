package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;

import io.reactivex.Observable;

/**
 * The coupon page (written from its callers, StudentCouponActivity and its presenter): asks for
 * the user's coupons, the coupon chosen, the "no coupon" choice, and the state to show.
 */
public interface CouponView extends MvpView {

    Observable<Boolean> loadCouponListIntent();

    Observable<Coupon> selectedCouponIntent();

    Observable<Boolean> noUseCouponIntent();

    void render(CouponViewState state);
}
