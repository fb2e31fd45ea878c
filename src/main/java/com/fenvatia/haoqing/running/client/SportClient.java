/*
 * Client side of the running service connection. It holds the IRunningCounterBinder given to
 * bindService, forwards run controls and record commands to it, and fans the service's callbacks,
 * which arrive through RemoteCallBack, out to registered RunDataListeners. Most binder calls first
 * check that the binder is set and alive and otherwise do nothing, returning "" or false where a
 * value is expected. At the end of a run, uploadRunData or uploadVisitorData collects settlement
 * JSON from the service and looks up the matching local record. It then either uploads GPS data
 * and then the record, or hands the record straight back for visitors.
 */
package com.fenvatia.haoqing.running.client;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import app.logging.FileLogger;
import app.running.RunDataListener;
import app.upload.UploadCallback;
import app.util7.NetworkStateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.IRunningCallBack;
import com.fenvatia.haoqing.running.IRunningCounterBinder;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.bean.RunDescBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import logging.Logger;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import running.GpsFileManager;
import running.RunningConfig;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.AesCipher;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.calorie.CalorieCalculator;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 这个类为跑步主模块中实现的客户端
 * 实现从跑步服务端获取数据，进行处理并通知观察者的功能
 */

public class SportClient {
    /**
     * Static, so one list is shared by every SportClient. The constructor assigns a fresh empty
     * list each time an instance is built.
     */
    private static CopyOnWriteArrayList<RunDataListener> listeners;
    // ipc回调
    private IRunningCounterBinder counterBinder;
    /**
     * Set by bindService to a RemoteCallBack and kept after unbindService, which only unregisters
     * it while the binder is alive.
     */
    private IRunningCallBack.Stub callBack;
    /**
     * Record being settled. It is written by uploadGpsData, buildRecordRequest and
     * RecordUploadObserver, and read by the upload callbacks and exitRunning. When it is set,
     * uploadRunData reuses it instead of asking the service again.
     */
    private RunRecordBean currentRecord;
    private RunSetBean setBean;
    private boolean runningFlag;
    /**
     * Last point reported by the service. RemoteCallBack writes it before each distance or
     * first-location dispatch, and currentLocation returns it.
     */
    private LatLng lastLocation;
    /**
     * Metres, as written by dispatchDistance, or by dispatchRunInfo as the parsed text times 1000.
     * isDistanceValid reads it.
     */
    private float distance;
    /**
     * The latest state value from dispatchTimeCountDown. isDurationValid hands it to
     * CalorieCalculator.isDurationValid.
     */
    private int countDownValue;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Gate for RemoteCallBack.notifyRunningCallBack. A value of 0, as set by init, lets one call
     * through; that call raises it to 1 so later calls return early.
     */
    private int callbackCount;


    /**
     * Fills the static instance lazily from createInstance, so getInstance and createInstance
     * return the same holder object. Objects built with the public constructor are separate
     * clients.
     */
    public static SportClient getInstance() {
        if (instance == null) {
            instance = SportClient.createInstance();
        }
        return instance;
    }

    private static SportClient instance;

    /**
     * The holder's INSTANCE is created when the holder class is first initialised, which the JVM
     * does once even when several threads reach it together.
     */
    private static class SingletonHolder {
        private static final SportClient INSTANCE = new SportClient();

        private static SportClient getInstance() {
            return SportClient.SingletonHolder.INSTANCE;
        }

    }

    public static SportClient createInstance() {
        return SportClient.SingletonHolder.getInstance();
    }

    public SportClient() {
        // Because listeners is static, each construction replaces the shared list with an empty
        // one, dropping any listener added before.
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * These static accessors and dispatch bridges take the client as an argument. They let the
     * package's callback, observer and mapper classes reach private state and private dispatch
     * methods.
     */
    public static RunRecordBean getCurrentRecord(SportClient client) {
        return client.currentRecord;
    }

    public static LatLng getLastLocation(SportClient client) {
        return client.lastLocation;
    }

    public static int getCallbackCount(SportClient client) {
        return client.callbackCount;
    }

    public static void setCurrentRecord(SportClient client, RunRecordBean record) {
        client.currentRecord = record;
    }

    public static void setLastLocation(SportClient client, LatLng location) {
        client.lastLocation = location;
    }

    public static void setCallbackCount(SportClient client, int count) {
        client.callbackCount = count;
    }

    public static void dispatchDistance(SportClient client, float distance, LatLng latLng, int second, double lastTime) {
        // RemoteCallBack supplies the service's pace and calorie for second and lastTime.
        client.dispatchDistance(distance, latLng, second, lastTime);
    }

    public static void dispatchFirstLocation(SportClient client, LatLng latLng) {
        client.dispatchFirstLocation(latLng);
    }

    public static void dispatchGps(SportClient client, int status, String gpsName) {
        client.dispatchGps(status, gpsName);
    }

    public static void dispatchPath(SportClient client, LatLng latLng1, LatLng latLng2) {
        client.dispatchPath(latLng1, latLng2);
    }

    public static void dispatchRunInfo(SportClient client, String pace, String distanceStr, String calorie) {
        client.dispatchRunInfo(pace, distanceStr, calorie);
    }

    public static void dispatchTimeCountDown(SportClient client, String targetType, String targetValue, String targetValueUnit, int state) {
        client.dispatchTimeCountDown(targetType, targetValue, targetValueUnit, state);
    }

    public static Observable<RunRecordBean> buildGpsUpload(SportClient client, Context context, RunRecordBean bean) {
        // Used by GpsUploadMapper. The call sets currentRecord to bean at once, before anything
        // subscribes.
        return client.uploadGpsData(context, bean);
    }

    public static ObservableSource<HttpResponse<JSONObject>> buildRecordRequest(SportClient client, Context context, RunRecordBean bean) {
        // Used by GpsUploadFlatMapper after the GPS upload has written bean's locationsUrl.
        return client.buildRecordRequest(context, bean);
    }

    public static CopyOnWriteArrayList<RunDataListener> getListeners() {
        // dispatchTimeCountDown's posted Runnable reads the list through this, so its loop sees
        // the list as it is when the Runnable runs.
        return listeners;
    }


    public String collectRunData(boolean fromBackground, boolean isNeedLocationUpload) {
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 从后台服务获取 当前结算数据");
        // This is a synchronous binder call returning the service's settlement JSON, which the
        // upload paths parse as RunDescBean for userId and timestamp. A missing or dead binder, or
        // a RemoteException, gives "", which those paths treat as failure and stop on.
        if (counterBinder == null) return "";
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                return counterBinder.collectLocationInfo(fromBackground, isNeedLocationUpload);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }

        return "";
    }


    public RunningUserInfo getUserInfo() {
        // Returns the last value given to refreshUser, even when that value never reached the
        // service.
        return userInfo;
    }

    public void init() {
        // Only the notifyRunningCallBack gate is reset. currentRecord, distance and the countdown
        // value keep their last values.
        callbackCount = 0;
        RunLogger.INSTANCE.runningRecord("单次跑步开始，SportClient init");
    }

    private RunningUserInfo userInfo;

    /**
     * 开始跑步
     */
    public void startRunning(int weight, int height, String age, String sex) {
        FileLogger.debug("runclient", "runtrace:startRunning " + weight + " target:" + height);
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始跑步。。。");
        // Without a set, alive binder the start is dropped silently. Only a RemoteException is
        // logged as an error.
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                FileLogger.debug("runclient", "runtrace:startRunning 11111" + weight + " target:" + height + " target:" + age);
                counterBinder.startRunning(weight, height, age, sex);
            } catch (RemoteException e) {
                RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始跑步。。。异常" + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * 停止跑步
     */
    public void stopRunning() {
        RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 停止跑步...");

        // The upload paths also call this once a record is settled. A missing or dead binder makes
        // it a no-op.
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                counterBinder.stopRunning();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停跑步
     */
    public void pauseRunning(boolean fromBackground) {
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 跑步暂停中。。。");

        // fromBackground is forwarded unchanged; a missing or dead binder makes the pause a no-op.
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                counterBinder.pauseRunning(fromBackground);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 继续跑步
     */
    public void resumeRunning() {
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 跑步继续。。。");

        // A missing or dead binder makes the resume a no-op, with only the log line written.
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                counterBinder.resumeRunning();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public void updateOfflineRunRecord(String json) {
        // The empty check runs before the binder check, so empty JSON is logged as an upload
        // failure even when no service is bound, and nothing is sent.
        if (StringUtil.isNullOrEmpty(json)) {
            FileLogger.debug("runclient", "runtrace:updateOfflineRunRecord recordJson is null");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始自动结算 记录上传失败，传递json 为空");
            return;
        }
        FileLogger.debug("runclient", "runtrace:updateOfflineRunRecord recordJson start!!!!");
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                FileLogger.debug("runclient", "runtrace:updateOfflineRunRecord recordJson11111 " + json);
                // Only timestamp, userId and state of the parsed record are sent. JSON that parses
                // to null sends nothing and logs nothing further.
                RunRecordBean runRecordBean = FDJsonUtil.fromJson(json, RunRecordBean.class);
                if (runRecordBean != null) {
                    FileLogger.debug("runclient", "runtrace:updateOfflineRunRecord recordJson11111 start..."
                            + runRecordBean.getTimestamp() + "..." + runRecordBean.getUserId());
                    RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始自动结算 记录上传失败，记录开始时间：" + runRecordBean.getTimestamp());

                    counterBinder.runRecordUpdate(runRecordBean.getTimestamp()
                            , runRecordBean.getUserId()
                            , runRecordBean.getState()
                    );
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 跑步设置
     */
    public void postSetBean(RunSetBean bean) {
        // Stored before the binder check, so the latest settings are kept while unbound.
        // bindService replays only the user info, so settings stored while unbound reach the
        // service only through a later postSetBean.
        setBean = bean;

        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            // Serialised with fastjson and sent as a string across the binder.
            String json = JSON.toJSONString(setBean);
            try {
                counterBinder.postSetBean(json);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public void refreshUser(RunningUserInfo userInfo) {
        // Stored first so that bindService can replay it once a binder arrives. While unbound,
        // only the log line runs.
        this.userInfo = userInfo;
        if (counterBinder != null && counterBinder.asBinder().isBinderAlive()) {
            String json = JSON.toJSONString(userInfo);
            try {
                FileLogger.debug("runclient", "refreshUser isBinderAlive true...."+json);
                counterBinder.postUserInfo(json);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else{
            FileLogger.debug("runclient", "refreshUser isBinderAlive false....");
        }
    }

    public void bindService(IRunningCounterBinder binder, FragmentActivity activity) {
        RunLogger.INSTANCE.runningRecord("单次跑步开始 runClient 绑定binder");

        this.counterBinder = binder;
        try {
            // Each bind makes a new RemoteCallBack capturing this activity, which that callback
            // uses for lookups and the reload dialog. callBack is assigned before registration, so
            // it stays set even when registerCallBack throws.
            callBack = new RemoteCallBack(this, activity);
            counterBinder.registerCallBack(callBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            FileLogger.error("runclient", "runtrace:RemoteException .....:" + e.getLocalizedMessage());
        }
        // A user handed on before the service was bound (the main screen's reportSportData) reaches it now.
        if (userInfo != null) {
            refreshUser(userInfo);
        }
    }

    public void unbindService(IRunningCounterBinder binder) {
        RunLogger.INSTANCE.runningRecord("单次跑步 服务异常，runClient 解绑binder");

        try {
            // Works on the stored counterBinder. counterBinder and callBack are left set, so a
            // binder that is still alive keeps accepting later commands.
            if (counterBinder != null && counterBinder.asBinder().isBinderAlive() && callBack != null) {
                counterBinder.unRegisterCallBack(callBack);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public LatLng currentLocation() {
        // Null until the first location or distance callback has arrived.
        return lastLocation;
    }

    public void addListener(RunDataListener runDataListener) {
        if (listeners != null) {
            // A listener already in the list is ignored, so each listener is notified once per
            // dispatch.
            if (listeners.contains(runDataListener) == true) {

            } else {
                if (listeners != null) {
                    listeners.add((runDataListener));
                }
            }
        }
    }

    public void removeListener(RunDataListener runDataListener) {
        if (listeners != null) {
            listeners.remove(runDataListener);
        }
    }

    /**
     * 跑道数据变化回调
     */
    private void dispatchDistance(float distance, LatLng latLng, int second, double lastTime) {
        // Stored before the listener check, so isDistanceValid stays current even with no
        // listeners.
        this.distance = distance;
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            // The loop walks the CopyOnWriteArrayList snapshot and runs on the thread that called
            // RemoteCallBack, not on a posted thread.
            for (RunDataListener listener : listeners) {
                listener.onRunPointUpdate(distance, latLng, second, lastTime);
            }
        }
    }

    private void dispatchFirstLocation(LatLng latLng) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            for (RunDataListener listener : listeners) {
                // latLng comes from RemoteCallBack, built from the service's coordinates, and is
                // passed on split into latitude and longitude.
                listener.notifyFirstLocations(latLng.latitude, latLng.longitude);
            }
        }
    }

    private void dispatchGps(int status, String gpsName) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            for (RunDataListener listener : listeners) {
                // status and gpsName are the service's values, passed on unchanged.
                listener.notifyGpsStatus(status, gpsName);
            }
        }
    }

    private void dispatchPath(LatLng latLng1, LatLng latLng2) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            for (RunDataListener listener : listeners) {
                // latLng1 is the segment's source point and latLng2 its destination, as built by
                // notifyLocationPath.
                listener.onPositionChanged(latLng1, latLng2);
            }
        }
    }

    /**
     * Overwrites the distance set by dispatchDistance with distanceStr times 1000: "3.25" gives
     * 3250.0, and text that cannot be parsed gives 0.
     */
    private void dispatchRunInfo(String pace, String distanceStr, String calorie) {
        this.distance = NumberUtils.parseFloatOrZero(distanceStr) * 1000;
        FileLogger.debug("runclient", "client runtrace:notifyRunInfoData ....." + distance);
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            for (RunDataListener listener : listeners) {
                // Listeners receive the original strings, not the parsed metres.
                listener.notifyRunInfoData(pace, distanceStr, calorie);
            }
        }
    }

    // 在主线程中统一通知所有观察者
    private void dispatchTimeCountDown(final String targetType, final String targetValue, final String targetValueUnit, final int state) {
        // Stored before the listener check, so isDurationValid sees it even with no listeners.
        this.countDownValue = state;
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        synchronized (listeners) {
            // Only the posting happens inside the synchronized block. The loop runs later, against
            // whatever list getListeners returns at that time.
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArrayList<RunDataListener> listeners = getListeners();
                    for (RunDataListener listener : listeners) {
                        listener.onTimeCountDown(targetType, targetValue, targetValueUnit, state);
                    }
                }
            });
        }

    }

    public boolean isValid() {
        // Both checks use values stored by the dispatch methods, and both must pass. On a fresh
        // client they hold Java's default 0 until a callback arrives.
        return isDistanceValid() && isDurationValid();
    }

    public boolean isDistanceValid() {
        return CalorieCalculator.isDistanceValid(distance);
    }

    public boolean isDurationValid() {
        return CalorieCalculator.isDurationValid(countDownValue);
    }

    public boolean checkService() {
        // Returns the service's own answer only when the binder is alive. A missing or dead
        // binder, or a RemoteException, gives false.
        if (counterBinder == null) {
            FileLogger.debug("runclient", "checkService checkService  false false....");
            return false;
        }
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                FileLogger.debug("runclient", "checkService checkService ....");
                return counterBinder.checkService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        FileLogger.debug("runclient", "checkService checkService  false false....");
        return false;
    }


    public void deleteRunRecord(String recordJson) {
        if (StringUtil.isNullOrEmpty(recordJson)) {
            FileLogger.debug("runclient", "runtrace:runRecordDelete recordJson is null");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 删除记录json为空");

            return;
        }
        FileLogger.debug("runclient", "runtrace:runRecordDelete recordJson start!!!!");
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 删除记录开始");
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                FileLogger.debug("runclient", "runtrace:runRecordDelete recordJson11111 " + recordJson);
                RunRecordBean runRecordBean = FDJsonUtil.fromJson(recordJson, RunRecordBean.class);
                if (runRecordBean != null) {
                    // Only timestamp and userId identify the record to delete; state is not sent
                    // here, unlike the save and update calls.
                    counterBinder.runRecordDelete(runRecordBean.getTimestamp()
                            , runRecordBean.getUserId()
                    );
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public void saveOfflineRunRecord(String recordJson) {
        if (StringUtil.isNullOrEmpty(recordJson)) {
            FileLogger.debug("runclient", "runtrace:saveOfflineRunRecord recordJson is null");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 点击退出跑步，保存记录异常。。。json异常");
            return;
        }
        FileLogger.debug("runclient", "runtrace:saveOfflineRunRecord recordJson start!!!!");
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 点击退出跑步，保存记录开始。。。");

        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                FileLogger.debug("runclient", "runtrace:saveOfflineRunRecord recordJson11111 " + recordJson);
                RunRecordBean runRecordBean = FDJsonUtil.fromJson(recordJson, RunRecordBean.class);
                if (runRecordBean != null) {

                    // Sends the same three fields as updateOfflineRunRecord. exitRunning reaches
                    // this after setting state to 3 on the current record.
                    counterBinder.runRecordSave(runRecordBean.getTimestamp()
                            , runRecordBean.getUserId()
                            , runRecordBean.getState()
                    );
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }


    public void clearListeners() {
        // Clears the static list shared by all clients, so listeners registered through any
        // instance are removed.
        if (listeners != null && listeners.size() > 0) {
            listeners.clear();
        }
    }


    /**
     * 上传当前跑步记录；没有缓存记录时先向后台服务获取结算数据，再查询本地记录上传
     */
    public void uploadRunData(final Context context, boolean playMusic, final RunRecordCallback callback) {
        // A record left from an earlier attempt is uploaded again directly, skipping the service
        // query and the lookup.
        if (currentRecord != null) {
            RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传数据。。。当前记录不为空 再次上传");
            uploadRecordData(context, currentRecord, callback);
            return;
        }

        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传数据。。。后台服务组装数据开始");
        // playMusic is passed as collectRunData's isNeedLocationUpload, and fromBackground is
        // false. The holder instance is called, which is this object when the client came from
        // getInstance.
        String json = SportClient.getInstance().collectRunData(false, playMusic);
        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: playMusic:" + playMusic + "curRecordBean = " + currentRecord);

        if (currentRecord != null) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: playMusic:" + playMusic + "curRecordBean = " + currentRecord.getTimestamp());
        }
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传数据。。。后台服务组装数据完成");

        // On empty JSON or a RunDescBean that parses to null, the method returns after logging.
        // The callback then receives no call at all, not even onStart.
        if (StringUtil.isNullOrEmpty(json)) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: json  is null");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始上传数据。。。后台服务组装数据为空 中断 上传失败。。。。");
            return;
        }
        RunDescBean desc = FDJsonUtil.fromJson(json, RunDescBean.class);
        if (desc == null) {
            FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: RunDescBean desc is null");
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始上传数据。。。后台服务组装数据解析bean为空 中断 上传失败。。。。");
            return;
        }
        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: RunDescBean desc userid" + desc);

        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传数据。。。后台服务组装数据完 开始查询记录上传。。。。");

        // The record is found by desc's userId and timestamp. The 200 ms delay sits between the
        // lookup and the upload, and onNext passes the record to uploadRecordData, which starts
        // the callback.
        new RunningRepository().getLocalRecordByTime(context, desc.getUserId(), desc.getTimestamp())
                //延迟200毫秒
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleDisposableObserver<RunRecordBean>(context) {
                    @Override
                    public void onNext(RunRecordBean runRecordBean) {
                        super.onNext(runRecordBean);
                        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: postgps enter +" + runRecordBean.toString());
                        uploadRecordData(context, runRecordBean, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A lookup error is only logged; the callback receives nothing.
                        super.onError(e);
                        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords: postgps enter +" + e.getMessage());
                        RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始上传数据。。。后台服务组装数据完 开始查询记录上传失败。。。。" + e.getMessage());

                    }
                });
    }

    //游客
    public void uploadVisitorData(final Context context, boolean playMusic, final RunRecordCallback callback) {
        // onStart is called before the service is queried, so on the early returns below the
        // callback is left started with no further call.
        if (callback != null) {
            callback.onStart();
        }

        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传游客数据。。。后台服务组装数据开始");
        String json = SportClient.getInstance().collectRunData(false, playMusic);
        FileLogger.debug("runclient", "onRunFinishEvent  saveRecords:");
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传游客数据。。。后台服务组装数据完成");

        if (StringUtil.isNullOrEmpty(json)) {
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始上传游客数据。。。后台服务组装数据为空 中断 上传失败。。。。");
            return;
        }
        RunDescBean desc = FDJsonUtil.fromJson(json, RunDescBean.class);
        if (desc == null) {
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始上传游客数据。。。后台服务组装数据解析bean失败 中断 上传失败。。。。");
            return;
        }

        // Uses the same lookup and delay as uploadRunData. RecordUploadObserver then stores the
        // found record and returns it after 500 ms without any upload.
        new RunningRepository().getLocalRecordByTime(context, desc.getUserId(), desc.getTimestamp())
                //延迟200毫秒
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe(new RecordUploadObserver(this, context, callback));
    }

    private void uploadRecordData(final Context context, RunRecordBean bean, final RunRecordCallback callback) {
        // Every path through this method, including the retry from uploadRunData, signals onStart
        // first.
        if (callback != null) {
            callback.onStart();
        }

        if (bean == null) {
            FileLogger.debug("runclient", "uploadGpsOrData  bean null!!ERRor ERRor!!");
            RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始上传数据 数据为空 失败");

        } else {
            FileLogger.debug("runclient", "collectLocalInfo new bean:" + bean);
        }

        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传数据");
        // The chain waits 100 ms, uploads the GPS data and then the record through
        // GpsUploadMapper, whose steps set currentRecord, and then branches on the response. Every
        // branch reads the record through getCurrentRecord, not bean.
        Observable//1.延迟100毫秒
                .just(bean)
                .delay(100, TimeUnit.MILLISECONDS)
                //2.上传gps数据，再上传跑步记录
                .flatMap(new GpsUploadMapper(this, context))
                .doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onRecordSaved(getCurrentRecord());
                }
                FileLogger.debug("runclient", "doOnError accept!" + getCurrentRecord());
                SportClient.getInstance().stopRunning();

            }
        })
                //3.处理上传结果
                .subscribe(new Consumer<HttpResponse<JSONObject>>() {
                    @Override
                    public void accept(HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        int code = jsonObjectHttpResponse.getResult().getCode();
                        Logger.e("runtrace:saveRecordData  jsonObjectHttpResponse !" + code);
                        FileLogger.debug("runclient", "collectLocalInfo save code!" + code);

                        // Checked before the code, so an offline-type response takes this branch
                        // whatever its code. The early return skips the stopRunning call at the
                        // end of this consumer.
                        if (RunningResultHandler.isOfflineError(jsonObjectHttpResponse)) {
                            RunningResultHandler.finishRunning(context, getCurrentRecord(), jsonObjectHttpResponse);
                            if (callback != null) {
                                callback.onRecordChanged(getCurrentRecord(), RunningResultHandler.getErrorMessage(context, jsonObjectHttpResponse));
                            }
                            return;
                        } else if (code == 0) {
                            EventBus.getDefault().post(new RunningEventBusIds.RunTextEvent(getCurrentRecord().getRunExtra()));
                            JSONObject data = jsonObjectHttpResponse.getData();
                            if (data != null && data.containsKey("id")) {
                                int id = data.getInteger("id");
                                Logger.e("runtrace:saveRecordData id:" + id);
                                FileLogger.debug("runclient", "collectLocalInfo save success!! id = " + id);
                                getCurrentRecord().setId(id);
                                if (callback != null) {
                                    callback.onRecordFailed(getCurrentRecord());
                                }

                            }
                            RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传跑步数据云端成功 ... ");

                        } else {
                            // Any other code reports the record through onRecordSaved and logs the
                            // result's getMsgcn text.
                            if (callback != null) {
                                callback.onRecordSaved(getCurrentRecord());
                            }
                            Logger.e("runtrace:saveRecordsFail。。。。。。");
                            FileLogger.debug("runclient", "collectLocalInfo save fail!!!! id = " + jsonObjectHttpResponse.getResult().getMsgcn());
                            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始结算 开始上传跑步数据云端失败 ... ");
                        }
                        // Reached by the code 0 branch and the other-code branch, so the service
                        // is stopped after either.
                        SportClient.getInstance().stopRunning();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FileLogger.debug("runclient", "uploadRecordData error:" + throwable);
                    }
                });
    }


    private Observable<RunRecordBean> uploadGpsData(final Context context, final RunRecordBean bean) {
        // Set when the mapper builds this Observable, before the upload starts, so
        // uploadRecordData's error paths can report this record.
        currentRecord = bean;
        // The work in subscribe runs when the chain subscribes. Results are observed on the
        // Android main thread, so GpsUploadFlatMapper builds the record request there.
        return Observable.create(new ObservableOnSubscribe<RunRecordBean>() {
            @Override   //2.上传Gps数据
            public void subscribe(@NotNull ObservableEmitter<RunRecordBean> e) throws Exception {
                // The locations string is encrypted with a key from ClientConfigJNI. The upload
                // body is the encrypted string's bytes in the platform default charset.
                String key = ClientConfigJNI.getServiceGpsEncryptKey(context);
                String locations = AesCipher.encrypt(context, key, bean.getLocations());
                FileLogger.debug("runclient", "onRunFinishEvent  saveRecords postGpsData");
                byte[] bytes = locations.getBytes();
                // Empty encrypted output fails the stream with code -2, and no network fails it
                // with -1. Both reach uploadRecordData's doOnError.
                if (bytes.length > 0) {
                    // The uploader's user id comes from RunningConfig, not from bean.
                    int userId = RunningConfig.getUserInfo().getUserId();
                    FileLogger.debug("runclient", "postGpsData getLocations!!!!  = " + bean.getLocations());

                    RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传gps数据 ... ");
                    if (NetworkStateUtils.isNetworkAvailable(context)) {
                        FileLogger.debug("runclient", "postGpsData isNetworkAvailable ok!!!! ");

                        GpsFileManager.getInstance().uploadGpsData(context, bytes, userId, new UploadCallback() {
                            @Override
                            public void onUploaded(String objectKey, String xml, String url) {
                                // Only a non-empty objectKey moves the stream on. It becomes the
                                // record's locationsUrl, which buildRecordRequest sends with the
                                // record, and the stream then emits and completes.
                                if (StringUtil.hasValue(objectKey)) {
                                    bean.setLocationsUrl(objectKey);
                                    FileLogger.debug("runclient", "collectLocalInfo save gps success!!!! objectKey = " + objectKey);
                                    FileLogger.debug("RunningServer", "collectLocalInfo save gps success!!!! objectKey = " + objectKey);

                                    RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传gps数据成功 ... ");
                                    e.onNext(bean);
                                    e.onComplete();
                                }
                            }

                            @Override
                            public void onProgress(String objectKey, int byteCount, int totalSize) {
                                // Progress is only logged and does not affect the stream.
                                Logger.e("runtrace:onProgress byteCount:" + byteCount + " size:" + totalSize);
                                FileLogger.debug("runclient", "onProgress byteCount:" + byteCount + " size:" + totalSize);
                            }

                            @Override
                            public void onFailure(String ossKey) {
                                FileLogger.debug("runclient", "collectLocalInfo save gps onFailure!!!! objectKey = " + ossKey);
                                FileLogger.debug("RunningServer", "collectLocalInfo save gps onFailure!!!! objectKey = " + ossKey);
                                RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传gps数据失败 ... ");
                                // An upload failure becomes an HttpResultError with code -1 that
                                // names the failing key.
                                e.onError(new HttpResultError("objectKey " + ossKey + " onFailure", -1));
                            }
                        }, BlucktType.gpsdata);
                    } else {
                        RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始结算 开始上传gps数据 ... 网络不可用");
                        e.onError(new HttpResultError("objectKey  onFailure", -1));
                    }
                } else {
                    FileLogger.debug("runclient", "postGpsData byte is null!!!!!  = ");
                    RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 开始结算 开始上传gps数据 ...  gps数据为空");
                    e.onError(new HttpResultError("upload gps byte is null!", -2));
                }

            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 去掉列表类字段后上传跑步记录，列表数据单独传递
     */
    private ObservableSource<HttpResponse<JSONObject>> buildRecordRequest(Context context, RunRecordBean bean) {
        // Energy is rounded through NumberUtils.roundDoubleToInt and written back into bean, which
        // is also currentRecord after the next line, so the rounded value stays on the record.
        bean.setEnergy(NumberUtils.roundDoubleToInt(bean.getEnergy()));
        currentRecord = bean;
        String json = FDJsonUtil.toJsonString(bean);
        // The bean is serialised with FDJsonUtil and parsed back with fastjson so that fields can
        // be dropped by name. A key absent from the JSON has nothing to remove.
        JSONObject object = JSON.parseObject(json);
        // Removed from the body: the lists, locations, locationsUrl and runExtra; steps, paceList,
        // altitudeList, locationsUrl and runExtra are passed to uploadRunRecord as separate
        // arguments. The sources, state, target, id and systemSleep are sent in no form.
        object.remove("steps");
        object.remove("paceList");
        object.remove("locations");
        object.remove("locationsList");
        object.remove("altitudeList");
        object.remove("runningStepList");
        object.remove("runningPaceBeanList");
        object.remove("runningLocationsList");
        object.remove("runningAltitudeList");
        object.remove("locationsUrl");
        object.remove("stepSource");
        object.remove("runningStepSource");
        object.remove("runningPaceSource");
        object.remove("state");
        object.remove("target");
        object.remove("id");
        object.remove("systemSleep");
        object.remove("runExtra");
        String runningRecordJson = object.toString();
        FileLogger.debug("runclient",
                "runtrace:saveRunRecord runningRecordJson = " + runningRecordJson + " locationurl：" + bean.getLocationsUrl()
                + " steps:" + currentRecord.getSteps() + " paceList:" + currentRecord.getPaceList() + " AltitudeList:"
                + currentRecord.getAltitudeList() + " json：" + json);
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 开始结算 开始上传跑步数据至云端 ... ");
        // Returns the request unsubscribed. GpsUploadFlatMapper hands it to flatMap, which
        // subscribes it and feeds the HttpResponse to uploadRecordData's consumer.
        return new RunningRepository()
                .uploadRunRecord(runningRecordJson, bean.getLocationsUrl(), currentRecord.getSteps(), currentRecord.getPaceList(),
                currentRecord.getAltitudeList(), bean.getRunExtra());
    }


    /**
     * 将当前记录标记为离线并保存
     */
    public void exitRunning() {
        RunLogger.INSTANCE.runningRecord("单次跑步 runClient 点击退出跑步，保存记录开始。。。设置状态为离线");
        if (currentRecord != null) {
            // State 3 is set on the shared record itself before it is serialised, so later readers
            // of currentRecord see it too. With no current record, nothing is saved.
            currentRecord.setState(3);
            FileLogger.debug("runclient", "saveOfflineRecordData" + currentRecord.toString());
            saveOfflineRunRecord(JSON.toJSONString(currentRecord));
        }
    }


    private RunRecordBean getCurrentRecord() {
        // This instance form is used inside the upload callbacks; the static overload taking a
        // client serves the package's other classes.
        return currentRecord;
    }


    public void checkAndStop() {
        RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 清理无用数据 并停止跑步");
        // The checking and stopping are left to the service's checkRecordAndStop. A missing or
        // dead binder makes this a no-op.
        if (counterBinder == null) return;
        if (counterBinder.asBinder().isBinderAlive()) {
            try {
                counterBinder.checkRecordAndStop();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
