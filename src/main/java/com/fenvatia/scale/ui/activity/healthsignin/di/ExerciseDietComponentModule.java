/*
 * Builds the search page's presenter and keeps no state. It marks the graph, so
 * HealthSignInComponent can cast to it when injecting ExerciseDietSearchFragment.
 */
package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.data.ExerciseDietSearchNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.ExerciseDietSearchPresenter;

/**
 * The exercise/diet search page's module (written from ExerciseDietSearchFragment): its presenter.
 */
public class ExerciseDietComponentModule {

    ExerciseDietSearchPresenter providePresenter(Context context, ExerciseDietSearchNetService service) {
        return new ExerciseDietSearchPresenter(context, service);
    }
}
