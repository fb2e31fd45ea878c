package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;

/**
 * One row of the added check-ins list (the class stands nowhere in the sources; written from
 * ExerciseDietSignInController): its id, the food's or exercise's name, its calories text and the
 * pending content it shows.
 */
public class SignInItem implements HealthSignIn {

    private final String id;
    private final String name;
    private final String value;
    private final HealthSignInListItemContent content;

    public SignInItem(String id, String name, String value, HealthSignInListItemContent content) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.content = content;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }

    public HealthSignInListItemContent content() {
        return content;
    }
}
