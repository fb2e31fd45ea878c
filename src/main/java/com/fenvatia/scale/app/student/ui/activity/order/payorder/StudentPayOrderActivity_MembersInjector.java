package com.fenvatia.scale.app.student.ui.activity.order.payorder;

/**
 * Sets the pay page's injected field, in the form dagger-compiler generates it (the build runs no
 * annotation processing).
 */
public final class StudentPayOrderActivity_MembersInjector {

    private StudentPayOrderActivity_MembersInjector() {
    }

    public static void injectPresenter(StudentPayOrderActivity instance, PayOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
