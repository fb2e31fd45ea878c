/*
 * Keeps a foreground service running with an ongoing notification that opens a configurable
 * activity, and changes the notification text once the app goes to the background. Callers use
 * startMonitor and stopMonitor, which pass the target package and class as intent extras.
 * onStartCommand reads those extras, posts the notification through startForeground, and its super
 * call runs onStart, which starts a polling timer. startTimer, cancelTimer and the timer task
 * share the timer fields under the service's monitor. A partial wake lock is taken in onCreate and
 * released in onDestroy, together with the timer and the notification.
 */
package com.fenvatia.haoqing.ui.activity.login;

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
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import logging.Logger;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MonitorService extends Service {
    public static final String TAG = "MonitorService";

    public static final String CHANNEL_ID = "monitor_channel";

    public static final int NOTIFICATION_ID = 10;

    private Timer timer;
    private TimerTask timerTask;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private PowerManager.WakeLock wakeLock;

    /**
     * Default target, used until a start intent supplies one; onStartCommand also falls back to
     * these values when an extra is empty.
     */
    private String targetPackage = "com.fenvatia.scale";
    private String targetClassName = LoginMvvmActivity.class.getName();

    private boolean inBackground;


    /**
     * Besides returning the notification, stores the manager and builder in fields that the timer
     * task and onDestroy reuse, so it must run before startTimer. On API 26+ the channel is
     * created on each call; creating a channel whose id already exists updates that channel rather
     * than adding another.
     */
    private Notification createNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = getString(R.string.monitor_hannel_name);
        String description = getString(R.string.monitor_hannel_desc);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setOngoing(true);
        // A vibrate pattern holding a single zero has no vibration time, and setOnlyAlertOnce
        // keeps later updates under the same id from alerting again on this high-importance
        // channel.
        return notificationBuilder
                .setContentTitle(getString(R.string.monitor_hannel_notify_name))
                .setContentText(getString(R.string.monitor_hannel_notify_desc))
                .setSmallIcon(R.drawable.logo)
                .setVibrate(new long[]{0})
                .setOnlyAlertOnce(true)
                .setContentIntent(createContentIntent())
                .build();
    }

    // Opens the configured launcher activity when the notification is tapped.
    private PendingIntent createContentIntent() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.putExtra("notification", "notification");
        // The explicit component makes the intent start exactly targetPackage/targetClassName. The
        // MAIN action, LAUNCHER category and RESET_TASK_IF_NEEDED flag make the tap act like a
        // launcher tap on that activity.
        intent.setClassName(targetPackage, targetClassName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android 12 (S) every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there. With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one
        // PendingIntent and refreshes its extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            flags = PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE;
        }
        // The tracking helper calls before and after getActivity take the same arguments, so all
        // three calls must change together.
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, intent, flags);
        return pendingIntent;
    }

    /**
     * The target component reaches onStartCommand through the packageName and className extras.
     * From Android O the service has to be started with startForegroundService, which obliges it
     * to call startForeground soon after; onStartCommand does this.
     */
    public static void startMonitor(Context context,String targetPackage,String targetClassName){
        try {
            Intent intent = new Intent();
            intent.putExtra("packageName", targetPackage);
            intent.putExtra("className", targetClassName);
            intent.setClass(context, MonitorService.class);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                context.startForegroundService(intent);
            }else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Logger.e(TAG, " startService exception: " + e.getMessage());
        }
    }

    // Polls every 500 ms; once the app is in the background, updates the notification text and stops polling.
    private synchronized void startTimer(){
        // The previous timer is cancelled first, so repeated onStart calls never leave two timers
        // running.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (MonitorService.this) {
                    // The identity check makes a run of a task that cancelTimer has since cleared
                    // or replaced do nothing.
                    if(timerTask == this && ActivityStack.getInstance().isAppInBackground()){
                        Logger.d(TAG,"jdoe:timerTask run run ...");
                        inBackground = true;
                        notificationBuilder
                                .setContentTitle(getString(R.string.monitor_hannel_notify_name))
                                .setContentText(getString(R.string.monitor_hannel_notify_backgroup_desc))
                                .setSmallIcon(R.drawable.logo)
                                .setVibrate(new long[]{0})
                                .setOnlyAlertOnce(true)
                                .setContentIntent(createContentIntent())
                                .build();
                        NotificationManager manager = notificationManager;
                        // The notification is posted again under NOTIFICATION_ID, so it replaces
                        // the foreground notification instead of adding a second one.
                        Notification notification = notificationBuilder.build();
                        manager.notify(NOTIFICATION_ID, notification);
                        PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification);
                        // Cancelling from inside the task ends polling after this run. The
                        // background text is therefore set once per start and is not switched back
                        // when the app returns to the foreground.
                        cancelTimer();
                    }
                }
            }
        };
        // The first check runs after 500 ms, then every 500 ms, until the app is found in the
        // background or the timer is cancelled.
        timer.schedule(timerTask,500,500);
    }

    /**
     * Stopping the service runs onDestroy if it was running.
     */
    public static void stopMonitor(Context context,String targetPackage,String targetClassName){
        Intent intent = new Intent();
        intent.putExtra("packageName", targetPackage);
        intent.putExtra("className", targetClassName);
        intent.setClass(context, MonitorService.class);
        context.stopService(intent);
    }

    /**
     * Synchronized on the same monitor as the task's run, so fields are never cleared in the
     * middle of a check. Clearing timerTask makes any later run of the old task fail its identity
     * check.
     */
    private synchronized void cancelTimer() {
        try {
            if(timer != null){
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        timerTask = null;
    }

    public void acquireWakeLock() {

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Monitorservice::wakelogtag");
        // The timeout is 10 × 60 × 1000 = 600000 ms, so the lock frees itself after ten minutes
        // even if releaseWakeLock is never called.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
    }
    public void releaseWakeLock() {

        // isHeld is checked because the timed lock may already have expired, and releasing a lock
        // that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            Logger.d(TAG, "jdoe:服务 releaseWakeLock ok!!! ");
            wakeLock.release();
        }
        wakeLock = null;
        Logger.d(TAG, "jdoe:服务 wakeLock reset ok!!! ");
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service runs only in started mode.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        acquireWakeLock();
        Logger.d(TAG, "jdoe:notifyScreenOnStatus....setContext."+getApplicationContext());
        Logger.d(TAG,"jdoe:111服务onCreate ....");
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the notification is removed, so the task cannot post it
        // again afterwards.
        cancelTimer();
        stopForeground(true);
        Logger.d(TAG,"jdoe:111服务onDestroy....");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }
        releaseWakeLock();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId);
        super.onStart(intent, startId);
        Logger.d(TAG,"jdoe:111服务onStart...");
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A present but empty packageName falls back to the default. A missing extra keeps the
        // value from an earlier start, because the service instance and its fields persist across
        // start commands.
        if (intent != null && intent.hasExtra("packageName")) {
            targetPackage = intent.getStringExtra("packageName");
            if(StringUtils.isEmpty(targetPackage)){
                targetPackage = "com.fenvatia.scale";
            }
        }
        if (intent != null && intent.hasExtra("className")) {
            targetClassName = intent.getStringExtra("className");
        }
        // Unlike the package check, this fallback runs even when the extra is absent.
        if(StringUtils.isEmpty(targetClassName)){
            targetClassName =  LoginMvvmActivity.class.getName();
        }
        // A failure here is printed and ignored; the timer is still started by the super call
        // below.
        try {
            startForeground(NOTIFICATION_ID,createNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default implementation calls onStart and returns a sticky result, so a killed
        // service may be restarted with a null intent, which the checks above allow for.
        return super.onStartCommand(intent, flags, startId);
    }

}
