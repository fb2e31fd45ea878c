/*
 * Posts and handles the period reminder notification. An alarm broadcast with
 * ACTION_MENSTRUAL_TIPS carries selectType and currentTime. onReceive shows the alert and, for a
 * logged-in user, arms the next alarm through MenstrualAlarmHelper. Tapping the notification sends
 * ACTION_CLICK back to this receiver, which clears the notification and opens the main screen.
 * showAlert and cancelAlert share the notification id 4390, and the builder and channel share the
 * channel id "menstrual_id".
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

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
import com.fenvatia.haoqing.menstruation.R;

import app.menstrual.MenstrualAlarmHelper;
import app.menstrual.MenstrualSettingsLoader;

import app.logging.FileLogger;

import app.locator.AppRouter;

import app.util7.UserInfoUtil;

import java.util.Date;

public class MenstrualAlertReceiver extends BroadcastReceiver {
    public static final String TAG = "MenstrualAlertReceiver";

    public static final String ACTION_CLICK = "click_action";
    public static final String ACTION_MENSTRUAL_TIPS = "notification_menstrual_tips_action";

    public static void showAlert(Context context, long currentTime, int selectType) {
        Intent intent = new Intent(context, MenstrualAlertReceiver.class);
        intent.setAction(ACTION_CLICK);
        // Android 12 and later require an explicit mutability flag; FLAG_UPDATE_CURRENT reuses the
        // request-code-0 PendingIntent and replaces its extras.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // The analytics SDK hooks surround the real getBroadcast call so the notification click
        // can be tracked.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flag);
        PendingIntent contentIntent =
                android.app.PendingIntent.getBroadcast(context, 0, intent, flag);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(contentIntent, context, 0, intent, flag);
        // 获取通知
        Notification builder = buildNotification(context,
                contentIntent,
                context.getString(R.string.menstrual_alertTitle), selectType);
        FileLogger.debug(TAG, "AlertReceiver onReceive intent alertType;");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("menstrual_id", "月经期提醒通知", NotificationManager.IMPORTANCE_HIGH);
            // 注册通道，重复创建无效
            notificationManager.createNotificationChannel(channel);
        }
        // The alert is posted only if it is no more than five minutes late. Fired 3 minutes late,
        // time is -180000, which is at least -300000, so it shows. Fired 6 minutes late, time is
        // -360000 and the alert is dropped. A currentTime of 0 is always dropped.
        long time = currentTime - System.currentTimeMillis();
        if (time >= -5 * 60 * 1000) {
            FileLogger.debug(TAG, "AlertReceiver time = " + time);
            // The fixed id means each new reminder replaces the previous one instead of stacking.
            notificationManager.notify(4390, builder);
            PushAutoTrackHelper.onNotify(notificationManager, 4390, builder);
        }
    }

    public static void cancelAlert(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id as showAlert, so it removes exactly the reminder that showAlert posted.
        notificationManager.cancel(4390);
    }

    /**
     * 创建通知
     *
     * @param context
     * @param contentIntent 点击通知的意图
     * @param title         标题
     * @return 通知
     */
    public static Notification buildNotification(Context context,
                                                 PendingIntent contentIntent,
                                                 String title, int alertType) {
        Log.d("INFO", "tipInfoDetails():");
        // 初始化配置信息
        MenstrualSettingsLoader.loadMenstrualSettings();
        // Type one, and any type not listed below, leaves the body text empty, so only the title
        // shows.
        String content = "";
        if (alertType == MenstrualAlarmHelper.selectTypeOne) {
            content = "";
            FileLogger.debug(TAG, " content : " + content);
        } else if (alertType == MenstrualAlarmHelper.selectTypeTwo
                || alertType == MenstrualAlarmHelper.selectTypeFour) {
            content = "姨妈是不是快来啦？别忘了记录哦";
            FileLogger.debug(TAG, " content : " + content);
        } else if (alertType == MenstrualAlarmHelper.selectTypeThree) {
            content = "是不是忘记结束经期啦～";
            FileLogger.debug(TAG, " content : " + content);
        }
        // The channel is not given to the constructor; setChannelId below routes the notification
        // to the channel that showAlert creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // 设置通知的数据
        builder.setTicker(context.getString(R.string.menstruation_alert_title))// 在状态栏中显示
                .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)// 状态栏中显示的小图标
                .setContentIntent(contentIntent)// 设置通知的点击事件
                .setChannelId("menstrual_id")
                .setWhen(new Date().getTime())// 设置通知的时间
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentTitle(title) /* 通知标题 */
                .setContentText(content)/* 通知内容 */;
        return builder.build();// 创建通知

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        FileLogger.debug(TAG, "onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The click action only dismisses the notification and opens the app; it does not
        // reschedule anything.
        if (action.equals(MenstrualAlertReceiver.ACTION_CLICK)) {
            cancelAlert(context);
            // NEW_TASK is needed because a receiver context has no activity task; CLEAR_TOP brings
            // back a main screen that is already open instead of stacking another.
            AppRouter.openMainWithFlags(context, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (action.equals(MenstrualAlertReceiver.ACTION_MENSTRUAL_TIPS)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing values default to type 1 and a time of 0; with time 0 showAlert always
                // drops the notification, but a logged-in user's alarm is still re-armed.
                int selectType = intent.getIntExtra("selectType", 1);
                long currentTime = intent.getLongExtra("currentTime", 0);
                FileLogger.debug(TAG, "AlertReceiver selectType onReceive:" + selectType + " currentTime:" + currentTime);
                showAlert(context, currentTime, selectType);
                // Re-arms the next reminder only for a logged-in user, so logging out stops the
                // chain after the current alert.
                if (UserInfoUtil.getInstance().isLoggedIn(context)) {
                    MenstrualAlarmHelper.initAlarm(context, currentTime);
                }
            }
        }
    }
}
