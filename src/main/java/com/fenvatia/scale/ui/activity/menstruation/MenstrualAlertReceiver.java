/*
 * Shows and dismisses the menstrual-cycle reminder notification in response to broadcasts. A tips
 * broadcast carries an alert type and a target time, and onReceive hands them to showAlert.
 * showAlert builds the notification through buildNotification, registers its channel on Android
 * 8.0 and later, and posts it only when the target time is recent enough. Tapping the notification
 * sends a click broadcast back to this same receiver, which removes the notification through
 * cancelAlert and opens the welcome screen. Posting and cancelling use one fixed notification id,
 * so a new reminder replaces any reminder already shown.
 */
package com.fenvatia.scale.ui.activity.menstruation;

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
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.ui.WelcomeActivity;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;

import java.util.Date;

import logging.Logger;

public class MenstrualAlertReceiver extends BroadcastReceiver {
    public static final String ACTION_MENSTRUAL_TIPS = "notification_menstrual_tips_action";
    public static final String ACTION_CLICK = "click_action";
    private static final String TAG = "MenstrualAlertReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking hook runs before the null checks, so it also sees broadcasts that are
        // ignored below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Logger.log(TAG, "onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(ACTION_CLICK)) {
            cancelAlert(context);
            Intent i = new Intent(context, WelcomeActivity.class);
            // A receiver context has no activity task, so NEW_TASK is required to start an
            // activity from here. CLEAR_TOP drops any activities above an existing welcome screen.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (action.equals(ACTION_MENSTRUAL_TIPS) && intent.getExtras() != null) {
            int selectType = intent.getIntExtra("selectType", 1);
            // If the extras are missing, the type falls back to 1 and the time to 0. A time of 0
            // lies far in the past, so showAlert skips posting in that case.
            long currentTime = intent.getLongExtra("currentTime", 0L);
            Logger.log(TAG, "AlertReceiver selectType onReceive:" + selectType + " currentTime:" + currentTime);
            showAlert(context, currentTime, selectType);
            // The tips screen opens only for logged-in users, but the notification above is posted
            // either way.
            if (UserManager.getInstance().isLogin(context)) {
                MenstrualTips.show(context, currentTime);
            }
        }
    }

    public static void showAlert(Context context, long millisTime, int alertType) {
        Intent cancelIntent = new Intent(context, MenstrualAlertReceiver.class);
        cancelIntent.setAction(ACTION_CLICK);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one click PendingIntent
        // instead of creating a new one each time.
        PendingIntent pintent = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pintent, context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = buildNotification(context,
                pintent,
                context.getString(R.string.menstrual_alertTitle),
                alertType);
        Logger.log(TAG, "AlertReceiver onReceive intent alertType;");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("menstrual_id", "月经期提醒通知",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // A target two minutes ago gives -120000, which is posted. A target ten minutes ago gives
        // -600000, which is dropped. Future targets give positive values and are posted at once.
        long time = millisTime - System.currentTimeMillis();
        // Only notify if the alert time is no more than five minutes in the past
        if (time >= -300000L) {
            Logger.log(TAG, "AlertReceiver time = " + time);
            // cancelAlert uses this same id, so a click removes whichever reminder was last
            // posted.
            notificationManager.notify(4390, notification);
            PushAutoTrackHelper.onNotify(notificationManager, 4390, notification);
        }
    }

    public static void cancelAlert(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(4390);
    }

    private static Notification buildNotification(Context context, PendingIntent pintent, String contentTitle, int alertType) {
        Log.d("INFO", "tipInfoDetails():");
        MenstrualDbHelper.init();
        int type = alertType;
        String content = "";
        // TYPE_START and TYPE_START_REMIND share one text. TYPE_NONE and any unlisted type leave
        // the content blank.
        if (type == MenstrualTips.TYPE_NONE) {
            //无
            Logger.log(TAG, " content : " + content);
        } else if (type == MenstrualTips.TYPE_START || type == MenstrualTips.TYPE_START_REMIND) {
            content = "姨妈是不是快来啦？别忘了记录哦";
            Logger.log(TAG, " content : " + content);
        } else if (type == MenstrualTips.TYPE_END) {
            content = "是不是忘记结束经期啦～";
            Logger.log(TAG, " content : " + content);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // The chain receives the app title, the logo, the click intent, the "menstrual_id" literal
        // that showAlert also registers as a channel, the current time, the caller's title and the
        // chosen content.
        notificationBuilder.z0(context.getString(R.string.alertTitle)).r0(R.drawable.logo).M(pintent)
                .G("menstrual_id").F0(new Date().getTime()).S(1).O(contentTitle).N(content);

        return notificationBuilder.h();
    }
}
