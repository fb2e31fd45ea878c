package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The add-coupon page (written from its callers, StudentAddCouponActivity and its presenter): the
 * codes the user submits, and the state to show.
 */
public interface StudentAddCouponView extends MvpView {

    Observable<String> checkCouponIntent();

    void render(StudentAddCouponViewState state);
}
