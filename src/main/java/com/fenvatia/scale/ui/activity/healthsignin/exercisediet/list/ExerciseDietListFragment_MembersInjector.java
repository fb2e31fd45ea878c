package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

/**
 * Sets the exercise/diet list page's injected field, in the form dagger-compiler generates it (the build runs no
 * annotation processing).
 */
public final class ExerciseDietListFragment_MembersInjector {

    private ExerciseDietListFragment_MembersInjector() {
    }

    public static void injectPresenter(ExerciseDietListFragment instance, ExerciseDietListPresenter presenter) {
        instance.presenter = presenter;
    }
}
