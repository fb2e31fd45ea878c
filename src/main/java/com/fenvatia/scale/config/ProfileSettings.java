package com.fenvatia.scale.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older version's profile settings store, written from its caller (XGMessageReceiver: a shown
 * week report notification marks a new week report). Kept in the preferences file
 * "profile_settings" (name chosen here); init must run before the flag is set.
 */
public final class ProfileSettings {
    private static final String PREFERENCES_NAME = "profile_settings";
    private static final String KEY_WEEK_REPORT_FLAG = "week_report_flag";

    private static SharedPreferences preferences;

    private ProfileSettings() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setWeekReportFlag(Boolean flag) {
        preferences.edit().putBoolean(KEY_WEEK_REPORT_FLAG, Boolean.TRUE.equals(flag)).apply();
    }
}
