package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.util.List;

/**
 * What the added check-ins list draws (written from AddedSignInFragment): a row per pending food
 * or exercise.
 */
public class AddedSignInViewState {

    private final List<HealthSignIn> signInList;

    public AddedSignInViewState(List<HealthSignIn> signInList) {
        this.signInList = signInList;
    }

    public List<HealthSignIn> getSignInList() {
        return signInList;
    }
}
