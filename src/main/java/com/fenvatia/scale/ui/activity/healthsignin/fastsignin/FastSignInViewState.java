package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;

import java.util.List;

/**
 * What the fast check-in screen draws (written from FastSignInActivity): the choices, and whether
 * the check-in button is enabled (a choice is selected).
 */
public class FastSignInViewState {

    private final List<ExerciseDietListEntry> items;
    private final boolean signInEnabled;

    public FastSignInViewState(List<ExerciseDietListEntry> items, boolean signInEnabled) {
        this.items = items;
        this.signInEnabled = signInEnabled;
    }

    public List<ExerciseDietListEntry> getItems() {
        return items;
    }

    public boolean isSignInEnabled() {
        return signInEnabled;
    }
}
