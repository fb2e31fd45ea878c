package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

/**
 * Sets the check-in history's injected fields, in the form dagger-compiler generates it (the build
 * runs no annotation processing).
 */
public final class SignInHistoryActivity_MembersInjector {

    private SignInHistoryActivity_MembersInjector() {
    }

    public static void injectPresenter(SignInHistoryActivity instance, SignInHistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
