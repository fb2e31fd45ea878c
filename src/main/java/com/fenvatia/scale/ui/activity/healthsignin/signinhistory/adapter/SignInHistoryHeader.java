package com.fenvatia.scale.ui.activity.healthsignin.signinhistory.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;

import java.io.Serializable;

/**
 * A section title of the check-in history list (the class stands nowhere in the sources; written
 * from SignInHistoryController, which shows it as a title row): the section's key, which the row id
 * is made of, and the title shown.
 */
public class SignInHistoryHeader implements HealthSignIn, Serializable {

    private final String key;
    private final String title;

    public SignInHistoryHeader(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
