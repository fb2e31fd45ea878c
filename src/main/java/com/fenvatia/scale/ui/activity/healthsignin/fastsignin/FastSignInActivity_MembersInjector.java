package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import io.reactivex.subjects.PublishSubject;

/**
 * Sets the fast check-in screen's injected fields, in the form dagger-compiler generates it (the
 * build runs no annotation processing).
 */
public final class FastSignInActivity_MembersInjector {

    private FastSignInActivity_MembersInjector() {
    }

    public static void injectPresenter(FastSignInActivity instance, FastSignInPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSignInSubject(FastSignInActivity instance, PublishSubject<Boolean> signInSubject) {
        instance.signInSubject = signInSubject;
    }
}
