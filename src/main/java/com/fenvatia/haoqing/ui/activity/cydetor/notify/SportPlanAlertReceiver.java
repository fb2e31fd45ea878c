/*
 * Handles the sport-plan broadcasts. The alarm action shows a reminder notification and arms the
 * next unshown day. The click action from that notification cancels it and opens the training
 * home. Both actions are ignored when UserDataFacade reports the alert as not open. Saved entries
 * are processed in list order and each is marked shown once, so repeated alarms walk through the
 * list one day at a time.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;


import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.cydetor.R;

import app.storage.UserDataFacade;

import java.util.Date;
import java.util.List;

import analytics2.SensorsTracker;

import cydetor.route.CydeTorRouter;

import app.date.StringUtil;

public class SportPlanAlertReceiver extends BroadcastReceiver {
    /**
     * 启动运动计划的提醒
     */
    public static final String ACTION_CLICK = "sport_plan_click_action";

    /**
     * 定时提醒（被 Alarm 调用 ）
     */
    public static final String ACTION_NOTIFY = "notification_sport_plan_action";

    /**
     * Must match the extra key that SportPlanAlertHelper.scheduleAlarm writes.
     */
    public static final String EXTRA_IS_LAST_DAY_FINISH = "key_data_is_last_day_finish";

    /**
     * Used both to create the channel and on the builder, so on Android 8 and later the
     * notification posts to that channel.
     */
    public static final String CHANNEL_ID = "sport_plan_id";


    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Broadcasts without an action are dropped before any stored state is read.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // 运动计划提醒未开启时不处理
        if (!UserDataFacade.isSportPlanAlertOpen()) {
            return;
        }

        String action = intent.getAction();
        if (action.equals(ACTION_CLICK)) {
            SensorsTracker.getInstance().trackClickFunctionPush("运动计划提醒");
            cancelSportPlanNotification(context);
            CydeTorRouter.openTrainHome(context);
        } else if (action.equals(ACTION_NOTIFY)) {
            // Alarms armed by scheduleAlarm carry the flag extra, so this check passes for them;
            // the flag defaults to false if it is missing.
            if (intent.getExtras() != null) {
                boolean isLastDayFinish = intent.getBooleanExtra(EXTRA_IS_LAST_DAY_FINISH, false);
                showSportPlanNotification(context, isLastDayFinish);

                String alertData = UserDataFacade.getSportPlanAlertData();
                // The notification is shown before this check, so it appears even when no entries
                // are saved.
                if (StringUtil.isNullOrEmpty(alertData)) {
                    return;
                }

                List<SportPlanAlertBean> sportPlanAlertBeans = JSON.parseArray(alertData, SportPlanAlertBean.class);
                if (sportPlanAlertBeans != null) {
                    // Finds the first unshown entry, marks it, and saves the whole list before
                    // arming the entry after it. Example: with three entries where the first is
                    // shown, the second is marked and the third is armed. When the last entry is
                    // marked, nothing more is armed.
                    for (int i = 0; i < sportPlanAlertBeans.size(); i++) {
                        if (!sportPlanAlertBeans.get(i).isHasShown()) {

                            // 已提醒的日期置为true
                            sportPlanAlertBeans.get(i).setHasShown(true);

                            UserDataFacade.setSportPlanAlertData(JSON.toJSONString(sportPlanAlertBeans));

                            // 设置其它日期的闹钟提醒
                            if ((i + 1) < sportPlanAlertBeans.size() && sportPlanAlertBeans.get(i + 1) != null) {
                                SportPlanAlertHelper.scheduleAlarm(context, sportPlanAlertBeans.get(i + 1));
                            }
                            // Stops after one entry, so each alarm advances the list by exactly
                            // one day.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示通知
     */
    public static void showSportPlanNotification(final Context context, boolean isLastDayFinish) {
        // A tap sends ACTION_CLICK back to this receiver, using request code 0, which differs from
        // the alarm's request code.
        Intent intent = new Intent(context, SportPlanAlertReceiver.class);
        intent.setAction(ACTION_CLICK);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, flags);
        // 显示notification
        Notification notification = buildSportPlanNotification(context, pendingIntent, isLastDayFinish);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on; creating an existing channel again has no effect,
        // so this can run on every reminder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.sport_plan_alertTitle_tips), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 4391 makes each reminder replace the previous one and lets
        // cancelSportPlanNotification remove it.
        notificationManager.notify(4391, notification);
        PushAutoTrackHelper.onNotify(notificationManager, 4391, notification);
    }

    /**
     * 取消通知
     */
    public static void cancelSportPlanNotification(@NonNull Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(4391);
    }

    /**
     * 构建notification
     */
    public static Notification buildSportPlanNotification(Context context, PendingIntent pendingIntent, boolean isLastDayFinish) {
        // Uses the first message when isLastDayFinish is true and the second otherwise, with the
        // default sound and the build time as timestamp.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(context.getString(R.string.sport_plan_alertTitle))
                .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setChannelId(CHANNEL_ID)
                .setWhen(new Date().getTime())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(context.getString(R.string.sport_plan_alertTitle))
                .setContentText(isLastDayFinish
                        ? "嗨，快来完成今日运动计划吧\ud83d\udc81\ud83c\udffb\u200d\u2640\ufe0f"
                        : "不要松懈\ud83d\udcaa ，今日还没训练呢！");
        return builder.build();
    }
}
