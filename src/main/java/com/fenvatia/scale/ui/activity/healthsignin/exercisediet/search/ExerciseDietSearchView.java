package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search;

import androidx.core.util.Pair;

import com.fenvatia.scale.logic.bean.sport.ExerciseDietHistory;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The exercise/diet search page as its presenter sees it (written from ExerciseDietSearchFragment):
 * the card type whose hot searches and history to load, the typed words, the food or exercise
 * opened (kept in the history), the history cleared; and the state to draw.
 */
public interface ExerciseDietSearchView extends MvpView {

    Observable<Integer> loadRecommendAndHistoryIntent();

    Observable<Pair<Integer, String>> searchIntent();

    Observable<ExerciseDietHistory> saveExerciseOrDietHistoryIntent();

    Observable<Integer> deleteExerciseOrDietHistoryIntent();

    void render(ExerciseDietSearchViewState viewState);
}
