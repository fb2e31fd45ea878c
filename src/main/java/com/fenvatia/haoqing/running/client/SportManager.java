/*
 * Binds the host activity to SportService, hands the resulting IRunningCounterBinder to
 * SportClient, and starts or stops the service in response to EventBus events. init should run
 * first: it stores the application context and the static UserInfoProvider and registers for
 * events. Without init, a connection still binds but skips RunningConfig and SportClient setup,
 * and starting the service is refused. Every bind goes through doBindService, which builds a fresh
 * ServiceConnection that onDestroy, stopSportService and the death recipient all use. The stopped
 * flag set by onDestroy makes connections that arrive afterwards unbind themselves, and service
 * starts and death rebinds are gated on JaldeRioConfig.isPending.
 */
package com.fenvatia.haoqing.running.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import app.compose.stability.FlagHolder;
import app.logging.FileLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.fenvatia.haoqing.running.IRunningCounterBinder;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.service.SportService;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import task.TaskExecutor;

import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import running.RunningConfig;

import jalderio.JaldeRioConfig;

/**
 * 跑步--client
 */
public final class SportManager {
    /**
     * Static, so every SportManager shares it; init sets it and completed connections read it.
     */
    static UserInfoProvider sportRef;
    /**
     * True from a successful connect until a disconnect, stop or destroy; stopSportService unbinds
     * only when it is set.
     */
    private boolean bound;
    private volatile ServiceConnection connection;
    private volatile IRunningCounterBinder binder;
    /**
     * Set by onDestroy and cleared by init; while it is set, an arriving connection unbinds at
     * once and a failed bind skips its fail callback.
     */
    private boolean stopped;
    private final FragmentActivity activity;
    private Context appContext;
    /**
     * 死亡代理， 当前Service 无法使用，需要时app service存在
     */
    IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            FileLogger.debug("step", "binderDied ");
            RunLogger.INSTANCE.logInfo( "跑步服务异常断开连接，重新绑定，binder为空" + (binder == null));
            final ServiceConnection conn = connection;
            if (binder != null && conn != null) {
                if (appContext != null && JaldeRioConfig.isPending(appContext)) {
                    activity.bindService(
                            new Intent(activity, SportService.class),
                            conn,
                            foregroundStart ? Context.BIND_AUTO_CREATE : 0
                    );
                    return;
                }
                RunLogger.INSTANCE.logInfo("跑步功能已下线，不再重建异常断开的跑步服务");
            }
        }
    };

    /**
     * Whether the most recent doBindService used BIND_AUTO_CREATE; read by the death recipient.
     */
    private boolean foregroundStart = true;

    public SportManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UserInfoProvider getSportRef() {
        return sportRef;
    }

    /**
     * 冷启动跑步服务，再次绑定到服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitSportServiceEvent(FlagHolder.EmptyFlags sportServiceEvent) {
        // A null event only logs; otherwise the service is started when isPending or
        // SportClient.checkService holds, but startServiceDelayed checks isPending against
        // appContext again.
        if (sportServiceEvent != null) {
            if (JaldeRioConfig.isPending(activity) || SportClient.getInstance().checkService()) {
                startServiceDelayed();
            } else {
                JaldeRioConfig.showOfflineToastIfNeeded(activity);
                return;
            }
        }
        RunLogger.INSTANCE.logInfo("单次跑步开始，接收到开启服务事件");
    }


    public void bindSport(final Runnable runnable) {
        // The runnable is passed in the failure slot: it runs when binding or the service check
        // fails, and nothing runs on success.
        bindSportWithCallbacks(null, runnable);
    }

    public void bindSportWithCallbacks(final Runnable runnable, final Runnable failCallback) {
        if (activity == null) {
            if (failCallback != null) {
                failCallback.run();
            }
            return;
        }
        // Flag 0 binds only to a service that is already running, without creating it, and
        // needCheck has the binder's checkService vet the service before it is accepted.
        doBindService(new Intent(activity, SportService.class), 0, true, runnable, failCallback);
    }

    private void doBindService(
            final Intent bindIntent,
            final int intentFlag,
            final boolean needCheck,
            final Runnable runnable,
            final Runnable failCallback
    ) {
        // Each call replaces the connection field, so later unbinds act only on the newest
        // connection.
        foregroundStart = intentFlag == Context.BIND_AUTO_CREATE;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // A connection that completes after onDestroy is dropped; unbind errors are
                // ignored and bound and binder stay unchanged.
                if (stopped) {
                    try {
                        activity.unbindService(this);
                    } catch (Exception ignored) {

                    }
                    connection = null;
                    return;
                }
                bound = true;
                binder = IRunningCounterBinder.Stub.asInterface(service);

                // A rejected service (null binder, checkService false, or a remote failure) is
                // unbound, state is cleared and failCallback runs instead of runnable.
                if (needCheck) {
                    try {
                        if (binder == null || !binder.checkService()) {
                            activity.unbindService(connection);
                            bound = false;
                            binder = null;
                            connection = null;
                            if (failCallback != null) {
                                failCallback.run();
                            }
                            return;
                        }
                    } catch (RemoteException e) {
                        try {
                            activity.unbindService(connection);
                        } catch (Exception ignored) {

                        }
                        bound = false;
                        binder = null;
                        connection = null;
                        if (failCallback != null) {
                            failCallback.run();
                        }
                        return;
                    }
                }
                //服务连接成功后将死亡代理联系到binder中
                try {
                    if (binder != null) {
                        FileLogger.debug("step", "bind death linkToDeath！！！！1");

                        // Links the death recipient to the raw service binder so binderDied can
                        // rebind.
                        service.linkToDeath(deathRecipient, 0);
                    } else {
                        FileLogger.error("step", "bind death linkToDeath！！！！2222222");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }


                // SportClient gets the binder only once init has supplied both a context and a
                // provider, but runnable runs either way.
                if (appContext != null && getSportRef() != null) {
                    RunningConfig.init(appContext, (getSportRef().get()));
                    SportClient.getInstance().bindService(binder, activity);
                }
                FileLogger.debug("step", "devuser:onServiceConnected 444444 .....");
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // connection is kept after a disconnect, so onDestroy can still unbind it.
                SportClient.getInstance().unbindService(binder);
                FileLogger.debug("step", "devuser:onServiceDisconnected .....");
                bound = false;
                binder = null;
            }
        };
        boolean bind = activity.bindService(bindIntent, connection, intentFlag);
        // If bindService returns false, no connection is kept, and the fail callback is skipped
        // once the manager is destroyed.
        if (!bind) {
            connection = null;
            if (!stopped && failCallback != null) {
                failCallback.run();
            }
        }
    }

    /**
     * Emits the first record of the repository's pending list, or an error with "no running data!"
     * when the list is null or empty.
     */
    public Observable<RunRecordBean> queryLatestRunRecord(Context context, int userId) {
        RunningRepository repository = new RunningRepository();
        Observable<List<RunRecordBean>> localPendingRun = repository.getPendingRecords(context, userId);
        Observable<RunRecordBean> pendingRunData = localPendingRun.flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(List<RunRecordBean> runRecordBeans) throws Exception {
                if (runRecordBeans != null && runRecordBeans.size() > 0) {
                    return Observable.just(runRecordBeans.get(0));
                } else {
                    return Observable.error(new Throwable("no running data!"));
                }
            }
        });
        return pendingRunData;
    }


    /**
     * 注册eventbus的接收器
     */

    public void init(Context context, UserInfoProvider ref) {
        // Resets stopped so the manager can be reused after onDestroy, and registers only once
        // because EventBus rejects a second registration of the same subscriber.
        this.appContext = context;
        sportRef = ref;
        stopped = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RunLogger.INSTANCE.logInfo("APP启动，SportManager init!!");
    }

    public void startSportService() {
        if (appContext == null || !JaldeRioConfig.isPending(appContext)) {
            RunLogger.INSTANCE.logInfo("跑步功能已下线，取消启动跑步服务");
            return;
        }
        RunLogger.INSTANCE.logInfo("单次跑步开始，开始启动服务....当前activity" + activity);
        SportClient.getInstance().init();
        Intent intent = new Intent(activity, SportService.class);
        // API 26 and up start the service with startForegroundService; the type extra is 1 for
        // that path and 0 for the plain startService path.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("type", 1);
            activity.startForegroundService(intent);
        } else {
            intent.putExtra("type", 0);
            activity.startService(intent);
        }
        // Binds with BIND_AUTO_CREATE, with no service check and no callbacks, which also sets
        // foregroundStart for later rebinds.
        doBindService(intent, Context.BIND_AUTO_CREATE, false, null, null);
        FileLogger.debug("step", "initService ready");
    }

    public void startServiceDelayed() {
        if (appContext == null || !JaldeRioConfig.isPending(appContext)) {
            RunLogger.INSTANCE.logInfo("跑步功能已下线，不再创建跑步服务");
            return;
        }
        // isPending is checked again when the 10 ms task runs, since it may have changed during
        // the wait.
        TaskExecutor.getInstance().runDelayed(() -> {
            if (appContext != null && JaldeRioConfig.isPending(appContext)) {
                startSportService();
            }
        }, 10L);
    }

    public void onDestroy() {
        // stopped is set first so a connection that completes during or after teardown unbinds
        // itself.
        stopped = true;
        try {
            if (connection != null) {
                RunLogger.INSTANCE.logInfo("APP关闭，跑步服务关闭 onDestroy unbindService!!!");
                activity.unbindService(connection);
            }
        } catch (Exception ee) {
            RunLogger.INSTANCE.logError("APP关闭，跑步服务关闭异常，unInit ee:" + ee.getLocalizedMessage());

        }
        connection = null;
        bound = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void stopSportService() {
        FileLogger.debug("runclient", "uninitService sportServices");
        // Unbinds only while bound, and stopService runs regardless.
        if (bound && connection != null) {
            // Detach our existing connection.
            RunLogger.INSTANCE.logInfo("单次跑步结束，跑步服务关闭");
            activity.unbindService(connection);
        }
        Intent intent = new Intent(activity, SportService.class);
        activity.stopService(intent);
        bound = false;
    }


    /**
     * 结束跑步，关闭跑步服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unInitSportServiceEvent(RunningEventBusIds.GpsStatusEvent gpsStatusEvent) {
        // Any non-null GpsStatusEvent stops and unbinds the service, and a null event only logs.
        if (gpsStatusEvent != null) {
            stopSportService();
        }
        RunLogger.INSTANCE.logInfo("单次跑步结束，接收到关闭服务事件");
    }


}
