package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

/**
 * Sets the confirm-order page's injected field, in the form dagger-compiler generates it (the
 * build runs no annotation processing).
 */
public final class StudentConfirmOrderActivity_MembersInjector {

    private StudentConfirmOrderActivity_MembersInjector() {
    }

    public static void injectPresenter(StudentConfirmOrderActivity instance, StudentConfirmOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
