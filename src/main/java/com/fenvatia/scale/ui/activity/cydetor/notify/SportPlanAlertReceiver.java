/*
 * Shows the sport-plan reminder notification and handles taps on it. An ACTION_ALERT broadcast
 * posts the notification, then marks the first not-yet-shown entry of the JSON alert list in
 * AppPreferences as shown, saves the list and asks TrainNotifyHelper to schedule the entry after
 * it. Tapping the notification sends ACTION_CLICK back to this same receiver, which records the
 * click, removes the notification and opens CydeTorHomeActivity. Both actions are ignored while
 * the sport-plan alert setting is off.
 */
package com.fenvatia.scale.ui.activity.cydetor.notify;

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
import com.fenvatia.scale.R;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorHomeActivity;
import com.fenvatia.utils.common.StringUtils;

import java.util.Date;
import java.util.List;

import unnamed.AppPreferences;

public class SportPlanAlertReceiver extends BroadcastReceiver {

    /**
     * A single fixed id, so a new alert replaces any one still showing, and cancelNotification
     * removes whichever is present.
     */
    private static final int NOTIFICATION_ID = 4391;

    /**
     * onReceive compares actions with equals, so the sender must put exactly this string on the
     * broadcast.
     */
    public static final String ACTION_ALERT = "notification_sport_plan_action";

    /**
     * Read with a default of false, so an alert intent that lacks this key gets the text used for
     * false.
     */
    public static final String EXTRA_IS_LAST_DAY_FINISH = "key_data_is_last_day_finish";


    private static final String CHANNEL_ID = "sport_plan_id";

    /**
     * Private because only the PendingIntent built in showNotification uses it.
     */
    private static final String ACTION_CLICK = "sport_plan_click_action";

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent for the
     * click action and refreshes it with this intent. The PushAutoTrackHelper calls surround the
     * creation of that PendingIntent and the notify call for the analytics SDK.
     */
    public static void showNotification(Context context, boolean isLastDayFinish) {

        Intent intent = new Intent(context, SportPlanAlertReceiver.class);
        intent.setAction(ACTION_CLICK);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = buildNotification(context, pIntent, isLastDayFinish);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating a channel whose id already exists does
        // not reset the importance the user chose, so running this on every alert is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.sport_plan_alertTitle_tips), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        manager.notify(NOTIFICATION_ID, notification);

        PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification);
    }


    public static void cancelNotification(@NonNull Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * The single-argument Builder takes no channel, so setChannelId supplies it for Android O and
     * above. setDefaults(1) is the bit value of Notification.DEFAULT_SOUND. isLastDayFinish
     * chooses between two fixed content texts.
     */
    private static Notification buildNotification(Context context, PendingIntent pIntent, boolean isLastDayFinish) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        return builder.setTicker(context.getString(R.string.sport_plan_alertTitle))
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pIntent)
                .setChannelId(CHANNEL_ID)
                .setWhen(new Date().getTime())
                .setDefaults(1)
                .setContentTitle(context.getString(R.string.sport_plan_alertTitle))
                .setContentText(isLastDayFinish?"嗨，快来完成今日运动计划吧\ud83d\udc81\ud83c\udffb\u200d\u2640\ufe0f" :"不要松懈\ud83d\udcaa ，今日还没训练呢！")
                .build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The analytics hook runs before any check, so ignored broadcasts are reported too. A null
        // intent, a null action or a disabled setting all end here, which includes taps on a
        // notification that was posted before the setting was turned off.
        if (intent == null || intent.getAction() == null || !AppPreferences.isSportPlanAlertEnabled()) {
            return;
        }
        String action = intent.getAction();


        if (action.equals(ACTION_CLICK)) {

            SensorsTracker.getInstance().trackNotificationClick("运动计划提醒");

            cancelNotification(context);

            Intent startIntent = new Intent(context, CydeTorHomeActivity.class);
            // A receiver's context is not an Activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startIntent);

        } else if (action.equals(ACTION_ALERT)) {

            // An alert without extras is dropped before anything is shown. With extras present,
            // the flag falls back to false if its key is missing.
            if (intent.getExtras() == null) {
                return;
            }
            showNotification(context, intent.getBooleanExtra(EXTRA_IS_LAST_DAY_FINISH, false));

            // The notification is already posted at this point, so it still shows when the stored
            // list is empty or cannot be parsed.
            String alertStr = AppPreferences.getSportPlanAlertList();

            if (StringUtils.isEmpty(alertStr)) {
                return;
            }

            List<SportPlanAlertBean> alertBeans = JSON.parseArray(alertStr, SportPlanAlertBean.class);

            if (alertBeans == null) {
                return;
            }

            // mark the first pending alert as shown and schedule the one after it
            for (int i = 0; i < alertBeans.size(); i++) {
                // Example: with three entries where the first is already shown, i = 1 is marked
                // and saved and entry 2 is scheduled. If the pending entry is the last one, it is
                // marked and nothing more is scheduled. If every entry is already shown, the loop
                // saves nothing.
                if (!alertBeans.get(i).isHasShown()) {

                    alertBeans.get(i).setHasShown(true);

                    // The list is saved before the next alert is scheduled, so the stored state
                    // already shows this entry as handled.
                    AppPreferences.setSportPlanAlertList(JSON.toJSONString(alertBeans));

                    // If the next entry is null, the chain stops and no further alert is
                    // scheduled.
                    if (i +1 < alertBeans.size() && (alertBeans.get(i + 1) != null)) {
                        TrainNotifyHelper.scheduleAlert(context, alertBeans.get(i + 1));
                    }
                    break;
                }
            }

        }

    }
}
