package com.fenvatia.scale.ui.activity.habit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the daily habit reminder alarm (written from its callers, HabitModel and
 * HabitTimeAlertReceiver). The alarm is the same broadcast HabitTimeAlertReceiver.cancelAlert
 * cancels (its action, request code = id); a time already past moves to the next day, and each
 * reminder sets the one of the day after.
 */
public class HabitAlarmScheduler {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static void setAlarm(Context context, long alarmTimeMillis, int id) {
        long triggerTime = alarmTimeMillis;
        while (triggerTime <= System.currentTimeMillis()) {
            triggerTime += DAY_MILLIS;
        }
        Intent intent = new Intent(context, HabitTimeAlertReceiver.class);
        intent.setAction(HabitTimeAlertReceiver.HABIT_NOTIFY_ACTION);
        intent.putExtra("currentTime", triggerTime);
        intent.putExtra("notificationId", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    public static void setNextAlarm(Context context, long currentTime, int id) {
        setAlarm(context, currentTime + DAY_MILLIS, id);
    }
}
