/*
 * Posts the weighing reminder notification and handles both the alarm broadcast that triggers it
 * and the tap on it. An intent with no action but with extras is treated as an alarm: showAlert
 * builds the notification, whose PendingIntent broadcasts back to this same receiver with action
 * click_action, and then alarms are re-armed through AlertAlarmManager. An intent with any
 * non-null action is treated as the tap: it clears the reminders and opens NewMainActivity. All
 * reminder types share three notification ids, 4387, 4388 and 4389, and nothing is posted or
 * opened unless UserManager reports alerts enabled.
 */
package com.fenvatia.scale.boardcast;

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

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AlertAlarmManager;
import com.fenvatia.scale.common.UserManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;

import java.util.Date;

import unnamed.AlarmContentStore;
import logging.Logger;

public class AlertReceiver extends BroadcastReceiver {

    private static final String TAG = "AlertReceiver";
    /**
     * Set on the tap broadcast, but onReceive never compares against it: any non-null action takes
     * the tap path.
     */
    private static final String ACTION_CLICK = "click_action";

    /**
     * 创建警告
     * @param context
     * @param alertType
     * @param currentTime 时间参数判断是否推送警告
     */
    public static void showAlert(final Context context,int alertType,long currentTime) {
        // Returning before anything is built means that with alerts off, no custom content is read
        // or cleared from AlarmContentStore.
        if (!UserManager.getInstance().isAlertEnabled(context)) {
            return;
        }

        Intent intent = new Intent(context, AlertReceiver.class);
        intent.setAction(ACTION_CLICK);
        intent.putExtra("selectType", alertType);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent, whose
        // selectType extra is replaced by the latest type.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String body = context.getString(R.string.alertTitle);
        // The notification is built before the time check below, so for types 4 and 6 the stored
        // text is consumed even when the alert turns out too old to post.
        Notification notification = buildNotification(context, pendingIntent, body, alertType);

        Logger.debug(TAG,"AlertReceiver onReceive intent alertType;"+ alertType);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating the same channel id again does not add a
        // second channel, so this runs on every alert.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("weigh_id", "称重提醒通知", NotificationManager.IMPORTANCE_HIGH));
        }

        // The alert is posted only if it is at most five minutes late. Example: scheduled 10:00
        // and now 10:04 gives -240000, which is at or above -300000, so it posts; now 10:06 gives
        // -360000 and nothing is posted; a future time is positive and always posts.
        long differenceTime = currentTime - System.currentTimeMillis();
        //大于-5分钟才触发这个闹钟
        if(differenceTime >= -300000){
            //取消所有提醒通知
            AlertReceiver.cancelAlerts(context);
            // Type 6 posts under 4388, type 4 under 4389, and every other type, including 1 to 3,
            // under 4387; since all three ids were just cancelled, only this reminder remains
            // visible.
            if(alertType == 6){
                notificationManager.notify(4388, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4388, notification);
            } else if(alertType == 4){
                notificationManager.notify(4389, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4389, notification);
            }else{
                notificationManager.notify(4387, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4387, notification);
            }
        }
    }


    /**
     * Removes all three reminder ids whatever type posted them; cancelling an id that is not
     * showing has no effect.
     */
    public static void cancelAlerts( Context context) {

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        //id 为 4387 4388 4389 的通知
        mNotificationManager.cancel(4387);
        mNotificationManager.cancel(4388);
        mNotificationManager.cancel(4389);
    }


    /**
     * Body text depends on type: 1, 2 and 3 use fixed morning, midday and afternoon strings, 4 and
     * 6 take one-shot text from AlarmContentStore, and any other type leaves the content empty.
     */
    private static Notification buildNotification(Context context, PendingIntent pendingIntent, String title, int alertType) {

        String content = "";
        Log.d("INFO", "tipInfoDetails():" + alertType);
        if (alertType == 1) {
            content = context.getString(R.string.alertMoningText);
        } else if (alertType == 2) {
            content = context.getString(R.string.alertMiddayText);
        } else if (alertType == 3) {
            content = context.getString(R.string.alertAfternoonText);
        }else if(alertType == 4){
            // 读取已保存的提醒内容后清空
            content = AlarmContentStore.getCustomAlertContent();
            // Clearing right after the read makes the stored text show once; a later alert of this
            // type gets an empty string unless new text is stored in between.
            AlarmContentStore.setCustomAlertContent("");
        }else if(alertType == 6){
            content = AlarmContentStore.getExtraAlertContent();
            // Same read-then-clear rule as type 4, applied to its own separate slot.
            AlarmContentStore.setExtraAlertContent("");
        }

        Logger.debug(TAG, "alertType : " + alertType + " content : " + content);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .z0(context.getString(R.string.alertTitle))
                .r0(R.drawable.logo)
                .M(pendingIntent)
                .G("weigh_id")
                .F0(new Date().getTime())
                .S(1)
                .O(title)
                .N(content);

        return builder.h();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Logger.debug(TAG, "onReceive");
        // A null intent is dropped only after the tracking hook above has already received it.
        if (intent == null) return;
        String action = intent.getAction();
        if (action != null) {
            // Cancelling comes before the enabled check, so a tap still clears the reminders even
            // if alerts have since been turned off.
            cancelAlerts(context);
            if(!UserManager.getInstance().isAlertEnabled(context)){
                return;
            }
            Intent pushIntent = new Intent(context,NewMainActivity.class);

            if(intent.getExtras() != null){
                // selectType is only logged here; it is not passed on to the activity.
                int selectType = intent.getIntExtra("selectType", 1);
                Logger.debug(TAG,"AlertReceiver selectType : " + selectType);
            }
            pushIntent.putExtra("from","fromAlarm");
            pushIntent.putExtra("clearNotification",true);
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
            // reuses an existing NewMainActivity instead of stacking another one.
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(pushIntent);

            SensorsTracker.getInstance().trackPushClick("称重提醒");

        } else {
            // Alarm path. isHandlerAlarms records whether extras were present, which decides
            // whether alarms are re-armed below.
            boolean isHandlerAlarms = false;
            int selectType = 1;
            if (intent.getExtras() != null) {
                isHandlerAlarms = true;
                selectType = intent.getIntExtra("selectType", 1);

                // A missing currentTime reads as 0, which is far more than five minutes in the
                // past, so showAlert then posts nothing.
                long currentTime = intent.getLongExtra("currentTime", 0);

                showAlert(context,selectType,currentTime);
                Logger.debug(TAG,"AlertReceiver selectType onReceive:" + selectType + " currentTime:" + currentTime);
            }

            // Re-arming runs after showAlert, and only for alarms that carried extras while alerts
            // are still enabled; an intent without extras neither posts nor re-arms.
            if(isHandlerAlarms && UserManager.getInstance().isAlertEnabled(context)){
                AlertAlarmManager.resetAlarms(context);
            }
            Logger.debug(TAG,"AlertReceiver onReceive intent null;");

        }
    }
}
