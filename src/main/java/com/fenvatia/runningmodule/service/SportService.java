/*
 * Keeps a run recorded while the app's screens may be gone. On creation it holds a partial wake
 * lock, sets up RunningContext and the RunningManager singleton, registers the step and screen
 * receivers, and arms an exact alarm that starts the service again twelve minutes later. Each
 * start command puts the service in the foreground; a start without the alarm's fromType extra
 * then runs postInitRunning, which loads the in-progress record and either resumes it through the
 * binder or, after a gap over 90 minutes, auto-stops it, falling back to checkAutoStopState when
 * nothing can be resumed. The SportBinder made in onBind is shared with RunningManager, and every
 * callback checks that it is alive first. onDestroy undoes what onCreate set up.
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

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningModel;
import com.fenvatia.runningmodule.service.bean.RunRecordBean;
import com.fenvatia.runningmodule.service.running.RunningScreenReceiver;
import com.fenvatia.runningmodule.service.running.RunningStepReceiver;
import com.fenvatia.runningmodule.service.running.RunningManager;
import com.fenvatia.runningmodule.service.running.RunningContext;
import com.fenvatia.runningmodule.service.utils.SportDataUtils;
import com.fenvatia.scale.common.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import unnamed.MapFunction;

public class SportService extends Service {

    public static final String LOG_TAG = "upgrade";
    /**
     * createNotification registers the channel under this id on Android O and later and builds the
     * notification against it, so both uses must match.
     */
    public static final String CHANNEL_ID = "sport_channel";
    /**
     * Shared by startForeground and the cancel in stopForegroundNotification; each start command
     * posts under the same id, so the notification is replaced rather than duplicated.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Assigned in createNotification, so it stays null until the first start command;
     * stopForegroundNotification checks for that.
     */
    private NotificationManager notificationManager;

    /**
     * Created afresh in each onBind and handed to RunningManager; it is null until something
     * binds, so each use first checks it and that its binder is alive.
     */
    private SportBinder binder;

    /**
     *  运动期间需要保持CPU处于唤醒状态
     */
    private PowerManager.WakeLock wakeLock;

    private NotificationCompat.Builder notificationBuilder;

    /**
     * Built in startAlarm; onDestroy cancels the alarm with this same PendingIntent.
     */
    PendingIntent alarmPendingIntent;

    AlarmManager alarmManager;
    Intent alarmIntent;

    /**
     * Both receivers are created and registered in onCreate and unregistered in onDestroy.
     */
    private RunningStepReceiver stepReceiver;
    private RunningScreenReceiver screenReceiver;

    /**
     * Subscription of the one-second ticker that postInitRunning starts; it is disposed on its
     * fourth tick.
     */
    private io.reactivex.disposables.Disposable tickDisposable;

    /**
     * Wall-clock millis taken in onCreate; postInitRunning measures its 3-second window from it.
     */
    private long startTime;


    /**
     * Above 0 once a call inside the first 3 s has started the ticker, which makes later calls in
     * that window return early; the ticker sets it back to 0.
     */
    private int postNum;
    private int tickCount;

    /**
     * 检测是否自动停止数据
     */
    private void checkAutoStopState() {
        // Loads the stored record for the current user from RunningModel and, after a 100 ms
        // delay, tells the binder whether the run qualifies for auto-stop.
        final Context context = RunningContext.getContext();

        new RunningModel().getRunRecord(context, RunningContext.getUserInfo().getUserId())
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribe(new BaseObserver<RunRecordBean>(context) {
                    @Override
                    public void onNext(RunRecordBean recordBean) {
                        JSON.toJSONString(recordBean);
                        // The record arrives asynchronously; if the service was never bound or the
                        // binder died in the meantime, there is no one to notify and the result is
                        // dropped.
                        if (binder == null || !binder.asBinder().isBinderAlive()) {
                            return;
                        }
                        RunLog.debug(LOG_TAG, "runner:checkAutoStopState ,自动结束数据:" + recordBean);

                        // Code 0 is sent only when both distance and duration pass SportDataUtils'
                        // checks; if either fails, -1 is sent. Both cases carry the record's
                        // timestamp and user id.
                        if (SportDataUtils.isValidDistance(recordBean.getDistance()) && SportDataUtils.isValidDuration(recordBean.getDuration())) {
                            binder.notifyAutoStop(0, recordBean.getTimestamp(), recordBean.getUserId());
                            RunLog.debug(LOG_TAG, "runner:checkAutoStopState notifyAutoMatic 0000000.....");
                        } else {
                            binder.notifyAutoStop(-1, recordBean.getTimestamp(), recordBean.getUserId());
                            RunLog.debug(LOG_TAG, "runner:checkAutoStopState notifyAutoMatic -1-1-1-1-1.....");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the binder gets no notifyAutoStop in this
                        // case.
                        RunLog.error(LOG_TAG, "runner:checkAutoStopState ,onError:" + e.getMessage());
                    }
                });

    }

    /**
     * 创建前台服务通知
     */
    private Notification createNotification() {
        // Stays null below Android O, where no channel is made; it is used only in the log line at
        // the end.
        NotificationChannel mChannel = null;
        // Kept in the field so stopForegroundNotification can cancel the notification later.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        CharSequence name = getString(R.string.channel_name_sport);
        String description = getString(R.string.channel_description_sport);

        // Tapping the notification opens the launcher activity of the com.fenvatia.scale package.
        Intent notificationIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.fenvatia.scale");

        // The analytics hooks wrap PendingIntent.getActivity with identical arguments. Request
        // code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and update one PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from Android O on. Importance is high while lights and vibration are
        // off, and creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }


        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        Notification notification;
        notificationBuilder.g0(true);
        notificationBuilder.M(contentIntent);

        // Title and text are fixed strings, and setVibrate gets a one-element pattern of 0 ms.
        notification = notificationBuilder.O("运动助手")
                .N("运动助手 正在记录你的运动")
                .r0(R.drawable.logo)
                .setVibrate(new long[]{0})
                .h0(true).h();

        RunLog.debug(LOG_TAG, "runner:the create createNotificationChannel ok!!! mChannel:" + mChannel);
        return notification;
    }

    private void startForegroundNotification() {
        Notification notification;
        notification = createNotification();

        // From Android Q the service declares the location foreground type; below that the
        // two-argument form without a type is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void stopForegroundNotification() {
        // Passing true drops the notification along with the foreground state, and the cancel
        // below also clears anything still posted under NOTIFICATION_ID.
        stopForeground(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && notificationManager != null) {
            RunLog.debug(LOG_TAG, "runner:服务 mNotificationManager cancel。。。。。。 ");
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private void postInitRunning() {

        RunLog.debug(LOG_TAG, "runner:postInitRunning 。。。。。");

        // Without user info nothing can be restored, so the call returns without even falling back
        // to checkAutoStopState.
        if(RunningContext.getUserInfo() == null) {
            RunLog.debug(LOG_TAG, "runner:postInitRunning getUserInfo == null,Error Error!!!");
            return;
        }

        // Guards the first 3 s after onCreate. Example: with onCreate at t=0, a call at 1 s starts
        // the ticker and goes on, a call at 2 s returns early, and a call at 3.5 s skips this
        // block and proceeds.
        long systemtime = System.currentTimeMillis() - startTime;
        if(systemtime < 3000) {

            if (postNum > 0) {
                RunLog.debug(LOG_TAG, "runner:postInitRunning systemtime - System.currentTimeMillis() < 3000。。。。。。" + postNum);
                return;
            }

            RunLog.debug(LOG_TAG, "runner:postInitRunning postNum = " + postNum);

            postNum++;

            tickCount = 0;

            // Ticks fire at 0, 1, 2 and 3 s after subscribing; the fourth, seen with tickCount 3,
            // disposes the ticker and clears postNum so later calls are no longer blocked.
            Observable.interval(0L, 1L, TimeUnit.SECONDS).
                    subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
                            tickDisposable = d;
                        }

                        @Override
                        public void onNext(@NotNull Long tick) {
                            if(tickCount == 3) {
                                if(tickDisposable != null && !tickDisposable.isDisposed()){
                                    tickDisposable.dispose();

                                    postNum = 0;
                                    RunLog.debug(LOG_TAG,
                                            "runner:postInitRunning resetNumDisposable resetNumDisposable postNum:" + postNum);
                                }
                            }

                            tickCount ++;
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }

        // Waits 800 ms before using the record RunningManager holds; flatMap then either resumes
        // the run or swaps in the auto-stop result.
        RunningManager.getInstance().getRunningRecord().delay(800,TimeUnit.MILLISECONDS)
                .flatMap(new MapFunction<RunRecordBean, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@NotNull RunRecordBean recordBean) throws Exception {
                        if(recordBean != null) {
                            // With no live binder the record passes through unrestored, and the
                            // subscriber below skips it for the same reason.
                            if (binder == null || !binder.asBinder().isBinderAlive()) {
                                RunLog.debug(LOG_TAG, "runner:postInitRunning ,binder error 1111 !!!!!!! ");
                            } else {
                                RunLog.debug(LOG_TAG, "runner:postInitRunning ,正在跑步数据:" + recordBean);

                                boolean isRunning = RunningManager.getInstance().isRunning();

                                // The comparison is in seconds, so getTimestamp and getDuration
                                // are read as seconds too.
                                int systemTime = (int) (System.currentTimeMillis()/1000L);//秒

                                // Auto-stop applies when the start is in the past and the time not
                                // covered by the recorded duration exceeds 90*60 = 5400 s.
                                // Example: start 10000, duration 1200, now 17000 gives 5800 >
                                // 5400, so it auto-stops; at now 16000 the gap is 4800 and the run
                                // is restored.
                                if(recordBean != null && recordBean.getTimestamp() > 0 &&
                                        (systemTime > recordBean.getTimestamp()) &&
                                        systemTime - recordBean.getTimestamp() - recordBean.getDuration() > 90* 60) {

                                    RunLog.debug(LOG_TAG, "runner:postInitRunning" +
                                            " ,被杀死后拉活，已经超过90分钟暂停时间 ....... " + recordBean
                                            + " recordBean.getTimestamp():" + recordBean.getTimestamp()
                                            + " systemTime:" + systemTime);
                                    return RunningManager.getInstance().autoStopRecord(recordBean);
                                } else {
                                    binder.restoreRunning(recordBean.getTimestamp(), recordBean.getUserId(), isRunning);
                                }
                            }
                        } else {
                            // A null record is turned into an error, so onError below handles it
                            // instead of onNext.
                            return Observable.error(new Throwable("recordBean is null"));
                        }

                        return Observable.just(recordBean);
                    }
                })
                .delay(400,TimeUnit.MILLISECONDS)
                .subscribe(new BaseObserver<RunRecordBean>(RunningContext.getContext()) {

            @Override
            public void onNext(RunRecordBean recordBean) {
                if(recordBean != null) {
                    if (binder != null && binder.asBinder().isBinderAlive()) {

                        boolean isRunning = RunningManager.getInstance().isRunning();

                        RunLog.debug(LOG_TAG, "runner:postInitRunning ,正在跑步数据 startTimerByRecord1: isrunning:"
                                + isRunning + " ：bean：" +recordBean);

                        // The timer is restarted from the record only when RunningManager is not
                        // already running, so an active run is left as it is.
                        if(!isRunning) {
                            RunningManager.getInstance().startTimerByRecord(recordBean);
                        }
                    }
                } else {
                    // Only a null record reaches here; checkAutoStopState does its own binder
                    // check.
                    RunLog.debug(LOG_TAG, "runner:postInitRunning ,正在跑步数据 binder error 22222!!!!!!! ");

                    checkAutoStopState();
                }
            }

            @Override
            public void onError(Throwable e) {
                RunLog.error(LOG_TAG, "runner:postInitRunning error22！" + e.getMessage());
                // On any failure, including a null record, a run still active in RunningManager is
                // torn down before checking the auto-stop state.
                if (RunningManager.getInstance().isRunning()) {
                    RunningManager.getInstance().destroy();
                    RunLog.error(LOG_TAG, "runner:postInitRunning error ！onDestory!");
                }
                checkAutoStopState();
            }
        });


    }

    public void acquireWakeLock() {
        RunLog.debug(LOG_TAG, "runner:服务 acquireWakeLock ok!!! ");
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Acquired without a timeout, so it stays held until releaseWakeLock runs in onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Sportservice::wakelogtag");
        wakeLock.acquire();
    }


    public void releaseWakeLock() {

        // Release is guarded by isHeld, since releasing a lock that is not held throws; the field
        // is cleared in both cases.
        if (null != wakeLock && wakeLock.isHeld()) {
            RunLog.debug(LOG_TAG, "runner:服务 releaseWakeLock ok!!! ");
            wakeLock.release();
        }
        wakeLock = null;
        RunLog.debug(LOG_TAG, "runner:服务 wakeLock null!!! ");

    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        // Each bind replaces the binder, and RunningManager gets the same instance, so both talk
        // to the client through one object.
        binder = new SportBinder();

        RunningManager.getInstance().setBinder(binder);

        RunLog.debug(LOG_TAG, "runner: 33333服务onBind ....");

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RunLog.init(getApplicationContext());
        acquireWakeLock();

        // The application context is stored before RunningManager.init and before the receivers
        // are created.
        RunningContext.setContext(getApplicationContext());

        RunLog.debug(LOG_TAG, "runner:notifyScreenOnStatus....setContext." + getApplicationContext());

        RunningContext.setScreenOn(false);

        RunningManager.getInstance().init(getApplicationContext());

        // Arms the twelve-minute restart alarm on every creation, and this is the only place that
        // arms it.
        startAlarm();

        // Opens the 3-second window and clears the counter that postInitRunning checks.
        startTime = System.currentTimeMillis();
        postNum = 0;


        //注册接收器
        stepReceiver = new RunningStepReceiver(getApplicationContext());
        stepReceiver.register();

        screenReceiver = new RunningScreenReceiver(getApplicationContext());
        screenReceiver.register();


        RunLog.debug(LOG_TAG, "runner:111服务onCreate ....");
    }

    @Override
    public void onDestroy() {
        RunLog.debug(LOG_TAG, "runner:服务 onDestroy start。。。。。。 ");
        // Teardown order: notification, RunningManager, binder, wake lock, receivers, then the
        // pending alarm.
        stopForegroundNotification();

        RunningManager.getInstance().destroy();

        if(binder != null && binder.asBinder().isBinderAlive()){
            RunLog.debug(LOG_TAG, "runner:服务 binder clear()。。。。。。 ");
            binder.clear();
        }

        releaseWakeLock();

        RunLog.debug(LOG_TAG, "runner:服务 onDestroy ok!!! ");

        if(stepReceiver != null) {
            stepReceiver.unregister();
        }

        if(screenReceiver != null) {
            screenReceiver.unregister();
        }


        // Cancelling with the same PendingIntent removes the pending restart, so the alarm does
        // not start the service again after it is destroyed.
        if (alarmManager != null && alarmPendingIntent != null) {
            alarmManager.cancel(alarmPendingIntent);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        startForegroundNotification();

        // Starts that carry fromType come from the alarm and only log when it is 1000. Starts
        // without it, including a null intent, run postInitRunning.
        if (intent != null && intent.hasExtra("fromType")) {
            int fromType = intent.getIntExtra("fromType", 0);
            if (fromType == 1000) {

                RunLog.debug(LOG_TAG, "runner:2222服务onStartCommand ...." + "fromType ==  " + fromType);
            }

        } else {
            postInitRunning();
            RunLog.debug(LOG_TAG, "runner:2222服务onStartCommand ....");
        }

        return super.onStartCommand(intent, flags, startId);
    }


    public void startAlarm() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        alarmIntent = new Intent(this, SportService.class);
        // The extra lets onStartCommand tell an alarm start apart from other starts.
        alarmIntent.putExtra("fromType", 1000);
        PushAutoTrackHelper.hookIntentGetService(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on each call, so
        // setting the alarm again replaces the earlier one rather than adding another.
        alarmPendingIntent = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetService(alarmPendingIntent, this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 12*60*1000 = 720000 ms, twelve minutes from now in wall-clock time, as RTC_WAKEUP
        // expects.
        long time = System.currentTimeMillis() + (12*60 * 1000);

        // From Android M the alarm may fire in Doze; KitKat through Lollipop use setExact, and
        // older versions use set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);
            RunLog.debug(LOG_TAG, "runner:startAlarm context CODES.M...." + time);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);
            RunLog.debug(LOG_TAG, "runner:startAlarm context CODES.KITKAT...." + time);
        } else {
            RunLog.debug(LOG_TAG, "runner:startAlarm context CODES........." + time);
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmPendingIntent);
        }
    }

}
