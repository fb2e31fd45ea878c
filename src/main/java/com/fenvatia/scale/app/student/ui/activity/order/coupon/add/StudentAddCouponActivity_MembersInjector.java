package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

/**
 * Sets the add-coupon page's injected field, in the form dagger-compiler generates it (the build
 * runs no annotation processing).
 */
public final class StudentAddCouponActivity_MembersInjector {

    private StudentAddCouponActivity_MembersInjector() {
    }

    public static void injectPresenter(StudentAddCouponActivity instance, StudentAddCouponPresenter presenter) {
        instance.presenter = presenter;
    }
}
