package com.fenvatia.scale.app.student.ui.activity.order.integral;

/**
 * Sets the points page's injected field, in the form dagger-compiler generates it (the build runs
 * no annotation processing).
 */
public final class StudentIntegralActivity_MembersInjector {

    private StudentIntegralActivity_MembersInjector() {
    }

    public static void injectPresenter(StudentIntegralActivity instance, StudentIntegralPresenter presenter) {
        instance.presenter = presenter;
    }
}
