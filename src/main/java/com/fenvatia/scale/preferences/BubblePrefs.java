package com.fenvatia.scale.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The older card publishing screens' one-time tip (older-version helper, written from its callers): the bubble that
 * explains the private switch shows until it has been shown once. A SharedPreferences store of the application.
 */
public final class BubblePrefs {

    private static final String SP_NAME = "hotgroup_bubble";
    private static final String KEY_SHOW = "show_private_bubble";

    private BubblePrefs() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean shouldShowBubble() {
        return prefs().getBoolean(KEY_SHOW, true);
    }

    public static void setShowBubble(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW, show).apply();
    }
}
