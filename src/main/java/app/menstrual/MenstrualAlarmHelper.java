/*
 * Schedules and cancels the menstrual reminder broadcast through AlarmManager. initAlarm loads the
 * saved settings and skips scheduling when the alert time is 0 or -1. Otherwise it passes the next
 * date plus the period in days to setRepeatingAlarm under request code 1. setRepeatingAlarm
 * targets MenstrualAlertReceiver with the reminder action and fires at that time, or one day later
 * if the time has already passed. cancelAlert rebuilds a matching PendingIntent from the same
 * receiver, action and request code so AlarmManager can remove it.
 */
package app.menstrual;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstrualAlertReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import device.AndroidUtils;
import app.logging.FileLogger;
import app.permission.PermissionHelper;

public class MenstrualAlarmHelper {
    public static final String TAG = "j30.d";
    /**
     * These values serve both as the selectType extra and as the PendingIntent request code; the
     * fields are not final.
     */
    public static int selectTypeFour = 4;
    public static int selectTypeOne = 1;
    public static int selectTypeThree = 3;
    public static int selectTypeTwo = 2;

    /**
     * Milliseconds per day; setRepeating passes the same value as a literal.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;

    /**
     * Delegates to MenstrualAlertReceiver, unlike cancelAlert, which builds its own PendingIntent.
     */
    public static void cancelDefaultAlarm(Context context) {
        MenstrualAlertReceiver.cancelAlert(context);
    }

    /**
     * Cancels the broadcast registered under request code type for a receiver intent with the
     * reminder action.
     */
    public static void cancelAlert(Context context, int type) {
        // The intent must match the scheduled one in component and action, and type must equal the
        // request code used when scheduling; extras take no part in matching, so the missing
        // selectType extra does not matter.
        FileLogger.verbose(TAG, "cancleAlert Execute");
        Intent intent = new Intent(context, MenstrualAlertReceiver.class);
        intent.setAction("notification_menstrual_tips_action");
        // This is FLAG_CANCEL_CURRENT; API 31 and up also require a mutability flag, so
        // FLAG_IMMUTABLE is added there.
        int flags = 268435456;
        if (Build.VERSION.SDK_INT >= 31) {
            flags = 335544320;
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, type, intent, flags);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, type, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pIntent, context, type, intent, flags);
        AlarmManager alarm = (AlarmManager) context.getSystemService("alarm");
        alarm.cancel(pIntent);
    }

    /**
     * Formats the current local date as yyyyMMdd and parses it, so each later day gives a larger
     * eight-digit int.
     */
    public static int todayDateNum() {
        return Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime())).intValue();
    }

    public static void initAlarm(Context context, long nextMenstruateDate) {
        MenstrualSetBean bean = MenstrualSettingsLoader.loadMenstrualSettings();
        int type = bean.getMenstrualAlertTime();
        int period = bean.getPeriod();
        // An alert time of 0 or -1 means no alarm; any other value schedules under request code
        // selectTypeOne, not under the alert time itself.
        if (type != 0 && type != -1) {
            FileLogger.debug(TAG, " initAlarm! " + nextMenstruateDate + " period = " + ((long) period) + " INTERVAL = 86400000 period * INTERVAL = " + (((long) period) * ONE_DAY_MILLIS));
            // period is in days, and the cast to long before multiplying keeps the product from
            // overflowing int: 28 days is 2,419,200,000 ms, above Integer.MAX_VALUE.
            setRepeatingAlarm(context, ((long) period) * ONE_DAY_MILLIS + nextMenstruateDate, selectTypeOne);
        }
    }

    public static void setRepeatingAlarm(Context context, long nextMenstruateDate, int type) {
        // A null context or a zero time returns without scheduling anything.
        if (context != null && nextMenstruateDate != 0) {
            FileLogger.debug(TAG, "setRepeatingAlarm Execute + " + nextMenstruateDate);
            Intent intent = new Intent(context, MenstrualAlertReceiver.class);
            intent.putExtra("selectType", type);
            intent.setAction("notification_menstrual_tips_action");
            FileLogger.debug(TAG, "selectType is：" + type);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(nextMenstruateDate));
            // Setting the zone after the time keeps the same instant, so triggerTime equals
            // nextMenstruateDate; the zone only governs the day arithmetic in the past-time
            // branch.
            calendar.setTimeZone(TimeZone.getDefault());
            AlarmManager am = (AlarmManager) context.getSystemService("alarm");
            long triggerTime = calendar.getTimeInMillis();
            if (triggerTime > System.currentTimeMillis()) {
                intent.putExtra("currentTime", triggerTime);
                FileLogger.debug(TAG, "currentime1:" + triggerTime + " futhTime:" + System.currentTimeMillis());
                // FLAG_UPDATE_CURRENT makes a PendingIntent with the same request code take the
                // new extras, and FLAG_IMMUTABLE is added on API 31 and up.
                int flags = 134217728;
                if (Build.VERSION.SDK_INT >= 31) {
                    flags = 201326592;
                }
                PushAutoTrackHelper.hookIntentGetBroadcast(context, type, intent, flags);
                PendingIntent sender = PendingIntent.getBroadcast(context, type, intent, flags);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, type, intent, flags);
                // Below API 19 a daily repeating RTC_WAKEUP alarm is set. From API 19 on, a single
                // exact alarm is set only when exact alarms are allowed; otherwise nothing is
                // scheduled.
                if (AndroidUtils.getSdkVersion() < 19) {
                    am.setRepeating(0, triggerTime, 86400000, sender);
                } else if (PermissionHelper.canScheduleExactAlarms(context)) {
                    am.setExact(0, triggerTime, sender);
                }
                FileLogger.debug(TAG, "currentTime is...... excu!" + AndroidUtils.getSdkVersion());
                return;
            }
            // Time already passed: move the alarm to the next day
            calendar.set(6, calendar.get(6) + 1);
            intent.putExtra("currentTime", calendar.getTimeInMillis());
            // 32 is FLAG_INCLUDE_STOPPED_PACKAGES, and it is added only in this branch.
            intent.addFlags(32);
            int flags2 = 134217728;
            if (Build.VERSION.SDK_INT >= 31) {
                flags2 = 201326592;
            }
            PushAutoTrackHelper.hookIntentGetBroadcast(context, type, intent, flags2);
            PendingIntent sender2 = PendingIntent.getBroadcast(context, type, intent, flags2);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender2, context, type, intent, flags2);
            FileLogger.debug(TAG, "currentime:" + triggerTime + " futhTime:" + calendar.getTimeInMillis());
            if (AndroidUtils.getSdkVersion() < 19) {
                am.setRepeating(0, calendar.getTimeInMillis(), 86400000, sender2);
            } else if (PermissionHelper.canScheduleExactAlarms(context)) {
                am.setExact(0, calendar.getTimeInMillis(), sender2);
            }
            FileLogger.debug(TAG, "currentTime is will...... excu!" + AndroidUtils.getSdkVersion());
        }
    }
}
