package com.fenvatia.scale.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older version's profile settings; it stands nowhere in the sources and is written from its callers: the home
 * list's weighing (UserInfoFragment) stores whether the last scale was a "FENVATIA-SIGNAL-M" one, and the body
 * index pager (NewMainListActivity, MainListPagerAdapter) shows that scale's two extra pages; a shown week report
 * notification (XGMessageReceiver) marks a new week report. A SharedPreferences store.
 */
public class ProfileSettings {

    private static final String SP_NAME = "profile_settings";
    private static final String KEY_SIGNAL_M_SCALE = "signal_m_scale";
    private static final String KEY_WEEK_REPORT_FLAG = "week_report_flag";
    private static ProfileSettings instance;

    private final SharedPreferences preferences;

    private ProfileSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ProfileSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileSettings(context);
        }
        return instance;
    }

    /** Opens the store; XGMessageReceiver calls it before setWeekReportFlag. */
    public static void init(Context context) {
        getInstance(context);
    }

    public static void setWeekReportFlag(Boolean flag) {
        instance.preferences.edit().putBoolean(KEY_WEEK_REPORT_FLAG, Boolean.TRUE.equals(flag)).apply();
    }

    public boolean isSignalMScale() {
        return preferences.getBoolean(KEY_SIGNAL_M_SCALE, false);
    }

    public void setSignalMScale(boolean signalMScale) {
        preferences.edit().putBoolean(KEY_SIGNAL_M_SCALE, signalMScale).apply();
    }
}
