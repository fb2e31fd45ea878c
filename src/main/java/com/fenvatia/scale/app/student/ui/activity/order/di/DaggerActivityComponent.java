/*
 * Wires the five order pages: create keeps one Context, and each inject call builds a fresh
 * presenter with it and assigns it to the activity through that activity's static MembersInjector.
 * The add-coupon and pay presenters get only the Context. The coupon-list, confirm and points
 * presenters also get the OrderInfo that StudentAppComponent.getInstance() returns at the moment
 * of injection. Nothing is cached, so create must run before inject, and injecting the same
 * activity twice builds a second presenter instead of reusing the first.
 */
package com.fenvatia.scale.app.student.ui.activity.order.di;

import android.content.Context;

import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.ui.activity.order.confirmorder.StudentConfirmOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.confirmorder.StudentConfirmOrderActivity_MembersInjector;
import com.fenvatia.scale.app.student.ui.activity.order.confirmorder.StudentConfirmOrderPresenter;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.CouponPresenter;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.StudentCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.StudentCouponActivity_MembersInjector;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.add.StudentAddCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.add.StudentAddCouponActivity_MembersInjector;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.add.StudentAddCouponPresenter;
import com.fenvatia.scale.app.student.ui.activity.order.integral.StudentIntegralActivity;
import com.fenvatia.scale.app.student.ui.activity.order.integral.StudentIntegralActivity_MembersInjector;
import com.fenvatia.scale.app.student.ui.activity.order.integral.StudentIntegralPresenter;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderPresenter;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.StudentPayOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.StudentPayOrderActivity_MembersInjector;

/**
 * ActivityComponent in the form dagger-compiler generates it (the build runs no annotation
 * processing): each page gets a new presenter of its own; those that fill in the order share the
 * one StudentAppComponent holds.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Passed unchanged to every presenter constructor; the points and pay presenters keep only its
     * application context.
     */
    private final Context context;

    private DaggerActivityComponent(Context context) {
        this.context = context;
    }

    public static ActivityComponent create(Context context) {
        return new DaggerActivityComponent(context);
    }

    @Override
    public void inject(StudentAddCouponActivity activity) {
        StudentAddCouponActivity_MembersInjector.injectPresenter(activity, new StudentAddCouponPresenter(context));
    }

    @Override
    public void inject(StudentCouponActivity activity) {
        // The order object is fetched on each call, so the presenter keeps the one the app
        // component holds at injection time.
        StudentCouponActivity_MembersInjector.injectPresenter(activity,
                new CouponPresenter(context, StudentAppComponent.getInstance().getOrderInfo()));
    }

    @Override
    public void inject(StudentPayOrderActivity activity) {
        StudentPayOrderActivity_MembersInjector.injectPresenter(activity, new PayOrderPresenter(context));
    }

    @Override
    public void inject(StudentConfirmOrderActivity activity) {
        // The same OrderInfo instance the coupon-list and points presenters receive, so a credit
        // the points page sets with setCredit is on the object this presenter holds.
        StudentConfirmOrderActivity_MembersInjector.injectPresenter(activity,
                new StudentConfirmOrderPresenter(context, StudentAppComponent.getInstance().getOrderInfo()));
    }

    @Override
    public void inject(StudentIntegralActivity activity) {
        StudentIntegralActivity_MembersInjector.injectPresenter(activity,
                new StudentIntegralPresenter(context, StudentAppComponent.getInstance().getOrderInfo()));
    }
}
