/*
 * Schedules and cancels reminder alarms through AlarmManager, each one a broadcast to
 * AlertReceiver whose request code is the alert type's value, also carried as the "selectType"
 * extra. initAlarms reads three boolean flags from AlertFlagStore and, for each flag that reads
 * false, calls the matching schedule method. Each schedule method loads a stored hour and minute
 * string pair and hands it to scheduleDailyAlert, which picks the next occurrence of that clock
 * time. scheduleAlertAtTime does the same for an absolute time given in epoch seconds.
 * cancelAllAlerts cancels request codes 1 to 5, then clears receiver notifications and every
 * stored flag.
 */
package app.util7;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.boardcast.AlertReceiver;
import com.fenvatia.haoqing.common.EnumAlertBooleanType;
import com.fenvatia.haoqing.common.EnumAlertTimesType;
import com.fenvatia.haoqing.common.EnumAlertType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import app.date.StringUtil;
import device.AndroidUtils;
import app.logging.FileLogger;
import app.permission.PermissionHelper;
import app.storage.AlertFlagStore;

public class AlertAlarmHelper {
    public static final String TAG = "zf.g1";

    /**
     * Equals 86,400,000 milliseconds, the length of one day.
     */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Alarms are cancelled first, then the receiver's notifications, and the stored flags are
     * cleared last.
     */
    public static void cancelAllAlerts(Context ctx) {
        cancelAlarm(ctx, 1);
        cancelAlarm(ctx, 2);
        cancelAlarm(ctx, 3);
        cancelAlarm(ctx, 4);
        cancelAlarm(ctx, 5);

        cancelReceiverAlarms(ctx);
        AlertFlagStore.clearAll();
    }

    public static void cancelReceiverAlarms(Context ctx) {
        AlertReceiver.cancelNotifications(ctx);
    }

    /**
     * The intent carries no extras, so it still matches a scheduled PendingIntent with the same
     * receiver and request code, because PendingIntent matching ignores extras.
     */
    public static void cancelAlarm(Context ctx, int requestCode) {
        FileLogger.verbose(TAG, "cancleAlert Execute");
        Intent alertIntent = new Intent(ctx, AlertReceiver.class);
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_CANCEL_CURRENT drops any existing PendingIntent for this request code.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
        // The push tracking hooks get the same arguments as getBroadcast, one call before it and
        // one after.
        PushAutoTrackHelper.hookIntentGetBroadcast(ctx, requestCode, alertIntent, flag);
        PendingIntent pi = PendingIntent.getBroadcast(ctx, requestCode, alertIntent, flag);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, ctx, requestCode, alertIntent, flag);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (pi != null) {
            // AlarmManager.cancel removes every alarm whose PendingIntent matches this one; extras
            // are not compared.
            am.cancel(pi);
        }
    }


    /**
     * Returns today's date in the default locale and time zone as an eight-digit int with year,
     * month and day in that order, so a later day always compares greater.
     */
    public static int getTodayDateKey()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return Integer.valueOf(sdf.format(Calendar.getInstance().getTime()));
    }

    /**
     * An alert is scheduled only when its flag reads false; a true flag leaves that alert
     * untouched.
     */
    public static void initAlarms(Context ctx) {

        boolean firstIsset = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
        boolean secondIsSet = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());
        boolean thirdIsSet = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());
        FileLogger.debug(TAG, "initAlarm :" + firstIsset + " " + secondIsSet + " " + thirdIsSet);

        if (!firstIsset) {
            scheduleMorningAlert(ctx);
        }

        if (!secondIsSet) {
            scheduleMiddayAlert(ctx);
        }

        if (!thirdIsSet) {
            scheduleAfternoonAlert(ctx);
        }
    }

    /**
     * Applies the same test initAlarms uses, so true means initAlarms would try to schedule at
     * least one alert.
     */
    public static boolean hasAnyAlertDisabled()
    {
        boolean firstIsset = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
        boolean secondIsSet = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());
        boolean thirdIsSet = AlertFlagStore.isAlertEnabled(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());
        if(!firstIsset || !secondIsSet  || !thirdIsSet )
        {
            return  true;
        }
        else
        {
            return  false;
        }
    }


    public static void scheduleAfternoonAlert(Context ctx) {
        // Index 0 of the returned pair is the hour string and index 1 is the minute string.
        String[] setting = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(), EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName());
        String afternoonHour = setting[0];
        String afternoonMin = setting[1];
        // If either string is null or empty, nothing is scheduled and no existing alarm is
        // changed.
        if (!StringUtil.isNullOrEmpty(afternoonHour) && !StringUtil.isNullOrEmpty(afternoonMin)) {
            scheduleDailyAlert(ctx, afternoonHour, afternoonMin, EnumAlertType.ALERT_AFTERNOON.getName());
        }
    }

    public static void scheduleMorningAlert(Context ctx) {
        String[] setting = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MONING_HOUR.getName(), EnumAlertTimesType.ALERT_MONING_MINUTE.getName());
        String morningHour = setting[0];
        String morningMin = setting[1];
        if (!StringUtil.isNullOrEmpty(morningHour) && !StringUtil.isNullOrEmpty(morningMin)) {
            scheduleDailyAlert(ctx, morningHour, morningMin, EnumAlertType.ALERT_MONING.getName());
        }
    }

    public static void scheduleMiddayAlert(Context ctx) {
        String[] setting = AlertFlagStore.getTwoStrings(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(), EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName());
        String middayHour = setting[0];
        String middayMin = setting[1];
        if (!StringUtil.isNullOrEmpty(middayHour) && !StringUtil.isNullOrEmpty(middayMin)) {
            scheduleDailyAlert(ctx, middayHour, middayMin, EnumAlertType.ALERT_MIDDAY.getName());
        }
    }

    /**
     * timeInSeconds is an epoch time in seconds, and 0 means no time was given. A type name that
     * matches none of the five known names leaves selectType at 0, which then becomes the request
     * code.
     */
    public static void scheduleAlertAtTime(Context ctx, long timeInSeconds, String alertTypeName) {
        if (ctx == null) {
            return;
        }
        if (timeInSeconds == 0) {
            return;
        }

        FileLogger.verbose(TAG, "setAlertTime Execute");
        Intent alertIntent = new Intent(ctx, AlertReceiver.class);
        int selectType = 0;
        if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_MONING.getName())) {
            selectType = EnumAlertType.ALERT_MONING.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_MIDDAY.getName())) {
            selectType = EnumAlertType.ALERT_MIDDAY.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_AFTERNOON.getName())) {
            selectType = EnumAlertType.ALERT_AFTERNOON.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_WEEK_WEIGHT.getName())) {
            selectType = EnumAlertType.ALERT_WEEK_WEIGHT.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_WEEK_REPORT.getName())) {
            selectType = EnumAlertType.ALERT_WEEK_REPORT.getVal();
        }
        alertIntent.putExtra("selectType", selectType);
        FileLogger.debug(TAG, "selectType is：" + selectType);

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        // Converts to milliseconds before loading the Calendar; without this the value would land
        // decades too early.
        long milliTime = timeInSeconds * 1000;
        cal.setTimeInMillis(milliTime);
        // Drops seconds and milliseconds, so a time 45 seconds past a minute fires at the start of
        // that minute.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        long futhTime = cal.getTimeInMillis();

        // A time that is not in the future is still scheduled in the else branch without being
        // moved, and AlarmManager fires an RTC alarm with a past trigger time right away.
        if (futhTime > System.currentTimeMillis()) {
            // The "currentTime" extra gives the receiver the trigger time that was set.
            alertIntent.putExtra("currentTime", futhTime);
            FileLogger.debug(TAG, "currentime1:" + futhTime + " futhTime:" + System.currentTimeMillis());
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, selectType, alertIntent, flag);
            // Using selectType as the request code gives each alert type its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
            PendingIntent pi = PendingIntent.getBroadcast(ctx, selectType, alertIntent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, ctx, selectType, alertIntent, flag);
            // Below KitKat the alarm repeats every day; from KitKat on it is a one-shot exact
            // alarm, so repeating it depends on scheduling it again.
            if (AndroidUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, futhTime, AlarmManager.INTERVAL_DAY, pi);
            } else {
                // KITKAT 及以上使用 setExact()，需有精确闹钟权限
                boolean canScheduleExactAlarms = PermissionHelper.canScheduleExactAlarms(ctx);
                // Without exact-alarm permission no alarm is set and no error is reported.
                if (canScheduleExactAlarms) {
                    am.setExact(AlarmManager.RTC_WAKEUP, futhTime, pi);
                }

            }
            FileLogger.debug(TAG, "currentTime is...... excu!" + AndroidUtils.getSdkVersion());
        } else {
            alertIntent.putExtra("currentTime", cal.getTimeInMillis());
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, selectType, alertIntent, flag);
            PendingIntent pi = PendingIntent.getBroadcast(ctx, selectType, alertIntent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, ctx, selectType, alertIntent, flag);
            FileLogger.debug(TAG, "currentime:" + futhTime + " futhTime:" + cal.getTimeInMillis());
            if (AndroidUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
            } else {
                // KITKAT 及以上使用 setExact()，需有精确闹钟权限
                boolean canScheduleExactAlarms = PermissionHelper.canScheduleExactAlarms(ctx);
                if (canScheduleExactAlarms) {
                    am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
                }

            }
            FileLogger.debug(TAG, "currentTime is will...... excu!" + AndroidUtils.getSdkVersion());
        }
    }


    /**
     * Hour and minute are decimal strings; text that is not a number makes Integer.parseInt throw
     * NumberFormatException. Only the morning, midday and afternoon names are mapped here, and any
     * other name gives selectType 0.
     */
    public static void scheduleDailyAlert(Context ctx, String time_hour, String min, String alertTypeName) {
        if (ctx == null) {
            return;
        }
        // An empty minute or hour returns early, before any intent is built.
        if (min.equals("") || time_hour.equals("")) {
            return;
        }

        FileLogger.verbose(TAG, "setAlertTime Execute");
        Intent alertIntent = new Intent(ctx, AlertReceiver.class);
        int selectType = 0;
        if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_MONING.getName())) {
            selectType = EnumAlertType.ALERT_MONING.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_MIDDAY.getName())) {
            selectType = EnumAlertType.ALERT_MIDDAY.getVal();
        } else if (alertTypeName.equalsIgnoreCase(EnumAlertType.ALERT_AFTERNOON.getName())) {
            selectType = EnumAlertType.ALERT_AFTERNOON.getVal();
        }
        alertIntent.putExtra("selectType", selectType);
        FileLogger.debug(TAG, "selectType is：" + selectType);

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        // Hour and minute are set on today's date in the default time zone, so the result may
        // already be in the past.
        cal.set(Calendar.MINUTE, Integer.parseInt(min));
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time_hour));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        long futhTime = cal.getTimeInMillis();

        // With the current time at 14:30, a stored 18:05 falls in this branch and is set for
        // today, while a stored 09:00 goes to the else branch; a time exactly equal to now also
        // goes there.
        if (futhTime > System.currentTimeMillis()) {
            alertIntent.putExtra("currentTime", futhTime);
            FileLogger.debug(TAG, "currentime1:" + futhTime + " futhTime:" + System.currentTimeMillis());
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, selectType, alertIntent, flag);
            PendingIntent pi = PendingIntent.getBroadcast(ctx, selectType, alertIntent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, ctx, selectType, alertIntent, flag);
            if (AndroidUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, futhTime, AlarmManager.INTERVAL_DAY, pi);
            } else {
                // KITKAT 及以上使用 setExact()，需有精确闹钟权限
                boolean canScheduleExactAlarms = PermissionHelper.canScheduleExactAlarms(ctx);
                if (canScheduleExactAlarms) {
                    am.setExact(AlarmManager.RTC_WAKEUP, futhTime, pi);
                }
            }
            FileLogger.debug(TAG, "currentTime is...... excu!" + AndroidUtils.getSdkVersion());
        } else {
            // Moves the trigger to the same time tomorrow, so 09:00 becomes 09:00 the next day.
            // The default lenient Calendar carries a day past the end of the year into the next
            // year.
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            alertIntent.putExtra("currentTime", cal.getTimeInMillis());
            int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, selectType, alertIntent, flag);
            PendingIntent pi = PendingIntent.getBroadcast(ctx, selectType, alertIntent, flag);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, ctx, selectType, alertIntent, flag);
            // Here futhTime still holds today's time, while the Calendar holds tomorrow's.
            FileLogger.debug(TAG, "currentime:" + futhTime + " futhTime:" + cal.getTimeInMillis());
            if (AndroidUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
            } else {
                // KITKAT 及以上使用 setExact()，需有精确闹钟权限
                boolean canScheduleExactAlarms = PermissionHelper.canScheduleExactAlarms(ctx);
                if (canScheduleExactAlarms) {
                    am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
                }
            }
            FileLogger.debug(TAG, "currentTime is will...... excu!" + AndroidUtils.getSdkVersion());
        }
    }

}
