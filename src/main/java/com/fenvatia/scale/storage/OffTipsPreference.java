package com.fenvatia.scale.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

/**
 * Whether the user closed the habit plan's take-down notice (written from its caller,
 * HabitHomeTaskFragment): once closed, the notice stays hidden. File and key names are chosen
 * here: "habit_off_tips_sp", "off_tips_closed".
 */
public class OffTipsPreference {

    private static final String PREFS_NAME = "habit_off_tips_sp";
    private static final String KEY_CLOSED = "off_tips_closed";

    public static boolean isOffTipsClosed() {
        return getPreferences().getBoolean(KEY_CLOSED, false);
    }

    public static void setOffTipsClosed(boolean closed) {
        getPreferences().edit().putBoolean(KEY_CLOSED, closed).apply();
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
