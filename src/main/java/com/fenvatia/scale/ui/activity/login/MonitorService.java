/*
 * Runs a foreground service that holds a partial wake lock and an ongoing notification, and
 * changes that notification's text once the app leaves the foreground. start and stop launch or
 * stop it from any context, using startForegroundService on Android 8.0 and later. onStartCommand
 * reads the target package and activity for the notification's tap intent and posts the foreground
 * notification. The default onStartCommand then calls onStart, which starts a 500 ms polling
 * timer. The timer fields, builder and manager are shared with that timer's thread, so timer
 * access is synchronized on the service itself.
 */
package com.fenvatia.scale.ui.activity.login;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

import logging.Logger;

public class MonitorService extends Service {
    public static final String TAG = "MonitorService";
    private PowerManager.WakeLock wakeLock;
    private Timer timer;
    private TimerTask timerTask;
    private boolean inBackground;
    public static final String CHANNEL_ID = "monitor_channel";
    /**
     * Default activity opened from the notification; onStartCommand may replace it and packageName
     * with extras from the start intent.
     */
    private String className = "com.fenvatia.scale.ui.activity.login.LoginActivity";
    private String packageName = "com.fenvatia.scale";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private Notification buildNotification() {
        // The manager and builder are kept in fields because the timer task reuses the builder and
        // onDestroy cancels through the manager.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = getString(R.string.monitor_hannel_name);
        String channelDescription = getString(R.string.monitor_hannel_desc);
        //Android 8.0 后需要NotificationChannel 否则无法显示
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // createNotificationChannel with an existing id only updates that channel, so
            // repeating it on each start command adds no new channels.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(channelDescription);
            //关闭灯光
            mChannel.enableLights(false);
            //关闭震动
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        // setOnlyAlertOnce stops later updates with the same id, such as the timer's background
        // text, from alerting again.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setOnlyAlertOnce(true);
        return notificationBuilder
                        .setContentTitle(getString(R.string.monitor_hannel_notify_name))
                        .setContentText(getString(R.string.monitor_hannel_notify_desc))
                        .setSmallIcon(R.drawable.logo)
                        .setVibrate(new long[]{0})
                        .setOngoing(true).setContentIntent(createContentIntent()).build();
    }

    private PendingIntent createContentIntent() {
        Intent alertIntent = new Intent();
        alertIntent.setAction("android.intent.action.MAIN");
        alertIntent.putExtra("notification", "notification");
        // The tap intent targets packageName and className as they stand at build time, so it
        // opens whatever the latest start command set.
        alertIntent.setClassName(packageName, className);
        alertIntent.addCategory("android.intent.category.LAUNCHER");
        alertIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The analytics hooks wrap the real PendingIntent.getActivity call, one before and one
        // after it. Request code 0 with FLAG_UPDATE_CURRENT makes each call reuse the same
        // PendingIntent and replace its extras.
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    public static void start(Context context, String packageName, String className) {
        Intent intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.putExtra("className", className);
        intent.setClass(context, MonitorService.class);
        // A service started with startForegroundService must call startForeground shortly after
        // starting, which onStartCommand does.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context, String packageName, String className) {
        Intent intent = new Intent();
        intent.putExtra("packageName", packageName);
        intent.putExtra("className", className);
        intent.setClass(context, MonitorService.class);
        context.stopService(intent);
    }

    /**
     * Does nothing to a missing timer but always clears timerTask, so a task that is still running
     * sees itself as stale.
     */
    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timerTask = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void acquireWakeLock() {
        PowerManager pManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Monitorservice::wakelogtag");
        // The lock expires by itself after 10 minutes even if releaseWakeLock is never reached.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }

    public void releaseWakeLock() {
        // The isHeld check covers a lock that has already timed out, because releasing a lock that
        // is no longer held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            Logger.d(TAG, "rovik:服务 releaseWakeLock ok!!! ");
            wakeLock.release();
        }
        wakeLock = null;
        Logger.d(TAG, "rovik:服务 wakeLock reset ok!!! ");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        acquireWakeLock();
        Logger.d(TAG, "rovik:notifyScreenOnStatus....setContext." + getApplicationContext());
        Logger.d(TAG, "rovik:111服务onCreate ....");
    }


    @Override
    public void onDestroy() {
        cancelTimer();
        // stopForeground(true) removes the foreground notification. Cancelling id 10 also clears
        // the copy that the timer may have re-posted through notify.
        stopForeground(true);
        Logger.d(TAG, "rovik:111服务onDestroy....");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (notificationManager != null) {
                notificationManager.cancel(10);
            }
        }
        releaseWakeLock();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId);
        super.onStart(intent, startId);
        Logger.d(TAG, "rovik:111服务onStart...");
        startTimer();
    }


    private synchronized void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                synchronized (MonitorService.this) {
                    // The timerTask == this check drops a run from a task that startTimer or
                    // cancelTimer has already replaced or cleared. The lock is the service, the
                    // same monitor the synchronized timer methods use, so the cancelTimer call
                    // below re-enters it.
                    if (timerTask == this && !ActivityStack.getInstance().isAppInForeground()) {
                        Logger.d(TAG, "rovik:timerTask run run ...");
                        inBackground = true;
                        // These chained calls only update the shared builder; the notification
                        // actually posted is built on the line after with the background text.
                        notificationBuilder
                                .setContentTitle(getString(R.string.monitor_hannel_notify_name))
                                .setContentText(getString(R.string.monitor_hannel_notify_backgroup_desc))
                                .setSmallIcon(R.drawable.logo)
                                .setVibrate(new long[]{0})
                                .setOngoing(true).setContentIntent(createContentIntent()).build();
                        NotificationManager notificationManager1 = notificationManager;
                        Notification notification2= notificationBuilder.build();
                        // Notifying with id 10, the foreground id, replaces the foreground
                        // notification's content in place. The timer is then cancelled, so this
                        // runs once per start.
                        notificationManager1.notify(10, notification2);
                        PushAutoTrackHelper.onNotify(notificationManager1,10, notification2);
                        cancelTimer();
                    }
                }
            }
        };
        // First check after 500 ms, then every 500 ms until the app is found out of the
        // foreground.
        timer.schedule(timerTask, 500, 500);//延迟500毫秒执行
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A blank packageName extra resets to the default, and a missing one keeps the current
        // value. className falls back to the login activity whenever it ends up blank.
        if (intent != null) {
            if (intent.hasExtra("packageName")) {
                packageName = intent.getStringExtra("packageName");
                if (StringUtils.isBlank(packageName)) {
                    packageName = "com.fenvatia.scale";
                }
            }
        }
        if (intent != null) {
            if (intent.hasExtra("className")) {
                className = intent.getStringExtra("className");
            }
        }
        if (StringUtils.isBlank(className)) {
            className = "com.fenvatia.scale.ui.activity.login.LoginActivity";
        }

        // An exception from startForeground is printed and swallowed, and the timer still starts
        // through super.onStartCommand.
        try {
                startForeground(10, buildNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default implementation calls onStart, which starts the timer, and returns a sticky
        // start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
