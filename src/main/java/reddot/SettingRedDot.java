package reddot;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The new-tip dot of the Me tab's week report row: set when a new week report is ready, cleared
 * when it has been seen.
 */
public final class SettingRedDot {

    private static final String PREFS = "setting_red_dot";
    private static final String KEY_NEW_TIP = "week_report_new_tip";

    private SettingRedDot() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean hasNewTip() {
        return prefs().getBoolean(KEY_NEW_TIP, false);
    }

    public static void setNewTip(boolean show) {
        prefs().edit().putBoolean(KEY_NEW_TIP, show).apply();
    }
}
