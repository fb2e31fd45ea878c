package com.fenvatia.scale.ui.activity.healthsignin.fastsignin;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The fast check-in screen as its presenter sees it (written from FastSignInActivity): the load
 * and sign-in intents, and the state to draw.
 */
public interface FastSignInView extends MvpView {

    Observable<FastSignInIntent> loadDataState();

    Observable<FastSignInIntent> signInIntent();

    void render(FastSignInViewState state);
}
