package com.fenvatia.scale.storage;

import android.content.Context;

/**
 * Older version's register guide state (it stands nowhere else; written from GuideSetAgeActivity's
 * call): whether the new user is still in the guide, kept in the app's preferences.
 */
public final class SessionHelper {

    private static final String PREF_NAME = "register_guide";
    private static final String KEY_GUIDE_STATE = "guide_state";

    private SessionHelper() {
    }

    public static void saveGuideState(boolean inGuide, Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_GUIDE_STATE, inGuide).apply();
    }
}
