package com.fenvatia.scale.ui.activity.habit;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

/**
 * The local habit reminders of the older version (written from its callers, HabitModel and
 * HabitTimeAlertReceiver): per task id, the reminder time in seconds from midnight and whether the
 * reminder is on. All values live in the private preferences file "habit_alarm_sp".
 */
public class HabitAlarmStore {

    public static final String PREFS_NAME = "habit_alarm_sp";

    private static final String ALARM_TIME_KEY = "habit_alarm_time_";
    private static final String ALARM_OPEN_KEY = "habit_alarm_open_";

    public static void saveAlarmTime(int id, int secondsFromMidnight) {
        getPreferences().edit().putInt(ALARM_TIME_KEY + id, secondsFromMidnight).apply();
    }

    public static int getAlarmTime(int id) {
        return getPreferences().getInt(ALARM_TIME_KEY + id, 0);
    }

    public static void saveAlarmOpen(boolean open, int id) {
        getPreferences().edit().putBoolean(ALARM_OPEN_KEY + id, open).apply();
    }

    public static boolean isReminderActive(int id) {
        return getPreferences().getBoolean(ALARM_OPEN_KEY + id, false);
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
