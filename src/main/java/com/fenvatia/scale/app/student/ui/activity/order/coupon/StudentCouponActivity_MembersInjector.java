package com.fenvatia.scale.app.student.ui.activity.order.coupon;

/**
 * Sets the coupon page's injected field, in the form dagger-compiler generates it (the build runs
 * no annotation processing).
 */
public final class StudentCouponActivity_MembersInjector {

    private StudentCouponActivity_MembersInjector() {
    }

    public static void injectPresenter(StudentCouponActivity instance, CouponPresenter presenter) {
        instance.presenter = presenter;
    }
}
