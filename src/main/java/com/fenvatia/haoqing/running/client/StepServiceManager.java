/*
 * Starts, binds and stops the step-counting service for one activity, driven by init and by
 * event-bus events. init stores the context and the shared user-info provider, registers for
 * events and schedules a delayed check. That check and startIfSupported test the step setting,
 * sensor support and, on Q and later, the activity-recognition permission before initService
 * starts and binds the service. On connection the binder goes to SportStepClient and is watched
 * for death so it can be rebound, while bound and serviceConnection tell release and
 * stopStepService what to unbind.
 */
package com.fenvatia.haoqing.running.client;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.IStepCounterBinder;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.service.SportStepService;
import com.fenvatia.haoqing.running.service.utils.StepCountCheckUtil;
import com.fenvatia.lib.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import app.logging.FileLogger;
import app.permission.PermissionRequester;
import running.RunningConfig;
import app.persistence.StepSettingCache;

/**
 * 步数计算的服务启动
 */
public final class StepServiceManager {

    public final FragmentActivity activity;

    public Context context;
    /**
     * Static, so a provider set through init on any instance replaces it for every instance;
     * onServiceConnected calls get() on it to initialize RunningConfig.
     */
    public static UserInfoProvider sportCallback;

    public IStepCounterBinder stepBinder;
    public ServiceConnection serviceConnection;
    /**
     * Set in onServiceConnected and cleared by stopStepService or by the next initService; release
     * and stopStepService unbind only while it is true.
     */
    public boolean bound;

    public StepServiceManager(FragmentActivity activity) {
        this.activity = activity;
    }

    // 延迟检查计步条件后启动服务
    public final Runnable deferredInitTask = new Runnable() {
        @Override
        public void run() {
            if (null != context && StepCountCheckUtil.Companion.isStepCountEnabled(context)) {
                startIfSupported();
            }
        }
    };


    /**
     * Must run before the deferred task or startIfSupported can act, because both return early
     * while context is null. The registration check keeps repeated calls from registering twice.
     */
    public void init(Context mContext, UserInfoProvider commonFunc) {
        this.context = mContext;
        this.sportCallback = commonFunc;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        postDeferredInit();
    }


    /**
     * Checks only that the activity is alive, not the sensor or permission tests of
     * startIfSupported, so a RunFinishEvent reaches the service directly through here.
     */
    public void initService() {
        try {
            FileLogger.debug("step", "zephyr:initService......");
            if (activity != null && !activity.isFinishing()) {
                Intent stepService = new Intent(activity, SportStepService.class);
                // From O on the service is started in the foreground with extra type 1, since the
                // platform limits background starts of plain services; older versions use
                // startService with type 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stepService.putExtra("type", 1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On S and later, no foreground activities or an empty activity stack
                        // makes the method return before starting or binding anything, as
                        // foreground-service starts from the background are restricted there. A
                        // failure reading the count returns the same way.
                        int foregroundCount = 0;
                        try {
                            foregroundCount = ((BaseApplication) activity.getApplication()).getForegroundCount();
                            if (foregroundCount <= 0 || ActivityStack.getInstance().getActivities().isEmpty()) {
                                FileLogger.error("step", "zephyr:initService......退至后台");
                                return;
                            }
                        } catch (Exception e) {
                            FileLogger.error("step", "zephyr:initService......异常" + e.getMessage());
                            return;
                        }
                    }
                    activity.startForegroundService(stepService);
                } else {
                    stepService.putExtra("type", 0);
                    activity.startService(stepService);
                }
                // A new connection is made on every call, after the previous one is unbound, and
                // kept so release and stopStepService can unbind it.
                if (serviceConnection != null) {
                    try {
                        activity.unbindService(serviceConnection);
                    } catch (IllegalArgumentException e) {
                        FileLogger.error("step", "zephyr:initService......" + e.getMessage());
                    }
                    bound = false;
                }
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        bound = true;
                        stepBinder = IStepCounterBinder.Stub.asInterface(iBinder);

                        try {
                            if (stepBinder != null) {
                                FileLogger.debug("step", "bind death linkToDeath！！！！1");
                                // A later death notice makes deathRecipient rebind with this same
                                // connection.
                                iBinder.linkToDeath(deathRecipient, 0);
                            } else {
                                FileLogger.error("step", "bind death linkToDeath！！！！2222222");
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        // Without a context neither RunningConfig nor SportStepClient receives
                        // anything, though bound is already true.
                        if (context != null) {
                            RunningConfig.init(context, sportCallback.get());
                            // 绑定步数服务
                            SportStepClient.getInstance().bindService(stepBinder, activity);
                        }
                        FileLogger.debug("step", "zephyr:onServiceConnected 444444 .....");
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        SportStepClient.getInstance().unbindService(stepBinder);
                        FileLogger.debug("step", "zephyr:onServiceDisconnected .....");
                        stepBinder = null;
                        // The binding stays registered after a disconnect, so bound and
                        // serviceConnection are kept for release and stopStepService to unbind.
                    }
                };
                activity.bindService(new Intent(activity, SportStepService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                FileLogger.debug("step", "initService ready");
            }
        } catch (Exception e) {
            FileLogger.error("step", "zephyr:initService......异常" + e.getMessage());
        }
    }



    /**
     * Applies every test before initService: a context, sensor support from StepSettingCache, a
     * live activity and, on Q and later, ACTIVITY_RECOGNITION. A missing permission skips
     * silently; nothing is requested here.
     */
    public final void startIfSupported() {
        if (null != context) {
            // 是否支持
            if (!StepSettingCache.INSTANCE.isSupported(context)) {
                Logger.warn("zephyr:isSupportStepCountSensor error！not start StepSerivce！！！！！");
                return;
            }

            if (activity != null && !activity.isFinishing()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionRequester permissionRequester = new PermissionRequester(activity);
                    boolean hasPermission = permissionRequester.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION);
                    if (hasPermission) {
                        initService();
                    }
                } else {
                    initService();
                }
            }
        }
    }

    /**
     * Rebinds with the current serviceConnection when the service's binder dies, but only while a
     * binder is still held, so a death after onServiceDisconnected cleared it triggers nothing.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            FileLogger.debug("step", "binderDied ");
            if (stepBinder != null) {
                activity.bindService(new Intent(activity, SportStepService.class),
                        serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    };

    /**
     * Removing the pending task first collapses repeated calls into one run: init at time 0 and a
     * RunStartEvent at 50 ms give a single check at 150 ms.
     */
    public final void postDeferredInit() {
        ActivityStack.getInstance().getHandler().removeCallbacks(deferredInitTask);
        ActivityStack.getInstance().getHandler().postDelayed(deferredInitTask, 100);
    }

    /**
     * Unbinds only while bound is set and then unregisters from the event bus. Unbind errors are
     * logged, and the service itself is not stopped.
     */
    public void release() {
        try {
            if (bound && serviceConnection != null) {
                FileLogger.debug("zephyr", "onDestroy unbindService!!!");
                activity.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            Log.e("SportManager", "unInit ee:" + e.getLocalizedMessage());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Cancels any pending deferred check even when the activity is finishing. It unbinds, stops
     * the service and clears bound only while the activity is alive.
     */
    public void stopStepService() {
        FileLogger.debug("step", "uninitService SportStepService" + serviceConnection);
        ActivityStack.getInstance().getHandler().removeCallbacks(deferredInitTask);
        if (activity != null && !activity.isFinishing()) {
            if (bound && serviceConnection != null) {
                activity.unbindService(serviceConnection);
            }
            Intent stepService = new Intent(activity, SportStepService.class);
            activity.stopService(stepService);
            bound = false;
        }
    }


    /**
     * 初始化配置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitStepPreMissionEvent(RunningEventBusIds.RunStartEvent event) {
        // A RunStartEvent reschedules the delayed, tested start rather than starting at once.
        if (event != null) {
            postDeferredInit();
        }
    }

    /**
     * 初始化服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitStepServiceEvent(RunningEventBusIds.RunFinishEvent event) {
        // A RunFinishEvent calls initService directly, skipping the tests of startIfSupported.
        if (event != null) {
            initService();
        }
    }

    /**
     * 停止计步服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unInitStepServiceEvent(RunningEventBusIds.RunResumeEvent event) {
        // A RunResumeEvent stops and unbinds the service; the log line below runs even for a null
        // event.
        if (event != null) {
            stopStepService();
        }
        FileLogger.debug("step", "zephyr:unInitStepServiceEvent ......");
    }

}
