/*
 * Shows a usage reminder notification when a scheduled alarm broadcast arrives. onReceive reads
 * the alarm id and the scheduled time from the intent and passes them to showAlertNotification.
 * That method acts only for a logged-in user: it loads the reminder text from the local database
 * by alarm id and posts the notification unless the alarm is too late. Every reminder uses one
 * notification id, so a new one replaces the last, and cancelAlertNotification removes it.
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

import androidx.core.app.NotificationCompat;

import com.fenvatia.scale.R;
import logging.Logger;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.logic.bean.UseageAlertBean;
import com.fenvatia.scale.support.db.DbQuery;
import com.fenvatia.scale.ui.WelcomeActivity;

import java.util.Date;

public class AlertAppUsedReceiver extends BroadcastReceiver {
    private static final int NOTIFICATION_ID = 4388;
    private static final String TAG = "AlertAppUsedReceiver";

    /**
     * currentTime is the time the alarm was meant to fire, in milliseconds; an intent without it
     * gives 0, which lies far more than five minutes in the past, so nothing is shown.
     */
    public static void showAlertNotification(Context context, int alertId, long currentTime) {
        if (UserInfoUtil.getInstance().isLoggedIn(context)) {
            Intent pendingIntent = new Intent(context, WelcomeActivity.class);
            pendingIntent.setFlags(131072);
            pendingIntent.putExtra("from", "fromAlarm");
            pendingIntent.putExtra("alarmId", alertId);
            // Request code 0 together with FLAG_UPDATE_CURRENT means each new reminder's extras
            // replace those of the earlier pending intent, so a tap opens the welcome screen with
            // the latest alarm id.
            Notification notification = buildAlertNotification(context, PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT), context.getString(R.string.app_name), alertId);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("shop_punch_id", "打卡提醒通知", 4);
                mNotificationManager.createNotificationChannel(channel);
            }
            // alerts more than five minutes late are dropped
            long sub = currentTime - System.currentTimeMillis();
            // For example, 180000 ms after the scheduled time sub is -180000 and the notice is
            // shown; at 360000 ms it is -360000 and the notice is dropped. A null notification
            // means no stored reminder matched the id.
            if (notification != null && sub >= -300000) {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            int alertId = intent.getIntExtra("alarmId", 1);
            long currentTime = intent.getLongExtra("currentTime", 0L);
            showAlertNotification(context, alertId, currentTime);
            Logger.log(TAG, "AlertAppUsedReceiver alarmId onReceive:" + alertId + " currentTime:" + currentTime);
            return;
        }
        Logger.log(TAG, "AlertAppUsedReceiver onReceive intent null;");
    }

    public static void cancelAlertNotification(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService("notification");
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    private static Notification buildAlertNotification(Context context, PendingIntent pendingIntent, String title, int alarmId) {
        DbQuery dbQuery = new DbQuery(context, 3, new Object[]{Integer.valueOf(alarmId)});
        UseageAlertBean useageAlertBean = dbQuery.queryOne(UseageAlertBean.class);
        if (useageAlertBean == null) {
            return null;
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
        // The channel id matches the channel created in showAlertNotification, auto-cancel removes
        // the notice once it is tapped, and the title is the app name.
        nb.setTicker(context.getString(R.string.app_name)).setSmallIcon(R.drawable.logo).setContentIntent(pendingIntent).setAutoCancel(true).setChannelId("shop_punch_id").setWhen(new Date().getTime()).setDefaults(NotificationCompat.DEFAULT_SOUND).setContentTitle(title).setContentText(useageAlertBean.getContent());
        return nb.build();
    }
}
