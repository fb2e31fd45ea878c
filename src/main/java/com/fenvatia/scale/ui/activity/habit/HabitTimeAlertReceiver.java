/*
 * Receives habit reminder alarms, shows one shared notification for them, and handles taps on that
 * notification. An alarm broadcast with HABIT_NOTIFY_ACTION carries the trigger time and alarm id.
 * onReceive shows the notification and then, for a signed-in user, asks HabitAlarmScheduler to set
 * the next alarm. A tap sends CLICK_ACTION back here, which removes the notification and opens
 * WelcomeActivity. cancelAlert rebuilds the alarm PendingIntent for a task id, using the time
 * stored in HabitAlarmStore, and cancels it in AlarmManager.
 */
package com.fenvatia.scale.ui.activity.habit;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenvatia.scale.R;
import logging.AppLogger;
import app.util7.UserInfoUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.scale.ui.WelcomeActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class HabitTimeAlertReceiver extends BroadcastReceiver {

    private static final String TAG = "HabitTimeAlertReceiver";

    /**
     * These are the action strings of the two broadcasts this receiver handles. HABIT_NOTIFY_TAG,
     * together with an id, names the notification for both notify and cancel.
     */
    public static final String HABIT_NOTIFY_ACTION = "habit_notifiy_action";
    public static final String HABIT_NOTIFY_TAG = "habit_notifiy_tag";
    public static final String CLICK_ACTION = "click_action";

    /**
     * 取消闹钟
     *
     * @param context
     */
    public static void cancelAlert(Context context, int id) {
        // For AlarmManager.cancel to find the scheduled alarm, this intent must match it in
        // component, action and request code (the id). Extras play no part in that match.
        Intent intent = new Intent(context, HabitTimeAlertReceiver.class);

        int seconds = HabitAlarmStore.getAlarmTime(id);
        long triggerTime = (DateUtils2.toDayStartSeconds(new Date()) + seconds) * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(triggerTime));
        calendar.setTimeZone(TimeZone.getDefault());
        Calendar now = Calendar.getInstance();
        long nextAlarmTime = calendar.getTimeInMillis();

        long alarmTime = 0;
        // Picks the next occurrence: today's stored time if it is still ahead, otherwise the same
        // time tomorrow. For example, a stored 28800 s (8:00) checked at 9:00 gives 8:00 tomorrow.
        if (nextAlarmTime > now.getTimeInMillis()) {
            alarmTime = nextAlarmTime;
        } else {
            // A lenient Calendar rolls DAY_OF_YEAR past the year's end into the next year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            alarmTime = calendar.getTimeInMillis();
        }
        intent.putExtra("currentTime", alarmTime);

        AppLogger.print(TAG, "cancleAlert Execute canceType " + id);
        intent.setAction(HabitTimeAlertReceiver.HABIT_NOTIFY_ACTION);
        intent.putExtra("notificationId", id);
        // FLAG_CANCEL_CURRENT drops any matching PendingIntent before creating this one, which
        // uses the id as its request code.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, id,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        AppLogger.log(TAG, "cancleAlert pIntent = " + intent.toString());
        alarmManager.cancel(pIntent);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log(TAG, "onReceive");
        if (intent != null) {
            String action = intent.getAction();
            AppLogger.log(TAG, "intent = " + intent.toString());
            if (action != null) {
                // A tap clears notification 0, the only id that showNotification uses, and starts
                // WelcomeActivity. FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has
                // no activity task.
                if (action.equals(CLICK_ACTION)) {

                    int notificationId = 0;
                    cancelNotify(context, notificationId);

                    Intent activityIntent = new Intent(context, WelcomeActivity.class);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(activityIntent);

                } else if (action.equals(HABIT_NOTIFY_ACTION)) {

                    // An alarm intent with no extras is ignored, so it shows no notification and
                    // sets no next alarm.
                    if (intent.getExtras() == null) {
                        return;
                    }
                    long currentTime = intent.getLongExtra("currentTime", 0);

                    // 所有习惯提醒共用同一个通知
                    int notificationId = 0;
                    // The alarm id comes from the extra named notificationId, which cancelAlert
                    // fills with the task id. Here it only chains the next alarm, while the
                    // notification shown always uses id 0.
                    int alarmId = intent.getIntExtra("notificationId", 0);

                    AppLogger.log(TAG, "AlertReceiver " + "notificationId" + " onReceive:" + notificationId + " currentTime:" + currentTime);

                    // Even when showNotification skips a late reminder, the next alarm is still
                    // chained below.
                    showNotification(context, currentTime, notificationId);

                    // The next alarm is chained only while a user is signed in. Otherwise the
                    // reminders stop after this one.
                    if (UserInfoUtil.getInstance().isLoggedIn(context)) {
                        HabitAlarmScheduler.setNextAlarm(context, currentTime, alarmId);
                    }
                }

            }

        } else {
            AppLogger.log(TAG, "intent == null");
        }
    }


    /**
     * 显示通知
     */
    public static void showNotification(Context context, long triggerTime, int alertTyper) {
        // The content intent returns to this receiver with CLICK_ACTION and request code 0.
        // FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent and replaces its
        // extras.
        Intent intent = new Intent(context, HabitTimeAlertReceiver.class);

        intent.setAction(HabitTimeAlertReceiver.CLICK_ACTION);
        int notificationId = 0;
        intent.putExtra("notificationId", notificationId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        Notification notification;

        String title = context.getString(R.string.habit_alarm_notifiy_title);

        // The title goes in as the calorie parameter, which buildNotification uses as the content
        // title.
        notification = buildNotification(context, pendingIntent, title);

        AppLogger.log(TAG, "AlertReceiver onReceive intent alertType;");
        NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 on, a notification shows only through a channel. Creating an existing
        // channel id again updates its name rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("habitl_id",
                    "\u4e60\u60ef\u6253\u5361\u63d0\u9192\u901a\u77e5", NotificationManager.IMPORTANCE_HIGH);
            notificationManger.createNotificationChannel(mChannel);
        }

        long time = triggerTime - System.currentTimeMillis();
        // 超过提醒时间 5 分钟以上不再显示
        if (time >= -5 * 60 * 1000) {
            AppLogger.log(TAG, "AlertReceiver time = " + time);
            notificationManger.notify(HABIT_NOTIFY_TAG, notificationId, notification);
        }

    }

    /**
     * 取消通知
     *
     * @param context
     */
    public static void cancelNotify(Context context, int id) {
        AppLogger.log(TAG, " cannelNotify : " + id);
        NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling a tag and id that is not showing has no effect.
        notificationManger.cancel(HABIT_NOTIFY_TAG, id);
    }

    // 构建习惯打卡提醒通知
    private static Notification buildNotification(Context context,
                                                  PendingIntent pendingIntent, String calorie) {
        String tickerInfo = "tipInfoDetails():";
        Log.d("INFO", tickerInfo);
        String title = context.getString(R.string.habit_alarm_notifiy_title);
        String content = context.getResources().getString(R.string.habit_alarm_notifiy_content);

        AppLogger.log(TAG, " content : " + content);

        // The Context-only Builder sets no channel, so setChannelId below attaches the habitl_id
        // channel that showNotification creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(title)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setChannelId("habitl_id")
                .setWhen(new Date().getTime())
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentTitle(calorie)
                .setContentText(content);
        return builder.build();
    }

}
