/*
 * Keeps the added check-ins list's edit view and builds the list's presenter on it. That presenter
 * is tied to the exercise/diet presenter, whose pending rows the list shows and edits.
 */
package com.fenvatia.scale.ui.activity.healthsignin.di;

import android.content.Context;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietPresenter;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInEditView;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin.AddedSignInPresenter;

/**
 * The added check-ins list's module (written from AddedSignInFragment): its presenter, on the
 * exercise/diet screen's rows.
 */
public class AddedSignInModule {

    private final AddedSignInEditView editView;

    public AddedSignInModule(AddedSignInEditView editView) {
        this.editView = editView;
    }

    /**
     * Builds a new presenter on every inject. The exercise/diet presenter comes from the graph,
     * and it is null unless the graph chain holds one.
     */
    AddedSignInPresenter providePresenter(Context context, ExerciseDietPresenter exerciseDietPresenter) {
        return new AddedSignInPresenter(context, exerciseDietPresenter, editView);
    }
}
