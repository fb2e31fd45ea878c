package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * An exercise/diet list page as its presenter sees it (written from ExerciseDietListFragment and
 * ExerciseDietListBrandDietFragment).
 */
public interface ExerciseDietListView extends MvpView {

    Observable<ExerciseDietListIntents.LoadIntent> loadDataIntent();

    void render(ExerciseDietListState state);
}
