/*
 * Runs step counting as a foreground service. onCreate takes a partial wake lock, arms a 12-minute
 * exact alarm that restarts the service, and starts a StepCounter whose listener rewrites the
 * ongoing notification and broadcasts counts for RunningStepReceiver. Each onStartCommand promotes
 * the service to the foreground. Alarm starts re-arm the alarm, while other starts push the
 * current count through the binder that onBind creates. The notification builder and manager are
 * set together in buildNotification, and step updates reach the notification and broadcasts only
 * after that has run. onDestroy removes the notification, stops the counter, clears a live binder
 * and releases the wake lock.
 */
package com.fenvatia.runningmodule.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.service.running.RunningStepReceiver;
import com.fenvatia.runningmodule.service.step.StepCounter;
import com.fenvatia.runningmodule.service.step.StepListener;

public class SportStepService extends Service {


    public static final String LOG_TAG = "upgrade";

    public static final String CHANNEL_ID = "step_channel";
    public static final int NOTIFICATION_ID = 0x0002;
    /**
     * Created and started in onCreate and never reset to null, so the null checks on it only
     * matter before onCreate has run.
     */
    private StepCounter stepCounter;//countSteps
    private PowerManager.WakeLock wakeLock;

    /**
     * Binder from the most recent onBind, which replaces any earlier one; null until the first
     * bind.
     */
    private SportServiceBinder remoteService;

    /**
     * Total last reported through onInitStep; syncStepToRemote sends it only when stepCounter is
     * null.
     */
    private int currentStep;

    /**
     * Set only by buildNotification, together with notificationManager; onUpdateStep skips all
     * work while it is null.
     */
    private NotificationCompat.Builder notificationBuilder;

    private NotificationManager notificationManager;

    private Notification buildNotification() {
        // Kept in a field because onUpdateStep and cancelNotification use the same manager later.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = getString(R.string.channel_name);
        String channelDescription = getString(R.string.channel_description);


        // Tapping the notification opens the app's launch activity; request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
        Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.fenvatia.scale");
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pintent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pintent, this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationChannel mChannel = null;

        // Channels exist only from Android 8.0; creating a channel whose ID already exists keeps a
        // single channel, so calling this again does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(channelDescription);
            mChannel.enableLights(false); // 闪光
            mChannel.enableVibration(false); //是否需要震动
            notificationManager.createNotificationChannel(mChannel);
        }

        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        // An ongoing notification cannot be swiped away by the user.
        notificationBuilder.setOngoing(true);

        notificationBuilder.setContentIntent(pintent);
        // This placeholder text is replaced by the count on the first onUpdateStep;
        // setOnlyAlertOnce keeps later updates from alerting again.
        Notification notification = notificationBuilder
                .setContentTitle("好轻计步器")
                .setContentText("当前还没有步数")
                .setSmallIcon(R.drawable.logo)
                .setVibrate(new long[]{0})
                .setOnlyAlertOnce(true)
                .build();

        RunLog.log(LOG_TAG, "jdoe:the create createNotificationChannel ok!!! mChannel:" + mChannel);


        return notification;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        RunLog.setContext(getApplicationContext());


        // The partial wake lock keeps the CPU running with the screen off and is held without a
        // timeout until onDestroy releases it.
        acquireWakeLock();

        RunLog.log(LOG_TAG, "jdoe:notifyScreenOnStatus...." + "setContext." + getApplicationContext());
        // 启动定时器，12分钟后再次启动服务
        startAlarm();
        RunLog.log(LOG_TAG, "jdoe:11111 SportStepService 服务onCreate ....");

        // Started after the alarm is armed; the listener's notification updates still wait until
        // onStartCommand has built the notification.
        initStepCounter();

    }

    @Override
    public void onDestroy() {
        RunLog.log(LOG_TAG, "jdoe:服务 onDestroy start。。。。。。 ");
        cancelNotification();
        stopStepCounter();

        // clear() is sent only to a binder that onBind created and that is still alive.
        if (remoteService != null && remoteService.asBinder().isBinderAlive()) {
            RunLog.log(LOG_TAG, "jdoe:服务 binder clear()。。。。。。 ");
            remoteService.clear();
        }
        releaseWakeLock();
        RunLog.log(LOG_TAG, "jdoe:服务 onDestroy ok!!! ");
    }

    private void cancelNotification() {
        // stopForeground(true) removes the notification; the explicit cancel also clears it by ID,
        // but only once buildNotification has set the manager.
        stopForeground(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (notificationManager != null) {
                RunLog.log(LOG_TAG, "jdoe:服务 mNotificationManager cancel。。。。。。 ");
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }

    }

    private void startForegroundNotification() {
        // The first call goes through buildNotification, which also fills notificationManager;
        // both fields must be set before onUpdateStep can post anything.
        Notification notification = notificationBuilder != null ? notificationBuilder.build() : buildNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the foreground service type is passed explicitly as data sync.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Runs on every start, alarm restarts included; once built, the builder is reused so the
        // shown count stays.
        startForegroundNotification();
        // Alarm restarts carry fromType 1000 and schedule the next alarm. A start without the extra,
        // including a sticky restart with a null intent, pushes the current count to the bound
        // binder.
        if (intent != null && intent.hasExtra("fromType")) {
            // A fromType other than 1000 falls through both branches, so such a start neither
            // re-arms the alarm nor syncs the count.
            final int i = intent.getIntExtra("fromType", 0);
            if (i == 1000) {
                // 每次闹钟提醒都去启动一次服务
                RunLog.log(LOG_TAG, "jdoe:2222 SportStepService 服务onStartCommand ...." + "fromType == " + " " + i);
                startAlarm();
            }
        } else {
            syncStepToRemote();
            RunLog.log(LOG_TAG, "jdoe:2222 SportStepService 服务onStartCommand ....");
        }

        // The inherited result is START_STICKY, which lets the system restart the service with a
        // null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    // 远程桥梁,使用跨进程进行数据交换
    private void syncStepToRemote() {
        //首次开启服务时，手机在该时段已走的步数
        RunLog.log(LOG_TAG, "jdoe:postInitStep 。。。。。");
        // Nothing is sent until onBind has created a binder; the second postStep argument is
        // always 0 here.
        if (remoteService != null && remoteService.asBinder().isBinderAlive()) {
            if (stepCounter != null) {
                RunLog.log(LOG_TAG, "jdoe:postInitStep getCurrentStep :" + stepCounter.getCurrentStep() + " 步数！");
                remoteService.postStep(stepCounter.getCurrentStep(), 0);
            } else {
                RunLog.log(LOG_TAG, "jdoe:postInitStep " + currentStep + " 步数！");
                remoteService.postStep(currentStep, 0);
            }

        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind makes a new binder whose callback asks the counter to refresh; the lambda
        // reads stepCounter when it runs, not when it is created.
        remoteService = new SportServiceBinder(() -> {
            if (stepCounter != null) {
                stepCounter.refreshStep();
            }
        });

        // onCreate runs before onBind, so the counter normally exists here and gets the new
        // binder.
        if (stepCounter != null) {
            stepCounter.setBinder(remoteService);
        }

        RunLog.log(LOG_TAG, "jdoe: 33333 SportStepService 服务onBind ....");
        return remoteService;
    }


    /**
     * Keeps the self-restart chain going: the alarm starts this service with fromType 1000, and
     * onStartCommand then calls this method again.
     */
    public void startAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, SportStepService.class);
        // An equal intent and request code 0 yield the same PendingIntent on each call, so each
        // new alarm replaces the pending one rather than adding a second.
        intent.putExtra("fromType", 1000);
        PushAutoTrackHelper.hookIntentGetService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pintent1 = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetService(pintent1, this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 12 × 60 × 1000 = 720000 ms, counted from the current wall-clock time because RTC_WAKEUP
        // is used.
        long duration = 12 * 60 * 1000;
        long triggerAtTime = System.currentTimeMillis() + duration;
        // Android 6.0+ uses setExactAndAllowWhileIdle so the alarm also fires in Doze; from 4.4,
        // plain set may be batched, hence setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pintent1);
            RunLog.log(LOG_TAG, "jdoe:startAlarm context CODES.M...." + triggerAtTime);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, pintent1);
            RunLog.log(LOG_TAG, "jdoe:startAlarm context CODES.KITKAT...." + triggerAtTime);
        } else {
            RunLog.log(LOG_TAG, "jdoe:startAlarm context CODES........." + triggerAtTime);
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pintent1);
        }
    }

    public void acquireWakeLock() {
        RunLog.log(LOG_TAG, "jdoe:服务 acquireWakeLock ok!!! ");
        PowerManager powerManager = (PowerManager) SportStepService.this.getSystemService(Context.POWER_SERVICE);

        int mFlags = PowerManager.PARTIAL_WAKE_LOCK;
        wakeLock = powerManager.newWakeLock(mFlags, "Sportservice::wakelogtag");
        wakeLock.acquire();
    }


    public void releaseWakeLock() {
        // Releasing a lock that is not held throws, hence the isHeld check; the field is cleared
        // either way.
        if (wakeLock != null && wakeLock.isHeld()) {
            RunLog.log(LOG_TAG, "jdoe:服务 releaseWakeLock ok!!! ");
            wakeLock.release();
        }
        wakeLock = null;
        RunLog.log(LOG_TAG, "jdoe:服务 wakeLock null!!! ");
    }


    private void initStepCounter() {
        stepCounter = new StepCounter(getApplicationContext());
        stepCounter.start();

        // onInitStep stores and broadcasts the full total, while onUpdateStep refreshes the
        // notification and broadcasts the change.
        stepCounter.setStepListener(new StepListener() {
            @Override
            public void onInitStep(int step) {
                RunLog.log(LOG_TAG, "jdoe:initStep initStep  ...." + step);
                currentStep = step;
                broadcastAllSteps(step);
            }

            @Override
            public void onUpdateStep(int step) {
                // Until buildNotification has run, an update is dropped entirely, broadcast
                // included.
                if (notificationBuilder != null) {
                    RunLog.log(LOG_TAG, "jdoe:updateStep updateStep  ...." + step);
                    notificationBuilder
                            .setContentTitle(step + "步")
                            .setContentText("今日总步数")
                            .setSmallIcon(R.drawable.logo)
                            .setVibrate(new long[]{0})
                            .setOnlyAlertOnce(true)
                            .build();
                    NotificationManager manager = notificationManager;
                    Notification notification1 = notificationBuilder.build();
                    // Posting under NOTIFICATION_ID replaces the foreground notification in place
                    // rather than adding a second one.
                    manager.notify(NOTIFICATION_ID, notification1);
                    PushAutoTrackHelper.onNotify(manager, NOTIFICATION_ID, notification1);

                    broadcastStepChange(step);
                }
            }
        });
    }

    private void broadcastStepChange(int step) {
        // RunningStepReceiver registers for this action and reads the matching extra.
        Intent intent = new Intent(RunningStepReceiver.StepActions.ACTION_STEP_CHANGE);
        intent.putExtra(RunningStepReceiver.StepExtras.EXTRA_STEP_VALUE, step);
        getApplicationContext().sendBroadcast(intent);
    }

    private void broadcastAllSteps(int step) {
        // The total from onInitStep travels under its own action and extra key, separate from step
        // changes.
        Intent intent = new Intent(RunningStepReceiver.StepActions.ACTION_STEP_INIT_CHANGE);
        intent.putExtra(RunningStepReceiver.StepExtras.EXTRA_ALL_STEP_VALUE, step);
        getApplicationContext().sendBroadcast(intent);
    }

    private void stopStepCounter() {
        if (stepCounter != null) {
            RunLog.log(LOG_TAG, "jdoe:SportStepService 服务 stopCounter onDestory。。。。。 ");
            stepCounter.stop();
        }
    }
}
