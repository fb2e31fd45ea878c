package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import com.fenvatia.scale.ui.activity.healthsignin.addsignin.AddHealthSignInPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.AddHealthSignInView;
import com.fenvatia.scale.ui.activity.healthsignin.data.HealthSignInNetService;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietView;

/**
 * The module of the exercise/diet screen and of the add check-in screen (written from
 * ExerciseDietActivity and AddHealthSignInActivity, which both hand themselves to it): the
 * screen's presenter, which reports its outcome to the screen; the exercise/diet pages share the
 * exercise/diet presenter's rows.
 */
public class HealthSignInModule {

    private final ExerciseDietView view;
    private final AddHealthSignInView addHealthSignInView;

    public HealthSignInModule(ExerciseDietView view) {
        this.view = view;
        this.addHealthSignInView = null;
    }

    public HealthSignInModule(AddHealthSignInView addHealthSignInView) {
        this.view = null;
        this.addHealthSignInView = addHealthSignInView;
    }

    /** The exercise/diet presenter, or null for the add check-in screen. */
    ExerciseDietPresenter providePresenter(Context context, HealthSignInNetService service) {
        return view != null ? new ExerciseDietPresenter(context, service, view) : null;
    }

    AddHealthSignInPresenter provideAddHealthSignInPresenter(Context context, HealthSignInNetService service) {
        return new AddHealthSignInPresenter(context, service, addHealthSignInView);
    }
}
