package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import io.reactivex.subjects.PublishSubject;

/**
 * Sets the add check-in screen's injected fields, in the form dagger-compiler generates it (the
 * build runs no annotation processing).
 */
public final class AddHealthSignInActivity_MembersInjector {

    private AddHealthSignInActivity_MembersInjector() {
    }

    public static void injectPresenter(AddHealthSignInActivity instance, AddHealthSignInPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFinishSignal(AddHealthSignInActivity instance, PublishSubject<Boolean> finishSignal) {
        instance.finishSignal = finishSignal;
    }
}
