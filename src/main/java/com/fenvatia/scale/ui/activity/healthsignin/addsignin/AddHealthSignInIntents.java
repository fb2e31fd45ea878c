package com.fenvatia.scale.ui.activity.healthsignin.addsignin;

import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;

import io.reactivex.Observable;

/**
 * The add check-in screen's intents (written from AddHealthSignInActivity): load the check-in
 * types, and check in a habit.
 */
public interface AddHealthSignInIntents {

    Observable<Boolean> loadDataIntent();

    Observable<HSIItemEventData> habitSignIn();
}
