package com.fenvatia.scale.app.student.ui.activity.order.di;

import com.fenvatia.scale.app.student.ui.activity.order.confirmorder.StudentConfirmOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.StudentCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.add.StudentAddCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.integral.StudentIntegralActivity;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.StudentPayOrderActivity;

/**
 * Injects the course order's pages (written from their callers, whose injectComponent hands it
 * the page; Dagger's form of it is DaggerActivityComponent).
 */
public interface ActivityComponent {

    void inject(StudentAddCouponActivity activity);

    void inject(StudentConfirmOrderActivity activity);

    void inject(StudentCouponActivity activity);

    void inject(StudentIntegralActivity activity);

    void inject(StudentPayOrderActivity activity);
}
