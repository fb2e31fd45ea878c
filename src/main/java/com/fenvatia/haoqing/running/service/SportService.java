/*
 * Runs workout tracking as a foreground service. onCreate holds a partial wake lock, sets up the
 * shared RunContext and RunningServer, schedules a one-shot alarm that restarts this service, and
 * registers step and screen receivers. Every start re-posts the foreground notification. Starts
 * without a "fromType" extra call postInitRunning, which loads the latest stored record and then
 * either finishes a stale run offline, reports the run to the bound client and restores it, or
 * falls back to checkAutoStopState. Client reports and the restore need the binder created in
 * onBind, and onDestroy undoes the setup.
 */
package com.fenvatia.haoqing.running.service;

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
import androidx.core.app.ServiceCompat;

import androidx.annotation.NonNull;

import app.calorie.CalorieCalculator;


import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.RunningScreenReceiver;
import com.fenvatia.haoqing.running.service.running.RunningStepReceiver;

import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import app.permission.PermissionHelper;

import observer.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.running.RunContext;
import app.running.RunningServer;

import java.util.concurrent.TimeUnit;

public class SportService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "sport_channel";
    /**
     * Created anew in each onBind and null until a client binds; every use checks that it is
     * non-null and its binder is alive.
     */
    public SportBinder binder;
    public RunningScreenReceiver screenReceiver;
    public RunningStepReceiver stepReceiver;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public static final String TAG = "upgrade";
    public Intent alarmIntent;
    public AlarmManager alarmManager;
    /**
     * Kept so onDestroy can cancel the restart alarm that startAlarm scheduled.
     */
    public PendingIntent alarmPendingIntent;
    /**
     * Set in onCreate; postInitRunning treats calls within 3000 ms of it as one burst of starts.
     */
    public long lastStartTime;
    /**
     * Handle of the one-second reset timer from postInitRunning; timerTick counts its emissions
     * and postNum counts calls accepted inside the burst window.
     */
    public Disposable timerDisposable;
    public int timerTick;
    public int postNum;
    /**
     * Held from onCreate until releaseWakeLock in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        RunLogHelper.init(getApplicationContext());
        acquireWakeLock();
        RunContext.setAppContext(getApplicationContext());
        RunLogHelper.logInfo(TAG, "jdoe:notifyScreenOnStatus....setContext." + getApplicationContext());
        RunContext.setStepMonitorEnabled(false);
        // RunningServer is a process-wide singleton and must be initialised here, because the
        // platform calls onStartCommand, and so postInitRunning, only after onCreate.
        RunningServer.getInstance().initServer(getApplicationContext());
        startAlarm();
        // Opens the burst window for postInitRunning; postNum starts at zero so the first call
        // inside it is accepted.
        lastStartTime = System.currentTimeMillis();
        postNum = 0;
        // Registered once per service instance; onDestroy unregisters both.
        stepReceiver =new RunningStepReceiver(getApplicationContext());
        stepReceiver.registerReceiver();
        screenReceiver =new RunningScreenReceiver(getApplicationContext());
        screenReceiver.register();

        RunLogHelper.logInfo(TAG, "jdoe:111服务onCreate ....");
    }

    /**
     * 锁屏情况下增加锁，不要给cpu休眠
     */
    public void acquireWakeLock() {
        RunLogHelper.logInfo(TAG, "jdoe:服务 acquireWakeLock ok!!! ");
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial lock keeps only the CPU running; it has no timeout, so the device cannot sleep
        // again until releaseWakeLock runs.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Sportservice::wakelogtag");
        wakeLock.acquire();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces the previous binder and passes the new one to RunningServer, so the
        // server and this service refer to the same, newest binder.
        binder = new SportBinder();
        RunningServer.getInstance().setSportBinder(binder);
        RunLogHelper.logInfo(TAG, "jdoe: 33333服务onBind ....");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Called on every start, alarm restarts included, because a service started in the
        // foreground must call startForeground promptly or the platform stops it.
        startForegroundNotification();
        // The restart alarm sets fromType to 1000, so those starts only refresh the notification;
        // a start without the extra, or with a null intent, runs the run check.
        if (intent != null && intent.hasExtra("fromType")) {
            int fromType = intent.getIntExtra("fromType", 0);
            if (fromType == 1000) {
                RunLogHelper.logInfo(TAG, "jdoe:2222服务onStartCommand ....fromType ==  " + fromType);
            }
        } else {
            postInitRunning();
            RunLogHelper.logInfo(TAG, "jdoe:2222服务onStartCommand ....");

        }
        // The default result is sticky: the system recreates the service after a kill and delivers
        // a null intent, which takes the postInitRunning branch.
        return super.onStartCommand(intent, flags, startId);
    }

    public final void postInitRunning() {
        RunLogHelper.logInfo(TAG, "jdoe:postInitRunning 。。。。。");
        // No query is possible without user info; SportStepBinder.postUserInfo is what sets it in
        // RunContext.
        if (RunContext.getUserInfo() == null) {
            RunLogHelper.logInfo(TAG, "jdoe:postInitRunning getUserInfo == null,Error Error!!!");
            return;
        }
        // Inside the first 3000 ms after onCreate, one call runs and later calls return until the
        // timer resets postNum; after the window, every call runs.
        if (System.currentTimeMillis() - lastStartTime < 3000) {
            if (postNum > 0) {
                RunLogHelper.logInfo(TAG, "jdoe:postInitRunning systemtime - System.currentTimeMillis() < 3000。。。。。。"+postNum);
                return;
            }
            RunLogHelper.logInfo(TAG, "jdoe:postInitRunning postNum = " + postNum);
            postNum++;
            timerTick = 0;

            // interval(0, 1) emits at 0, 1, 2 and 3 s; timerTick goes 0, 1, 2, 3, and at the
            // fourth emission (tick 3) the timer is disposed and postNum is reset, about 3 s after
            // this call.
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(new HttpObserver<Long>() {
                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    timerDisposable = disposable;
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    // dispose 计数器
                    if (timerTick == 3 && timerDisposable != null && !timerDisposable.isDisposed()) {
                        timerDisposable.dispose();
                        postNum = 0;
                        RunLogHelper.logInfo(TAG, "jdoe:postInitRunning resetNumDisposable resetNumDisposable postNum:" + postNum);
                    }
                    timerTick++;
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
        //启动service 判断是否是一个正在进行中的运动
        RunningServer.getInstance().queryLatestRecord()
                .delay(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<RunRecordBean, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@NonNull RunRecordBean recordBean) throws Exception {
                        // A null record becomes an error, which reaches onError below and ends in
                        // checkAutoStopState.
                        if (recordBean != null) {
                            if (binder != null && binder.asBinder().isBinderAlive()) {
                                RunLogHelper.logInfo(TAG,  "jdoe:postInitRunning ,正在跑步数据:" + recordBean);
                                boolean isRunning = RunningServer.getInstance().isRunning();

                                // Epoch seconds, the unit the comparison below uses for the
                                // record's timestamp.
                                int systemTime = (int) (System.currentTimeMillis() / 1000);

                                // Example: timestamp 1000, duration 600 and now 7100 give 7100 -
                                // 1000 - 600 = 5500 > 5400, so the record goes to offline
                                // handling. A timestamp of zero or less, or one later than now,
                                // always takes the notify branch.
                                if (recordBean.getTimestamp() > 0
                                        && systemTime > recordBean.getTimestamp()
                                        && systemTime - recordBean.getTimestamp() - recordBean.getDuration() > 5400) {//被杀死后拉活，已经超过90分钟暂停时间
                                    RunLogHelper.logInfo(TAG,  "jdoe:postInitRunning ,被杀死后拉活，已经超过90分钟暂停时间 ....... " + recordBean+" recordBean.getTimestamp():" +recordBean.getTimestamp()+" systemTime:"+systemTime);
                                    return RunningServer.getInstance().handleOfflineData(recordBean);
                                } else {
                                    // The bound client receives the record's timestamp, its user
                                    // id and whether RunningServer already has a run active.
                                    binder.notifyRunningCallBack(recordBean.getTimestamp(), recordBean.getUserId(), isRunning);
                                }

                            } else {
                                RunLogHelper.logInfo(TAG,  "jdoe:postInitRunning ,binder error 1111 !!!!!!! ");
                            }
                            // The record still goes downstream when no live binder exists, but
                            // onNext then does nothing with it.
                            return Observable.just(recordBean);
                        } else {
                            return Observable.error(new Throwable("recordBean is null"));
                        }
                    }
                })
                .delay(400, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {
                    @Override
                    public void onNext(RunRecordBean recordBean) {
                        if (recordBean != null) {
                            if (binder != null && binder.asBinder().isBinderAlive()) {
                                boolean isRunning = RunningServer.getInstance().isRunning();
                                RunLogHelper.logInfo(TAG,  "jdoe:postInitRunning ,正在跑步数据 startTimerByRecord1: isrunning:" + isRunning + " ：" + "bean：" + recordBean);
                                // A run already active in RunningServer is kept; only an idle
                                // server is restored from the stored record.
                                if (isRunning) {
                                    return;
                                }
                                RunningServer.getInstance().restoreRunFromRecord(recordBean);
                            }

                        } else {
                            RunLogHelper.logInfo(TAG,  "jdoe:postInitRunning ,正在跑步数据 binder error 22222!!!!!!! ");
                            checkAutoStopState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RunLogHelper.logError(TAG, "jdoe:postInitRunning error22！" + e.getMessage());
                        // On any error, the null-record case included, an active run is released
                        // before the auto-stop check.
                        if (RunningServer.getInstance().isRunning()) {
                            RunningServer.getInstance().releaseResources();
                            RunLogHelper.logError(TAG, "jdoe:postInitRunning error ！onDestory!");
                        }
                        checkAutoStopState();
                    }
                });


    }

    /**
     * Reads the user's latest local record and, if a client is bound, reports it as an automatic
     * stop: code 0 when both distance and duration pass CalorieCalculator's checks, -1 otherwise.
     * The user id is read straight from RunContext, so user info must be set before this is
     * called.
     */
    public final void checkAutoStopState() {
        Context context = RunContext.getAppContext();
        new RunningRepository()
                .getLatestLocalRecord(context, RunContext.getUserInfo().getUserId())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleDisposableObserver<RunRecordBean>(context) {
                    @Override
                    public void onNext(RunRecordBean recordBean) {
                        JSON.toJSONString(recordBean);
                        // Without a live binder the record is loaded but nothing is reported.
                        if (binder != null && binder.asBinder().isBinderAlive()) {
                            RunLogHelper.logInfo(TAG, "jdoe:checkAutoStopState ,自动结束数据:" + recordBean);
                            if (CalorieCalculator.isDistanceValid(recordBean.getDistance())
                                    && CalorieCalculator.isDurationValid(recordBean.getDuration())) {
                                binder.notifyAutoMatic(0,
                                        recordBean.getTimestamp(), recordBean.getUserId());
                                RunLogHelper.logInfo(TAG, "jdoe:checkAutoStopState notifyAutoMatic 0000000.....");
                            } else {
                                binder.notifyAutoMatic(-1
                                        , recordBean.getTimestamp(), recordBean.getUserId());
                                RunLogHelper.logInfo(TAG, "jdoe:checkAutoStopState notifyAutoMatic -1-1-1-1-1.....");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RunLogHelper.logError(TAG,"jdoe:checkAutoStopState ,onError:"+e.getMessage());
                    }
                });
    }

    public final Notification buildNotification() {
        // Stored in the field so cancelNotification can use the same manager later.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = getString(R.string.channel_name_sport);
        String description = getString(R.string.channel_description_sport);
        Intent notificationIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.fenvatia.scale");
        // Android 12 and later require every PendingIntent to state its mutability;
        // FLAG_UPDATE_CURRENT updates an existing intent with request code 0 rather than making a
        // second one.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, notificationIntent, flag);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flag);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent,this, 0, notificationIntent, flag);
        NotificationChannel mChannel = null;
        // Channels exist only from Android 8. Creating one again with the same id changes only its
        // name and description and keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce with the
        // zero vibration pattern keeps repeated posts on every start quiet.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentIntent(pendingIntent);
        Notification mNotification = notificationBuilder.setContentTitle("示例运动")
                .setContentText("示例运动 正在记录你的运动")
                .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
                .setVibrate(new long[]{0L})
                .setOnlyAlertOnce(true)
                .build();
        RunLogHelper.logInfo(TAG, "jdoe:the create createNotificationChannel ok!!! mChannel:" + mChannel);

        return mNotification;
    }

    public final void startForegroundNotification() {
        // Android 10 and later reject the location type unless the service declares it in the
        // manifest; ServiceCompat drops the type on older versions.
        ServiceCompat.startForeground(this,
                NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);

    }

    public final void cancelNotification() {
        // The explicit cancel uses the manager stored by buildNotification, which stays null if no
        // start ever built the notification.
        stopForeground(true);
        if (notificationManager != null) {
            RunLogHelper.logInfo(TAG, "jdoe:服务 mNotificationManager cancel。。。。。。 ");
            notificationManager.cancel(NOTIFICATION_ID);
        }

    }

    /**
     * 释放wakeLock
     */
    public void releaseWakeLock() {
        // Releasing a lock that is not held throws, hence the isHeld check; the field is then set
        // to null, so a second call does nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            RunLogHelper.logInfo(TAG, "jdoe:服务 releaseWakeLock ok!!! ");
            wakeLock.release();
        }
        wakeLock = null;
        RunLogHelper.logInfo(TAG, "jdoe:服务 wakeLock null!!! ");
    }

    @Override
    public void onDestroy() {
        RunLogHelper.logInfo(TAG, "jdoe:服务 onDestroy start。。。。。。 ");
        cancelNotification();
        RunningServer.getInstance().releaseResources();
        // The binder exists only if a client ever bound, so it is cleared only then.
        if (binder != null && binder.asBinder().isBinderAlive()) {
            RunLogHelper.logInfo(TAG, "jdoe:服务 binder clear()。。。。。。 ");
            binder.clear();
        }
        releaseWakeLock();
        RunLogHelper.logInfo(TAG, "jdoe:服务 onDestroy ok!!! ");
        if (stepReceiver != null) {
            stepReceiver.unregisterReceiver();
        }
        if (screenReceiver != null) {
            screenReceiver.unregister();
        }

        // Cancelling stops the pending alarm from starting the service again after it is
        // destroyed.
        if (alarmManager != null && alarmPendingIntent != null) {
            alarmManager.cancel(alarmPendingIntent);
        }


    }

    /**
     * 设置定时闹钟，到时重新启动本service
     */
    public void startAlarm() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmIntent = new Intent(this, SportService.class);
        // fromType 1000 marks the start as an alarm restart, which onStartCommand handles as a
        // notification refresh only.
        alarmIntent.putExtra("fromType", 1000);
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PushAutoTrackHelper.hookIntentGetService(this, 0, alarmIntent, flag);
        alarmPendingIntent = PendingIntent.getService(this, 0, alarmIntent, flag);
        PushAutoTrackHelper.hookPendingIntentGetService(alarmPendingIntent,this, 0, alarmIntent, flag);
        //支持在Doze低功耗模式下也能正常触发定时任务
        long wakeUpAtTime = System.currentTimeMillis() + 720000L;
        // Without exact-alarm permission no alarm is set at all; RTC_WAKEUP also wakes the device
        // when it fires.
        if (PermissionHelper.canScheduleExactAlarms(this)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, wakeUpAtTime, alarmPendingIntent);
            RunLogHelper.logInfo(TAG, "jdoe:startAlarm context CODES.M...." + wakeUpAtTime);
        }

    }


}
