package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

/**
 * Sets the added check-ins list's injected field, in the form dagger-compiler generates it (the build runs no
 * annotation processing).
 */
public final class AddedSignInFragment_MembersInjector {

    private AddedSignInFragment_MembersInjector() {
    }

    public static void injectPresenter(AddedSignInFragment instance, AddedSignInPresenter presenter) {
        instance.presenter = presenter;
    }
}
