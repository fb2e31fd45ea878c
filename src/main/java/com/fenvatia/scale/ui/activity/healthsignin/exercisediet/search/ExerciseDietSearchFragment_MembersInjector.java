package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

/**
 * Sets the exercise/diet search page's injected field, in the form dagger-compiler generates it (the build runs no
 * annotation processing).
 */
public final class ExerciseDietSearchFragment_MembersInjector {

    private ExerciseDietSearchFragment_MembersInjector() {
    }

    public static void injectPresenter(ExerciseDietSearchFragment instance, ExerciseDietSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
