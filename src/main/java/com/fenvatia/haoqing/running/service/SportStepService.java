/*
 * Foreground service that keeps a step counter running: onCreate sets up logging, a wake lock, a
 * restart alarm and the StepCounter, whose callbacks store the count in currentStep, redraw the
 * ongoing notification and broadcast it. Bound clients get a SportStepBinder that is also handed
 * to the counter. onStartCommand either re-arms the alarm for alarm restarts or pushes the current
 * count to the binder. All notification calls share id 4393. onDestroy removes the notification,
 * stops the counter, clears the binder and releases the wake lock.
 */
package com.fenvatia.haoqing.running.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;


import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.StepCounterLogger;
import com.fenvatia.haoqing.running.service.step.StepCounter;

import app.permission.PermissionHelper;
import stepcounter.StepChangeListener;

public class SportStepService extends Service {
    public static final String CHANNEL_ID = "step_channel";
    public static final String TAG = "upgrade";
    /**
     * Set by buildNotification and null until the first foreground start, which is why the cancel
     * in stopForegroundNotification is guarded.
     */
    public NotificationManager notificationManager;
    /**
     * Kept so onStepChange can redraw the same notification; while it is null, onStepChange starts
     * the foreground notification instead.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Replaced on each onBind; null until a client binds.
     */
    public SportStepBinder binder;
    public StepCounter stepCounter;
    /**
     * Last count reported by the counter's callbacks; used for the notification title and as the
     * fallback in postInitStep.
     */
    public int currentStep;
    /**
     * Held from onCreate until releaseWakeLock.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * On API 26 and up, creates the channel first. Stores a fresh builder in notificationBuilder
     * and returns a notification titled with the cached count, e.g. currentStep 5230 gives
     * "5230步". Tapping it opens the launch activity of the package named on the next line.
     */
    public final Notification buildNotification() {
        this.notificationManager = (NotificationManager) getSystemService("notification");
        String channelName = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        Intent intentLaunchMainActivity = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.fenvatia.scale");
        // API 31 and up gets a different PendingIntent flag value; startAlarm uses the same pair.
        int pendingIntentFlag = Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, intentLaunchMainActivity, pendingIntentFlag);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intentLaunchMainActivity, pendingIntentFlag);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, intentLaunchMainActivity, pendingIntentFlag);
        // Channels exist only from API 26; recreating an existing channel id does not add a second
        // one, so this can run on every foreground start.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.enableLights(false);
            channel.enableVibration(false);
            this.notificationManager.createNotificationChannel(channel);
        }
        // A new builder on each call, so a notification built here starts again from currentStep
        // and drops whatever onStepChange set on the old builder.
        this.notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        this.notificationBuilder.setOngoing(true);
        this.notificationBuilder.setContentIntent(pendingIntent);
        Notification build = this.notificationBuilder.setContentTitle(this.currentStep + "步").setContentText("今日步数").setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo).setVibrate(new long[]{0}).setOnlyAlertOnce(true).build();
        StepCounterLogger.INSTANCE.logInfo("计步器  初始化通知栏 currentStep:" + this.currentStep);
        return build;
    }

    /**
     * Called on every onStartCommand, and by onStepChange when no builder exists; 4393 is the same
     * id later used by notify and cancel.
     */
    public final void startForegroundNotification() {
        ServiceCompat.startForeground(this, 4393, buildNotification(), 1);
    }

    /**
     * stopForeground(true) removes the notification, and the cancel by id also removes a copy
     * posted through notify.
     */
    public final void stopForegroundNotification() {
        stopForeground(true);
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            RunLogHelper.logInfo(TAG, "tubage:服务 mNotificationManager cancel。。。。。。 ");
            this.notificationManager.cancel(4393);
        }
    }

    /**
     * Sends the count to the bound client, with 0 as the second argument, only while the binder is
     * alive. The counter's own count is preferred; currentStep is used only when no counter
     * exists.
     */
    public final void postInitStep() {
        RunLogHelper.logInfo(TAG, "tubage:postInitStep 。。。。。");
        if (this.binder != null && this.binder.asBinder().isBinderAlive()) {
            StepCounter stepCounter = this.stepCounter;
            if (stepCounter != null) {
                RunLogHelper.logInfo(TAG, "tubage:postInitStep getCurrentStep :" + this.stepCounter.getCurrentStep() + " 步数！");
                this.binder.notifyCallBack(this.stepCounter.getCurrentStep(), 0);
                return;
            }
            RunLogHelper.logInfo(TAG, "tubage:postInitStep " + this.currentStep + " 步数！");
            this.binder.notifyCallBack(this.currentStep, 0);
        }
    }

    /**
     * Can be called more than once: release runs only while the lock is held, and the field is
     * cleared either way.
     */
    public void releaseWakeLock() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            RunLogHelper.logInfo(TAG, "tubage:服务 releaseWakeLock ok!!! ");
            this.wakeLock.release();
        }
        this.wakeLock = null;
        RunLogHelper.logInfo(TAG, "tubage:服务 wakeLock null!!! ");
    }

    /**
     * Sent when the counter reports its initial total, under extra all_step_value; step changes
     * use a different action and the extra step_value.
     */
    public final void broadcastInitStep(int value) {
        Intent intent = new Intent("com.fenvatia.scale.step.initchange");
        intent.putExtra("all_step_value", value);
        getApplicationContext().sendBroadcast(intent);
    }

    public final void broadcastStepChange(int stepValue) {
        Intent stepChangeIntent = new Intent("com.fenvatia.scale.step.change");
        stepChangeIntent.putExtra("step_value", stepValue);
        getApplicationContext().sendBroadcast(stepChangeIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind makes a new binder whose task reloads today's data from the counter, if one
        // exists.
        this.binder = new SportStepBinder(() -> {
            if (this.stepCounter != null) {
                this.stepCounter.reloadTodayData();
            }
        });
        // onCreate runs before onBind, so the counter normally exists here and gets the binder to
        // report through.
        StepCounter stepCounter = this.stepCounter;
        if (stepCounter != null) {
            stepCounter.setBinder(this.binder);
        }
        RunLogHelper.logInfo(TAG, "tubage: 33333 SportStepService 服务onBind ....");
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is initialised first because RunLogHelper drops messages until then.
        RunLogHelper.init(getApplicationContext());
        acquireWakeLock();
        RunLogHelper.logInfo(TAG, "tubage:notifyScreenOnStatus...." + ((Object) "setContext.") + getApplicationContext());
        startAlarm();
        RunLogHelper.logInfo(TAG, "tubage:11111 SportStepService 服务onCreate ....");
        // The counter starts last, after the wake lock is already held.
        initStepCounter();
    }

    @Override
    public void onDestroy() {
        RunLogHelper.logInfo(TAG, "tubage:服务 onDestroy start。。。。。。 ");
        stopForegroundNotification();
        stopCounter();
        if (this.binder != null && this.binder.asBinder().isBinderAlive()) {
            RunLogHelper.logInfo(TAG, "tubage:服务 binder clear()。。。。。。 ");
            this.binder.clear();
        }
        releaseWakeLock();
        RunLogHelper.logInfo(TAG, "tubage:服务 onDestroy ok!!! ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Foreground is started again on each start command, which rebuilds the notification from
        // currentStep.
        startForegroundNotification();
        // Starts carrying fromType come from startAlarm; only value 1000 re-arms the alarm, so
        // each alarm start schedules the next one 12 minutes later. Other fromType values do
        // nothing more, and starts without the extra push the count to the client.
        if (intent != null && intent.hasExtra("fromType")) {
            int fromType = intent.getIntExtra("fromType", 0);
            if (fromType == 1000) {
                RunLogHelper.logInfo(TAG, "tubage:2222 SportStepService 服务onStartCommand ....fromType ==  " + fromType);
                startAlarm();
            }
        } else {
            postInitStep();
            RunLogHelper.logInfo(TAG, "tubage:2222 SportStepService 服务onStartCommand ....");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * One-shot alarm that restarts this service. In this class it is armed from onCreate and again
     * by each alarm restart, and not at all without exact-alarm permission.
     */
    public void startAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
        Intent intent = new Intent(this, SportStepService.class);
        intent.putExtra("fromType", 1000);
        int pendingIntentFlag = Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728;
        PushAutoTrackHelper.hookIntentGetService(this, 0, intent, pendingIntentFlag);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, pendingIntentFlag);
        PushAutoTrackHelper.hookPendingIntentGetService(pendingIntent, this, 0, intent, pendingIntentFlag);
        // 720000 ms puts the trigger 12 minutes after now.
        long triggerTime = System.currentTimeMillis() + 720000;
        // Without exact-alarm permission nothing is scheduled, which ends the restart chain.
        if (PermissionHelper.canScheduleExactAlarms(this)) {
            alarmManager.setExactAndAllowWhileIdle(0, triggerTime, pendingIntent);
            RunLogHelper.logInfo(TAG, "tubage:startAlarm context CODES.M...." + triggerTime);
        }
    }

    public final void initStepCounter() {
        this.stepCounter = new StepCounter(getApplicationContext());
        // Both callbacks update currentStep; onStepInit only broadcasts, while onStepChange also
        // redraws the notification.
        this.stepCounter.setListener(new StepChangeListener() {
            @Override
            public void onStepInit(int step) {
                StepCounterLogger.INSTANCE.logInfo("计步器  刷新通知栏 callback init  currentStep:" + step);
                SportStepService.this.currentStep = step;
                SportStepService.this.broadcastInitStep(SportStepService.this.currentStep);
            }

            @Override
            public void onStepChange(int updateStep) {
                SportStepService.this.currentStep = updateStep;
                StepCounterLogger.INSTANCE.logInfo("计步器  刷新通知栏 callback update currentStep:" + SportStepService.this.currentStep + " notificationBuilder 是否为空：" + (notificationBuilder == null));
                // With a builder, it is updated to the new count, posted under 4393 and broadcast.
                // Without one, a foreground start builds the notification from currentStep, and
                // this change is not broadcast.
                if (notificationBuilder != null) {
                    notificationBuilder.setContentTitle(SportStepService.this.currentStep + "步").setContentText("今日步数").setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo).setVibrate(new long[]{0}).setOnlyAlertOnce(true).build();
                    Notification notification = notificationBuilder.build();
                    notificationManager.notify(4393, notification);
                    PushAutoTrackHelper.onNotify(notificationManager, 4393, notification);
                    SportStepService.this.broadcastStepChange(SportStepService.this.currentStep);
                    return;
                }
                SportStepService.this.startForegroundNotification();
            }

        });
        this.stepCounter.start();
    }

    public final void stopCounter() {
        if (this.stepCounter != null) {
            RunLogHelper.logInfo(TAG, "tubage:SportStepService 服务 stopCounter onDestory。。。。。 ");
            this.stepCounter.stop();
        }
    }

    /**
     * The lock is acquired with no timeout and stays held until releaseWakeLock runs in onDestroy.
     */
    public void acquireWakeLock() {
        RunLogHelper.logInfo(TAG, "tubage:服务 acquireWakeLock ok!!! ");
        PowerManager powerManager = (PowerManager) getSystemService("power");
        this.wakeLock = powerManager.newWakeLock(1, "Sportservice::wakelogtag");
        this.wakeLock.acquire();
    }
}
