package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import androidx.core.util.Pair;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The added check-ins list as its presenter sees it (written from AddedSignInFragment): the card's
 * type to load, a tapped row (its index and content) to edit, and the state to draw.
 */
public interface AddedSignInView extends MvpView {

    Observable<Integer> loadDataIntent();

    Observable<Pair<Integer, HealthSignInListItemContent>> showEditItemDialog();

    void render(AddedSignInViewState state);
}
