package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The add check-in screen as its presenter sees it (written from AddHealthSignInActivity): its
 * intents, the state to draw, and a habit check-in's outcome (the screen closes, or shows the
 * server's message).
 */
public interface AddHealthSignInView extends MvpView, AddHealthSignInIntents {

    void render(AddHealthSignInState state);

    void finishActivity();

    void onError(String message);
}
