package com.fenvatia.scale.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Date;

import appcontext.AppContextHolder;

/**
 * The older hot group's clock-in bookkeeping (older-version helper, written from the card publishing screens): the
 * day of the last clock-in and whether today's is done (the first clock-in of a day adds one to the sign days, which
 * the card upload hands on), the app's version code, and the hot group list's daily reload (nothing in the build
 * turns it off or records the day of a reload, so the list loads again as it shows). A SharedPreferences store of
 * the application.
 */
public final class BodyDataHelper {

    private static final String SP_NAME = "hotgroup_punch";
    private static final String KEY_LAST_DAY = "last_punch_day";
    private static final String KEY_PUNCHED = "punched_today";
    private static final String KEY_SIGN_DAYS = "sign_days";

    private BodyDataHelper() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        return DateUtil.format(new Date(), EnumDateFormatter.DATE_NUM);
    }

    /** Today's clock-in is done: the flag is set and the last clock-in day is today. */
    public static boolean hasPunchedToday() {
        SharedPreferences sp = prefs();
        return sp.getBoolean(KEY_PUNCHED, false) && today().equals(sp.getString(KEY_LAST_DAY, ""));
    }

    public static void setPunchedToday(boolean punched) {
        prefs().edit().putBoolean(KEY_PUNCHED, punched).apply();
    }

    public static void setLastPunchDay(String day) {
        prefs().edit().putString(KEY_LAST_DAY, day).apply();
    }

    /** The days the user has clocked in on. */
    public static int getSignDays() {
        return prefs().getInt(KEY_SIGN_DAYS, 0);
    }

    public static void setSignDays(int days) {
        prefs().edit().putInt(KEY_SIGN_DAYS, days).apply();
    }

    /** The installed app's version code (0 when the package can't be read). */
    public static int getVersionCode() {
        Context context = AppContextHolder.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Whether the hot group list reloads when it shows on a new day: nothing turns it off. */
    public static boolean isRefreshEnabled() {
        return true;
    }

    /** The day the hot group list last reloaded: nothing records one, so "". */
    public static String getLastRefreshDate() {
        return "";
    }
}
