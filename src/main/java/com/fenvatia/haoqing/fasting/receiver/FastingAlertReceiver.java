/*
 * Broadcast receiver for fasting reminders, handling two actions. NOTIFICATION_ACTION carries a
 * FastingAlertType extra; the receiver shows a notification for it and passes the same type to
 * FastingAlarms.scheduleAlert. Tapping that notification sends CLICK_ACTION back to this receiver,
 * which records the tap, removes the notification and opens FastingMainActivity. The static
 * helpers let other code post or clear this notification, which always uses id 4392.
 */
package com.fenvatia.haoqing.fasting.receiver;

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

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.fasting.main.FastingMainActivity;

import java.io.Serializable;
import java.util.Date;

import app.fasting.alarm.FastingAlarms;

import analytics2.SensorsTracker;

import app.util7.ResourceUtils;

/**
 * description 轻断食信息推送广播
 */
public class FastingAlertReceiver extends BroadcastReceiver {

    /**
     * Key for the Serializable FastingAlertType extra that onReceive reads.
     */
    public static final String ALERT_TYPE_EXTRA = "KEY_FASTING_ALERT_TYPE";
    public static final String NOTIFICATION_ACTION = "notification_fasting_action";
    public static final String CLICK_ACTION = "ym_fasting_click_action";

    /**
     * Used both to create the channel and on the builder, so on API 26 and above the notification
     * is posted to that channel.
     */
    public static final String CHANNEL_ID = "ym_fasting_channel_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the push tracking helper before any action is handled.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent or an intent without an action is ignored.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals(CLICK_ACTION)) {      // 点击
                SensorsTracker.getInstance().trackClickFunctionPush("\u8f7b\u65ad\u98df\u63d0\u9192");
                // Clears the notification using the same id as showNotification. The screen is
                // then started with FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                // activity is started from a non-activity context.
                cancelNotification(context);
                // 跳转轻断食
                context.startActivity(new Intent(context, FastingMainActivity.class)
                        .setFlags(Intent. FLAG_ACTIVITY_NEW_TASK));
            } else if (action.equals(NOTIFICATION_ACTION)) {    // 提示
                if (intent.getExtras() != null) {
                    Serializable type = intent.getSerializableExtra(ALERT_TYPE_EXTRA);
                    // getSerializableExtra gives null or another type for a malformed intent, and
                    // this check drops both without showing anything.
                    if (type instanceof FastingAlertType) {
                        FastingAlertType fastingAlertType = (FastingAlertType) type;
                        showNotification(context, fastingAlertType);
                        // Runs after the notification is posted, with the same alert type.
                        FastingAlarms.scheduleAlert(context, fastingAlertType);
                    }
                }
            }
        }
    }

    public static void showNotification(@NonNull Context context, @NonNull FastingAlertType type) {
        // An explicit intent back to this receiver, so a tap is handled by the CLICK_ACTION branch
        // of onReceive.
        Intent intent = new Intent(context, FastingAlertReceiver.class);
        intent.setAction(CLICK_ACTION);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one
        // PendingIntent and update its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The tracking helper is told about the broadcast PendingIntent both before and after it
        // is created.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flag);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, flag);
        Notification notification = buildNotification(context, pendingIntent, type);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating the channel again on every call is allowed,
        // and an existing channel keeps the importance the user set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    ResourceUtils.getString(R.string.fasting_notification_channel),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(ResourceUtils.getString(R.string.fasting_notification_channel_description));
            notificationManager.createNotificationChannel(channel);
        }
        // A fixed id means a new alert replaces the previous one instead of stacking, and
        // cancelNotification can remove it.
        int notificationId = 4392;
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    public static void cancelNotification(@NonNull Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = 4392;
        notificationManager.cancel(notificationId);
    }


    public static Notification buildNotification(Context context, PendingIntent pendingIntent, @NonNull FastingAlertType type) {
        // The alert type supplies resource ids for the title and content, which are resolved to
        // strings here.
        String title = ResourceUtils.getString(type.getTitle());
        String content = ResourceUtils.getString(type.getContent());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The ticker reuses the channel name string, and DEFAULT_SOUND makes each alert play the
        // default sound.
        builder.setTicker(ResourceUtils.getString(R.string.fasting_notification_channel))
            .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
            .setContentIntent(pendingIntent)
                .setChannelId(CHANNEL_ID)
            .setWhen(new Date().getTime())
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentTitle(title)
            .setContentText(content);
        return builder.build();
    }
}
