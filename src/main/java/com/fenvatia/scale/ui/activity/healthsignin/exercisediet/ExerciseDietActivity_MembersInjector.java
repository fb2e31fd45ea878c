package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import io.reactivex.subjects.PublishSubject;

/**
 * Sets the exercise/diet screen's injected fields, in the form dagger-compiler generates it (the
 * build runs no annotation processing).
 */
public final class ExerciseDietActivity_MembersInjector {

    private ExerciseDietActivity_MembersInjector() {
    }

    public static void injectPresenter(ExerciseDietActivity instance, ExerciseDietPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRefreshSubject(ExerciseDietActivity instance, PublishSubject<Boolean> refreshSubject) {
        instance.refreshSubject = refreshSubject;
    }
}
