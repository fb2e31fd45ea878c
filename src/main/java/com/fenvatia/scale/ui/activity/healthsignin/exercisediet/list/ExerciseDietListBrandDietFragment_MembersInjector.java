package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

/**
 * Sets the brand food list page's injected field, in the form dagger-compiler generates it (the build runs no
 * annotation processing).
 */
public final class ExerciseDietListBrandDietFragment_MembersInjector {

    private ExerciseDietListBrandDietFragment_MembersInjector() {
    }

    public static void injectPresenter(ExerciseDietListBrandDietFragment instance, ExerciseDietListPresenter presenter) {
        instance.presenter = presenter;
    }
}
