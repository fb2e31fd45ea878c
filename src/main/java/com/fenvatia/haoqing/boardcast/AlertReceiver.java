/*
 * Shows one weighing reminder notification at a time and handles taps on it. An intent with no
 * action but with extras carries a reminder type and a timestamp. For that intent,
 * showNotification builds the text for the type, clears the other reminder notifications and posts
 * one under an id chosen by type, but only for a logged-in user and only when the timestamp is not
 * more than five minutes old. Tapping sends ACTION_CLICK back to this receiver, which clears the
 * notifications and opens the main screen with a bundle that marks the alarm as the source.
 */
package com.fenvatia.haoqing.boardcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;


import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.account.R;

import app.logging.FileLogger;

import app.storage.AlertFacade;

import java.util.Date;

import app.locator.AppRouter;

import analytics2.SensorsTracker;

import app.util7.AlertAlarmHelper;
import app.util7.UserInfoUtil;

/**
 * description: 提醒专用广播接收
 */

public class AlertReceiver extends BroadcastReceiver {
    public static final String TAG = "AlertReceiver";
    public static final String ACTION_CLICK = "click_action";

    /**
     * 发送通知
     */
    public static void showNotification(Context context, int selectedType, long currentTime) {
        if(!UserInfoUtil.getInstance().isLoggedIn(context)){
            return;
        }
        Intent broadcastIntent = new Intent(context, AlertReceiver.class);
        broadcastIntent.setAction(ACTION_CLICK);
        broadcastIntent.putExtra("selectType", selectedType);
        // Android 12 (S) and later require a mutability flag on each PendingIntent.
        // FLAG_UPDATE_CURRENT with request code 0 reuses the single PendingIntent for this intent
        // and replaces its extras with the newest selectType.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, broadcastIntent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, broadcastIntent, flags);
        // The localized alert title becomes the notification title, and the type only selects the
        // body text.
        Notification notification = buildNotification(context, pendingIntent, context.getString(R.string.alertTitle), selectedType);
        FileLogger.debug(TAG, "AlertReceiver onReceive intent alertType;" + selectedType);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        //针对8.0及以上，需要创建Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "weigh_id" must match setChannelId in buildNotification, or the notification
            // has no channel to post to on Android 8.0 and later.
            notificationManager.createNotificationChannel(

                    new NotificationChannel("weigh_id", "称重提醒通知", NotificationManager.IMPORTANCE_HIGH));
        }
        //推送时间和当时时间不超过5分钟
        if (currentTime - System.currentTimeMillis() >= -1000 * 60 * 5) {
            // All three ids are cleared before notify, so no more than one reminder is on screen
            // afterwards.
            cancelNotifications(context);
            // Ids by type: 6 posts 4388; 4 posts 4389; every other type posts 4387.
            if (selectedType == 6) {
                notificationManager.notify(4388, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4388, notification);
            } else if (selectedType == 4) {
                notificationManager.notify(4389, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4389, notification);
            } else {
                notificationManager.notify(4387, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 4387, notification);
            }
        }
    }

    /**
     * Cancels every id that showNotification can post. Ids with nothing shown are simply ignored
     * by NotificationManager.
     */
    public static void cancelNotifications(Context context){
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(4387);
        notificationManager.cancel(4388);
        notificationManager.cancel(4389);
    }

    public static Notification buildNotification(Context context, PendingIntent pi, String content, int alertType) {
        Log.d("INFO", "tipInfoDetails():" + alertType);

        // Types other than 1, 2, 3, 4 and 6, such as 5, keep this empty body text.
        String tipInfo = "";
        if (alertType == 1) {
            tipInfo = context.getString(R.string.alertMoningText);
        } else if (alertType == 2) {
            tipInfo = context.getString(R.string.alertMiddayText);
        } else if (alertType == 3) {
            tipInfo = context.getString(R.string.alertAfternoonText);
        } else if (alertType == 4) {
            // Types 4 and 6 read text stored in AlertFacade and clear it at once. A second build
            // of the same type with no new stored text therefore gets an empty body.
            tipInfo = AlertFacade.getWeekAlertDesc();
            AlertFacade.setWeekAlertDesc("");
        } else if (alertType == 6) {
            tipInfo = AlertFacade.getWeekAlertReportContent();
            AlertFacade.setWeekAlertReportContent("");
        }

        FileLogger.debug(TAG, "alertType : " + alertType + " content : " + tipInfo);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(context.getString(R.string.alertTitle))
                .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
                .setContentIntent(pi)
                .setChannelId("weigh_id")
                .setWhen(new Date().getTime())
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentTitle(content)
                .setContentText(tipInfo);
        return builder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        FileLogger.debug(TAG, "onReceive");
        if (intent == null ) {
            return ;
        }


        // Any non-null action, not only ACTION_CLICK, is handled as a tap on the notification.
        if (intent.getAction() != null){

            cancelNotifications(context);

            // Without a login the notifications are still cleared, but no screen opens.
            if(UserInfoUtil.getInstance().isLoggedIn(context)) {

                Bundle bundle = new Bundle();
                bundle.putString("key_from_type", "fromAlarm");
                // NEW_TASK is required to start an activity from a receiver's context, which has
                // no task of its own. CLEAR_TOP removes activities above an existing main screen.
                AppRouter.openMainWithFlagsAndBundle(context, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
                SensorsTracker.getInstance().trackClickFunctionPush("称重提醒");
            }

        }else {
            if (intent.getExtras() != null) {
                // When extras are missing, the type defaults to 1 (morning text) and the time to
                // 0, and showNotification's five-minute check then rejects time 0.
                int selectedType = intent.getIntExtra("selectType", 1);
                //当时的时间戳
                long currentTime = intent.getLongExtra("currentTime" ,0);
                showNotification(context, selectedType, currentTime);
                FileLogger.debug(TAG, "AlertReceiver selectType onReceive:" + selectedType + " currentTime:" + currentTime);

                if (UserInfoUtil.getInstance().isLoggedIn(context)) {

                    // After the notification step, a logged-in user's alarms are initialized again
                    // through AlertAlarmHelper.
                    AlertAlarmHelper.initAlarms(context);
                }
            }

            FileLogger.debug(TAG, "AlertReceiver onReceive intent null;");
        }
    }
}
