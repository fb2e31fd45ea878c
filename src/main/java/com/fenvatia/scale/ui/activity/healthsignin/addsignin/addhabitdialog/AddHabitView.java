package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The habit dialog as its presenter sees it (written from AddHabitDialog, which implements it): the
 * request to load the habit's punch days, and the state to draw.
 */
public interface AddHabitView extends MvpView {

    Observable<HabitPunchDayRequest> loadPunchDay();

    void render(HabitViewState state);
}
