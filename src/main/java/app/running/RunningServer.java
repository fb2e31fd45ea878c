/*
 * Keeps one running session's live state in a single shared instance: a one-second timer, AMap
 * location readings, and monitors for steps, distance, altitude, voice prompts and targets. Each
 * tick from startTimer or resumeTimer adds a second to duration and pushes the formatted time out.
 * At second 2 and every 20 seconds after, it builds a RunRecordBean and caches it through
 * RunningRepository. Accepted locations are appended to the track and summed into totalDistance;
 * every 10 metres they are turned into pace and calories. Every update goes to the SportBinder
 * first and then to each registered RunDataListener. Calls are expected in the order initServer,
 * initLocationClient, then startTimer (or restoreRunFromRecord followed by resumeTimer), with
 * resetRun at the end.
 */
package app.running;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.calorie.CalorieCalculator;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.persistence.RunDataCache;
import app.persistence.RunLocalSettingCache;
import app.persistence.RunSettingCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.bean.RunningPaceBean;
import com.fenvatia.haoqing.running.bean.RunningPaceLocalBean;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.SportBinder;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.bean.RunStepMinuteBean;
import com.fenvatia.haoqing.running.service.running.RunningPlayer;

import logging.Logger;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;
import io.reactivex.annotations.NonNull;
import observer.HttpObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import util.date.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements the AMap location and screenshot callbacks; the screenshot callbacks are empty, so
 * only the location callback feeds the run.
 */
public final class RunningServer implements AMapLocationListener, AMap.OnMapScreenShotListener {

    public static final String TAG = "RunningServer";
    // 自动结算 超时时间 :/s
    public static final int AUTO_MATIC_TIMEOUT = 90 * 60;
    /**
     * Filled lazily by getInstance with the holder's instance, so both access paths return the
     * same object.
     */
    public static RunningServer ins;
    /**
     * 实时位置等数据的监听列表
     */
    public static CopyOnWriteArrayList<RunDataListener> listeners;
    /**
     * Created by initLocationClient; every start, stop and destroy call below is skipped while it
     * is null.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Accepted locations in arrival order; buildRunRecord serializes this as the track, and
     * restoreRunFromRecord refills it from a stored record.
     */
    private final ArrayList<RunningLocations> locationList = new ArrayList<>();
    /**
     * Holds the same points as locationList; its last two entries form each segment measured in
     * onLocationChanged.
     */
    private final ArrayList<LatLng> latLngList = new ArrayList<>();
    private final StepMonitor stepMonitor = new StepMonitor();
    private final RunVoicePrompter voicePrompter = new RunVoicePrompter();
    private final DistanceMonitor distanceMonitor = new DistanceMonitor();
    private final AltitudeMonitor altitudeMonitor = new AltitudeMonitor();
    private final RunTargetMonitor targetMonitor = new RunTargetMonitor();
    /**
     * Handle of the one-second tick subscription; startTimer and resumeTimer both call cancelTimer
     * first, so a new start replaces the previous stream.
     */
    private Disposable timerDisposable;
    /**
     * Handle of the auto-settle countdown, disposed by stopAutoMatch.
     */
    private Disposable autoMaticDisposable;
    /**
     * 当前这一次跑步记录的id 同一个id表示同一条记录
     */
    private int localId;
    /**
     * Latitude:longitude text of the last location that passed the duplicate check, including ones
     * later rejected for accuracy; null or empty makes the next location count as the first of the
     * run.
     */
    private String lastLocationKey;
    /**
     * 总秒数
     */
    private int duration;
    private AMapLocation lastLocation;
    /**
     * Set once a single segment exceeds 500 m and mirrored in RunDataCache so a restored run keeps
     * it; only startTimer clears it.
     */
    private boolean signalWeak;
    /**
     * 总消耗卡路里
     */
    private float totalCalorie;
    private LatLng lastLatLng;
    private RunningPlayer runningPlayer = null;
    private boolean screenLocked = false;
    /**
     * True when checkSleep saw more than 20 s between ticks; written to the record as 1 or 0.
     */
    private boolean systemSleep;
    /**
     * 跑步开始时间 秒
     */
    private long startTime;
    /**
     * 上一次计时回调的时间 毫秒
     */
    private long lastTickTime;
    /**
     * Seconds per kilometre from the latest updatePace, copied into every built record.
     */
    private int lastPace;

    /**
     * Latest built record; it is null after startTimer until the first save, and whether it is set
     * decides if a 20-second save inserts or updates.
     */
    private RunRecordBean runRecordBean;

    private SportBinder sportBinder;
    private Context context;
    private boolean running;

    /**
     * Metres summed over all accepted segments, including those sorted into the long-segment
     * buckets.
     */
    private float totalDistance;

    /**
     * Distance at which pace was last refreshed; pace refreshes again once totalDistance is at
     * least 10 m beyond it.
     */
    private float lastPaceDistance;
    /**
     * Tag passed to startTimer and stored as the record's runExtra.
     */
    private String runExtra = "";
    /**
     * Segment-length buckets for over 5 to 10, 10 to 15, 15 to 20 and over 20 m, summed for
     * logging; buildRunRecord and resetRun zero them, so each covers only the span since the last
     * build.
     */
    private float tenMeterDistance;
    private float fifteenMeterDistance;
    private float fiveMeterDistance;
    private float overMeterDistance;

    /**
     * Holds the shared instance, created when the holder class is first used.
     */
    public static class SingletonHolder {
        public static final RunningServer INSTANCE = new RunningServer();

        public static RunningServer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each construction assigns a fresh static listener list, so any listeners registered before
     * are dropped.
     */
    public RunningServer() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public static RunningServer getHolderInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the holder's instance and caches it in ins on the first call.
     */
    public static RunningServer getInstance() {
        if (ins == null) {
            ins = getHolderInstance();
        }
        return ins;
    }

    /**
     * Snapshots the session into a new RunRecordBean; with playFinishVoice it also plays prompt 19
     * and lets distanceMonitor check the best distance. Distance is truncated to whole metres
     * (1234.9 becomes 1234), and energy is rounded half up to two decimals. The list fields are
     * then turned into JSON text through a serialize-and-parse round trip, and the target monitor
     * fills its target fields last.
     */
    public RunRecordBean buildRunRecord(boolean playFinishVoice) {
        this.tenMeterDistance = 0.0f;
        this.fifteenMeterDistance = 0.0f;
        this.fiveMeterDistance = 0.0f;
        this.overMeterDistance = 0.0f;
        if (playFinishVoice) {
            if (this.runningPlayer != null) {
                this.runningPlayer.play(19);
            }
            if (this.distanceMonitor != null) {
                this.distanceMonitor.checkBestDistance(this.totalDistance);
            }
        }
        RunRecordBean bean = new RunRecordBean();
        bean.setPrivateMode("0");
        bean.setUserId(RunContext.getUserInfo().getUserId());
        // This int timestamp is also the lookup key used by insertFirstRecord and the signal flag
        // in RunDataCache.
        bean.setTimestamp((int) this.startTime);
        bean.setDistance(NumberUtils.truncateToInt(this.totalDistance));
        bean.setEnergy(NumberUtils.roundHalfUp(this.totalCalorie, 2));
        bean.setDuration(this.duration);
        bean.setSignalStatus(this.signalWeak ? 1 : 0);
        bean.setSystemSleep(this.systemSleep ? 1 : 0);
        bean.setLastPace(this.lastPace);
        bean.setRunningStepList(getStepList());
        bean.setAvgStep(getAvgStep());
        bean.setRunningStepSource(getStepSource());
        bean.setRunningPaceSource(getPaceSourceList());
        bean.setRunningLocationsList(getLocationList());
        bean.setRunningPaceBeanList(getPaceList());
        bean.setAvgPace(getAvgPace());
        bean.setRunningAltitudeList(getAltitudeList());
        // 把各列表序列化后的 JSON 文本存入对应字段
        JSONObject object = JSON.parseObject(FDJsonUtil.toJsonString(bean));
        String steps = object.getString("runningStepList");
        String paceList = object.getString("runningPaceBeanList");
        String locations = object.getString("runningLocationsList");
        String altitudeList = object.getString("runningAltitudeList");
        String stepSource = object.getString("runningStepSource");
        String paceSource = object.getString("runningPaceSource");
        bean.setStepSource(stepSource);
        bean.setPaceSource(paceSource);
        RunLogHelper.logInfo("StepMonitor", "kestrel:collectStep setStepSource steps....." + stepSource);
        bean.setSteps(steps);
        bean.setPaceList(paceList);
        bean.setAltitudeList(altitudeList);
        bean.setLocations(locations);
        bean.setRunExtra(this.runExtra);
        if (this.targetMonitor != null) {
            this.targetMonitor.fillRecordTarget(bean);
        }
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 组装结算数据完成 时长：" + bean.getDuration() + "距离：" + bean.getDistance() + "开始时间：" + bean.getTimestamp());
        return bean;
    }

    /**
     * Pushes new run settings into the distance and target monitors; setBean is logged via
     * toString, so it must not be null.
     */
    public void refreshSetBean(RunSetBean setBean) {
        Logger.log("kestrel:refreshSetBean :" + setBean.toString());
        if (distanceMonitor != null) {
            distanceMonitor.setRunSet(setBean);
        }
        if (targetMonitor != null) {
            targetMonitor.setSetBean(setBean);
        }
    }

    /**
     * Adds the listener only once; a listener that is already present is ignored.
     */
    public void addListener(RunDataListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        if (listeners != null && listeners.size() > 0) {
            listeners.clear();
        }
    }

    /**
     * Clears the session first, then tears down the location client.
     */
    public void releaseResources() {
        resetRun();
        destroyLocation();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {

    }

    /**
     * Filters each location and, if it passes, appends it to the track and updates distance.
     * Locations are dropped when null, of type 5 or 6 (logged as Wi-Fi and cell-tower results),
     * carrying an error code, equal in coordinates to the last key, or less accurate than 200 m.
     * The accuracy case and the normal path end with reportLocationQuality, except when the total
     * is still under 1 m.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation == null) {
            Logger.logError("AmapError:aMapLocation null null.....");
            return;
        }


        if (aMapLocation.getLocationType() == 6) {
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getLocationType() == 6 !error:定位类型 手机基站 丢弃......");
            RunLogger.INSTANCE.logError("单次跑步 runServer 获取定位异常 定位类型 手机基站 丢弃......");
            return;
        }

        if (aMapLocation.getLocationType() == 5) {
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getLocationType() == 5 !error:定位类型 wifi基站 丢弃......");
            RunLogger.INSTANCE.logError("单次跑步 runServer 获取定位异常 定位类型 wifi基站 丢弃......");
            return;
        }

        // A non-zero error code is handed to handleLocationError and never reaches the track.
        if (aMapLocation.getErrorCode() != 0) {
            handleLocationError(aMapLocation);
            return;
        }

        // lastLocation is stored before the duplicate and accuracy filters, so getLastLocation can
        // return a location that was not added to the track.
        this.lastLocation = aMapLocation;
        if (RunContext.isStepMonitorEnabled()) {
            double random = (Math.random() * 4001) + 1000;
            double d = 10000000;
            double d2 = random / d;
            aMapLocation.setLongitude(aMapLocation.getLongitude() - d2);
        }

        RunLogHelper.logInfo(TAG, "kestrel:aMapLocation new new :" + aMapLocation + " this:" + this + " getAltitude:" + aMapLocation.getAltitude());

        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        this.lastLatLng = latLng;
        // First location of a run is stored without any distance; notifyFirstLocation fires only
        // if the list was empty before. A restored run already has points and a key, so it takes
        // the else branch.
        if (StringUtil.isNullOrEmpty(this.lastLocationKey)) {
            this.lastLocationKey = aMapLocation.getLatitude() + ":" + aMapLocation.getLongitude();
            this.locationList.add(toRunningLocations(aMapLocation));
            this.latLngList.add(latLng);
            RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged first latLng:" + latLng.toString());
            if (this.locationList.size() == 1) {
                notifyFirstLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        } else {
            String locationKey = aMapLocation.getLatitude() + ":" + aMapLocation.getLongitude();
            // Same coordinates as the last key: reported as status 100 and discarded without
            // touching distance.
            if (this.lastLocationKey.equals(locationKey)) {
                notifyGpsStatus(100, "gps无变化");
                RunLogHelper.logInfo(TAG, "kestrel:Error:onLocationChanged lacation nochange......");
                return;
            }
            // The key advances before the accuracy check, so a rejected location still becomes the
            // comparison point for the next one.
            this.lastLocationKey = locationKey;
            // Accuracy is in metres; a location worse than 200 m enters neither list, so it adds
            // no distance.
            if (aMapLocation.getAccuracy() > 200f) {
                reportLocationQuality(aMapLocation);
                RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getAccuracy() > 200f !error");
                return;
            } else {
                this.locationList.add(toRunningLocations(aMapLocation));
            }

            RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged aMapLocation:" + aMapLocation);
            this.latLngList.add(latLng);
            Logger.log("Amap:Error:onLocationChanged new latLng:" + latLng.toString());
            int size = this.latLngList.size();
            // Measures the segment from the previous point to the newest; for example, a 12 m step
            // goes into tenMeterDistance and still counts fully toward totalDistance.
            if (size >= 2) {
                LatLng latLng3 = this.latLngList.get(size - 1);
                LatLng latLng4 = this.latLngList.get(size - 2);
                notifyLocationPath(latLng4, latLng3);
                float distanceBetween = AMapUtils.calculateLineDistance(latLng4, latLng3);
                if (distanceBetween > 5 && distanceBetween <= 10) {
                    this.fiveMeterDistance += distanceBetween;
                    RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 5, 打工人 normal!" + aMapLocation.getAccuracy() + " : " + aMapLocation.getTrustedLevel() + " fiveDinstan:" + this.fiveMeterDistance);
                } else if (distanceBetween > 10 && distanceBetween <= 15) {
                    this.tenMeterDistance += distanceBetween;
                    RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 10,<=15,飞人!error!" + aMapLocation.getAccuracy() + " : " + aMapLocation.getTrustedLevel() + " tenDinstan:" + this.tenMeterDistance);
                } else if (distanceBetween > 15 && distanceBetween <= 20) {
                    this.fifteenMeterDistance += distanceBetween;
                    RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 15,<=20,不是人!error!" + aMapLocation.getAccuracy() + " : " + aMapLocation.getTrustedLevel() + " fifttenDinstan:" + this.fifteenMeterDistance);
                } else if (distanceBetween > 20) {
                    this.overMeterDistance += distanceBetween;
                    RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 20, 超级变态error!error!" + aMapLocation.getAccuracy() + " : " + aMapLocation.getTrustedLevel() + " maxfifttenDinstan:" + this.overMeterDistance);
                }

                // One jump above 500 m marks the run's signal as weak, both in memory and in
                // RunDataCache under user id and start time, where restoreRunFromRecord reads it
                // back.
                if (distanceBetween > 500) {
                    RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 500,error!error!");
                    this.signalWeak = true;
                    RunDataCache.INSTANCE.putSignalStatus(this.context, RunContext.getUserInfo().getUserId(), (int) this.startTime, "1");
                }
                RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change:" + distanceBetween + " : " + this.totalDistance);
                float newTotalDistance = distanceBetween + this.totalDistance;

                this.totalDistance = newTotalDistance;
                // Below 1 m in total, no distance update or quality report is sent, but the
                // segment stays summed.
                if (newTotalDistance < 1) {
                    //不算
                    return;
                }
                notifyDistanceChange(newTotalDistance, latLng3, this.duration, aMapLocation.getAltitude());

                // 每累计 10 米刷新一次配速
                if ((this.totalDistance - this.lastPaceDistance) >= 10) {
                    // The mark becomes the current total, not a multiple of 10: from 1230, a total
                    // of 1241.2 sets it to 1241.2, so the next refresh waits for 1251.2.
                    this.lastPaceDistance = this.totalDistance;
                    updatePace(this.duration, this.totalDistance);
                }
            }
        }
        // Reached for the first location and for every accepted segment once the total is at least
        // 1 m.
        reportLocationQuality(aMapLocation);
    }

    public void startLocationUpdates() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Destroys the client and then unregisters this object as its listener.
     */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient.unRegisterLocationListener(this);
            FileLogger.debug(TAG, "destoryLocation。。。。。。");
        }
    }

    public AMapLocation getLastLocation() {
        return this.lastLocation;
    }

    /**
     * Returns the target monitor's category, or 0 without one; notifyScreenOnStatus passes it on
     * as the source count.
     */
    public int getStepCount() {
        if (targetMonitor != null) {
            return targetMonitor.getTargetCategory();
        }
        return 0;
    }

    /**
     * Returns the target monitor's value, which the lock-screen notification receives as the
     * source tag.
     */
    public String getSourceTag() {
        if (targetMonitor != null) {
            return targetMonitor.getTargetValue();
        }
        return "";
    }

    /**
     * Returns the target monitor's type, which the lock-screen notification receives as the pace
     * count.
     */
    public int getPaceCount() {
        if (targetMonitor != null) {
            return targetMonitor.getTargetType();
        }
        return 0;
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * Emits the first pending local record for the current user, or an error when there are none;
     * which record is first depends on the repository's ordering.
     */
    public Observable<RunRecordBean> queryLatestRecord() {
        return new RunningRepository().getPendingRecords(RunContext.getAppContext(), RunContext.getUserInfo().getUserId()).flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(@NonNull List<RunRecordBean> runRecordBeans) throws Exception {
                if (runRecordBeans != null && runRecordBeans.size() > 0) {
                    return Observable.just(runRecordBeans.get(0));
                } else {
                    return Observable.error(new Throwable("no running data!"));
                }
            }
        });
    }


    /**
     * Pending local records for the current user, taken straight from the repository.
     */
    public Observable<List<RunRecordBean>> getRunningBeanList() {
        int userId = RunContext.getUserInfo().getUserId();
        RunLogHelper.logInfo("step", "getRunningBean userid：" + userId);
        return new RunningRepository().getPendingRecords(RunContext.getAppContext(), userId);
    }


    /**
     * Caches an incoming record in state 2 after starting deletion of every pending record whose
     * state is not 3. Each deletion runs in its own subscription and is not awaited before the
     * insert begins.
     */
    public Observable<RunRecordBean> handleOfflineData(final RunRecordBean bean) {
        RunLogHelper.logInfo("upgrade", "kestrel:handleAutoMaticDataByOfflineData .....");
        RunLogger.INSTANCE.logInfo("单次跑步 runServer APP 启动检测当前是否存在超时数据");
        //先询问是否有  开始自动结算的 在插入当前得数据
        return getInstance().getRunningBeanList().flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(@NonNull List<RunRecordBean> runRecordBeans) throws Exception {
                bean.setState(2);
                if (runRecordBeans != null) {
                    RunLogHelper.logInfo("upgrade", "handleAutoMaticDataByOfflineData runRecordBeans size 1111 :" + runRecordBeans.size());
                    for (RunRecordBean runRecordBean : runRecordBeans) {
                        if (runRecordBean.getState() != 3) {
                            getInstance().deleteRecord(RunContext.getAppContext(), runRecordBean);
                        }
                    }

                }
                return new RunningRepository().cacheRunRecord(RunContext.getAppContext(), bean).flatMap(new Function<Boolean, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@NonNull Boolean aBoolean) throws Exception {
                        RunLogHelper.logInfo("upgrade", "kestrel:handleAutoMaticDataByOfflineData ....." + (aBoolean ? "add ok!" : "add error!!!"));
                        return Observable.just(null);
                    }
                });
            }
        });

    }

    /**
     * Logs the AMap error code and info; only codes 4 and 12 are also forwarded through
     * notifyGpsStatus, while 6, 13, 14 and any other code are just logged.
     */
    public void handleLocationError(AMapLocation aMapLocation) {
        Logger.logError("AmapError:location Error, ErrCode:" +
                aMapLocation.getErrorCode() + ", errInfo:" +
                aMapLocation.getErrorInfo());
        if (aMapLocation.getErrorCode() == 6) {
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getErrorCode() == 6 !error:定位服务返回定位失败......");
            RunLogger.INSTANCE.logError("单次跑步 runServer GPSErrorData 定位服务返回定位失败......");
        } else if (aMapLocation.getErrorCode() == 13) {
            RunLogger.INSTANCE.logError("单次跑步 runServer GPSErrorData 定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用......");
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getErrorCode() == 13 !error:定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用......");
        } else if (aMapLocation.getErrorCode() == 14) {//GPS 状态差
            RunLogger.INSTANCE.logError("单次跑步 runServer GPSErrorData GPS 定位失败，由于设备当前 GPS 状态差.....");
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getErrorCode() == 14 !error:GPS 定位失败，由于设备当前 GPS 状态差.....");
        } else if (aMapLocation.getErrorCode() == 4) {//网络异常
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getErrorCode() == 4 !error:网络异常 异常:......");
            RunLogger.INSTANCE.logError("单次跑步 runServer GPSErrorData 网络异常 异常:......");
            notifyGpsStatus(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
        } else if (aMapLocation.getErrorCode() == 12 || aMapLocation.getErrorCode() == 4) {
            //无gps权限
            RunLogHelper.logInfo(TAG, "kestrel:aMapLocation.getErrorCode() == 12 !error:无gps权限:......");
            RunLogger.INSTANCE.logError("单次跑步 runServer GPSErrorData 无gps权限:......");

            notifyGpsStatus(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
        }
    }

    /**
     * Runs on every tick: it checks for sleep, then pushes hour, minute and second text. It saves
     * the record at second 2 and at each multiple of 20 from 20 on.
     */
    private void formatTime(int seconds) {
        checkSleep();
        String[] formatTime = DateUtils2.getStringArray(seconds);
        notifyTimeCountDown(formatTime[0], formatTime[1], formatTime[2], seconds);

        RunLogHelper.logInfo(TAG, "kestrel:formatTime.....currentMillers ...:" + seconds);
        // 第 2 秒及之后每 20 秒保存一次记录
        if (!(seconds == 2 || seconds >= 20 && seconds % 20 == 0)) {

            return;
        }
        RunLogHelper.logInfo(TAG, "kestrel:formatTime.....");
        // Given the filter above, the left side is false in every case that reaches here: at
        // second 2 the first test fails, and from 20 on seconds / 20 is at least 1. So the branch
        // rests on runRecordBean alone: the first save inserts, later ones update.
        if (seconds != 2 && seconds / 20 < 1 || this.runRecordBean != null) {
            syncRecordUpdate();
        } else {
            insertFirstRecord();
        }

    }

    /**
     * Forwards a status code and message to the binder, then to each listener. Codes used in this
     * class are AMap error codes, 100 for an unchanged location, and 1 or 0 from
     * reportLocationQuality.
     */
    public void notifyGpsStatus(final int gpsStatus, final String message) {
        if (this.sportBinder != null) {
            this.sportBinder.notifyGpsStatus(gpsStatus, message);
        }
        if (listeners != null && listeners.size() > 0) {
            // All notify methods lock the same list object, so notifications sent from different
            // threads do not interleave.
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.notifyGpsStatus(gpsStatus, message);
                }
            }
        }
    }

    public void notifyFirstLocation(final double latitude, final double longitude) {
        if (this.sportBinder != null) {
            this.sportBinder.notifyFirstLocations(latitude, longitude);
        }
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.notifyFirstLocations(latitude, longitude);
                }
            }
        }
    }

    /**
     * Sends one track segment, older point first; the binder gets raw coordinates and listeners
     * get the LatLng objects.
     */
    public void notifyLocationPath(final LatLng latLng, final LatLng latLng2) {
        if (this.sportBinder != null) {
            this.sportBinder.notifyLocationPath(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude);
        }
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.onPositionChanged(latLng, latLng2);
                }
            }
        }
    }

    /**
     * Sends the new total in metres, the newest point, elapsed seconds and that location's
     * altitude.
     */
    public void notifyDistanceChange(final float distance, final LatLng latLng, final int duration, final double preAltitude) {
        if (this.sportBinder != null) {
            this.sportBinder.notifyDistanceChange(distance, latLng.latitude, latLng.longitude, duration, preAltitude);
        }
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.onRunPointUpdate(distance, latLng, duration, preAltitude);
                }
            }
        }
    }

    /**
     * Pushes target info to the lock-screen display through the binder. This happens only when a
     * binder is set, a run has started (startTime above 0), the user id is above 0, and the
     * settings have showAtLockScreen equal to 1. Settings come from RunContext first and fall back
     * to RunSettingCache.
     */
    public void notifyScreenOnStatus() {
        // Puts the stored context back into RunContext when it has lost its own, so the lookups
        // below have a context.
        if (this.context != null) {
            RunLogHelper.logInfo("upgrade", "kestrel:notifyScreenOnStatus....getContext." + RunContext.getAppContext());
            if (RunContext.getAppContext() == null) {
                RunContext.setAppContext(this.context);
            }
            RunLogHelper.logInfo("upgrade", "kestrel:notifyScreenOnStatus....setContext." + this.context);
        }
        RunningUserInfo runningUserInfo = RunContext.getUserInfo();
        if (runningUserInfo == null || !(runningUserInfo.getUserId() > 0)) {
            RunLogHelper.logInfo("upgrade", "kestrel:notifyScreenOnStatus....user is null!ERROR ERROR....." + this.context);
            return;
        }
        int userId = RunContext.getUserInfo().getUserId();
        RunSetBean runSet = RunContext.getSetBean();
        if (runSet == null) {
            runSet = RunSettingCache.INSTANCE.getRunSet(RunContext.getAppContext(), userId);
        }
        if (this.sportBinder != null && this.startTime > 0 && runSet != null && runSet.getShowAtLockScreen() == 1) {
            RunLogHelper.logInfo("upgrade", "kestrel:getShowAtLockScreen....ok." + this.startTime + " showatLockScreen:" + runSet.getShowAtLockScreen() + " runRecordBean:" + this.runRecordBean);

            int paceCount = getPaceCount();
            int sourceCount = getStepCount();
            String sourceTag = getSourceTag();
            this.sportBinder.notifyScreenOnStatus(paceCount, sourceCount, sourceTag, (int) this.startTime, userId, this.running);
        } else {
            RunLogHelper.logInfo("upgrade", "kestrel:notifyScreenOnStatus....onError." + this.startTime + " showatLockScreen:" + (runSet != null ? (Object) runSet.getShowAtLockScreen() : " 0 "));
        }
    }

    /**
     * Creates the run's first local row in state 1, then reads it back by user id and start
     * timestamp to learn its local id, which syncRecordUpdate and markRunOffline reuse.
     * runRecordBean is assigned before the asynchronous insert finishes, so the next save already
     * takes the update path. If the insert or read-back fails, localId keeps its current value.
     */
    public void insertFirstRecord() {
        this.runRecordBean = buildRunRecord(false);
        this.runRecordBean.setState(1);
        new RunningRepository().cacheRunRecord(RunContext.getAppContext(), this.runRecordBean).flatMap(new Function<Boolean, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    return new RunningRepository().getLocalRecordByTime(RunContext.getAppContext(), RunningServer.this.runRecordBean.getUserId(), RunningServer.this.runRecordBean.getTimestamp());
                } else {
                    return Observable.error(new Throwable("insert bean error!"));
                }
            }
        }).subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {
            @Override
            public void onNext(RunRecordBean runningBean) {
                RunningServer.this.localId = runningBean.getLcoalid();
                RunLogHelper.logInfo(TAG, "kestrel:formatTime.....第一次创建 id为 ：" + RunningServer.this.localId);
            }

            @Override
            public void onError(Throwable throwable) {
                RunLogHelper.logInfo(TAG, "kestrel:formatTime.....第一次创建 onError ：" + throwable.getMessage());
            }
        });

    }


    /**
     * Persists the chosen target through the target monitor, using the context stored by
     * initServer.
     */
    public void updateRunInfo(final int targetType, final int targetCategory, final String targetValue) {
        if (this.targetMonitor != null) {
            this.targetMonitor.saveTarget(this.context, targetType, targetCategory, targetValue);
        }
    }

    /**
     * Pauses the session: it stops ticking and pauses the step, voice and altitude monitors but
     * keeps every total, so resumeTimer can continue. lastTickTime is cleared only when no sleep
     * was detected; after a sleep it is kept.
     */
    public void resetRunState() {
        cancelTimer();
        this.stepMonitor.pauseMonitor();
        this.voicePrompter.cancelTimeout();
        this.altitudeMonitor.pauseMonitor();
        this.running = false;
        if (!this.systemSleep) {
            this.lastTickTime = 0;
        }
    }

    /**
     * Plays prompt 23 when asked, then arms the auto-settle countdown.
     */
    public void onAutoMatchStart(boolean voicePrompt) {
        if (voicePrompt && this.runningPlayer != null) {
            this.runningPlayer.play(23);
        }
        startAutoMatch();
    }

    /**
     * Rebuilds the record and stores it in state 1 under the local id learned by
     * insertFirstRecord; failures are only logged.
     */
    public void syncRecordUpdate() {
        this.runRecordBean = buildRunRecord(false);

        this.runRecordBean.setState(1);
        this.runRecordBean.setLcoalid(this.localId);
        new RunningRepository().storeRunRecordAlt(RunContext.getAppContext(), this.runRecordBean).subscribe(new HttpObserver<Boolean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                RunLogHelper.logInfo(TAG, "kestrel:formatTime.....第二次更新 id为 ：" + RunningServer.this.localId + " duration:" + RunningServer.this.runRecordBean.getDuration());

            }

            @Override
            public void onError(@NonNull Throwable e) {
                RunLogHelper.logInfo(TAG, "kestrel:formatTime...onError e ：" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Deletes one local record; the result is only logged.
     */
    public void deleteRecord(Context context, final RunRecordBean bean) {
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 删除记录开始...");
        new RunningRepository().deleteLocalRecord(context, bean).subscribe(new HttpObserver<Boolean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                RunLogHelper.logInfo("upgrade", "server deleteRunningBean aBoolean：" + aBoolean + " bean:" + bean);
                RunLogger.INSTANCE.logInfo("单次跑步 runServer 删除记录结果" + aBoolean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                RunLogger.INSTANCE.logError("单次跑步 runServer 删除记录开始");
            }

            @Override
            public void onComplete() {
                RunLogHelper.logInfo("upgrade", "server deleteRunningBean onComplete....");

            }
        });
    }

    /**
     * Overwrites an existing local record; checkAndSaveRecord calls this when the repository
     * reports one.
     */
    public void updateRecord(Context context, RunRecordBean bean) {
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存记录：记录有 更新原记录" + bean.getTimestamp());
        new RunningRepository().storeRunRecord(context, bean).subscribe(new SimpleDisposableObserver<Boolean>(context) {
            @Override
            public void onNext(Boolean aBoolean) {
                RunLogHelper.logInfo("upgrade", "kestrel:updateRecord updateRecord.....");
                RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存记录：记录有 更新原记录结果" + aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                RunLogHelper.logInfo("upgrade", "kestrel:updateRecord updateRecord....onError." + e.getMessage());
                RunLogger.INSTANCE.logError("单次跑步 runServer 保存记录：记录有 更新原记录失败" + e.getMessage());
            }
        });
    }

    public List<Double> getAltitudeList() {
        if (this.altitudeMonitor != null) {
            return this.altitudeMonitor.getAltitudeList();
        }
        return new ArrayList<>();
    }


    /**
     * Converts a location into the stored point form. Time is normalized by DateUtils2 and divided
     * by 1000 into whole seconds, bearing and accuracy are truncated to int, and speed is kept as
     * text. Altitude and coordinates are narrowed to float, which holds about seven significant
     * digits, so a longitude in the hundreds keeps roughly five decimal places.
     */
    public RunningLocations toRunningLocations(AMapLocation aMapLocation) {
        int normalizeTime = (int) (DateUtils2.normalizeTime(aMapLocation.getTime()) / 1000);
        int bearing = (int) aMapLocation.getBearing();
        int accuracy = (int) aMapLocation.getAccuracy();
        float altitude = (float) aMapLocation.getAltitude();
        float latitude = (float) aMapLocation.getLatitude();
        float longitude = (float) aMapLocation.getLongitude();
        float speed = aMapLocation.getSpeed();
        return new RunningLocations(normalizeTime, bearing, accuracy, altitude, latitude, longitude, speed + "");
    }

    /**
     * Returns a copy so serialization and callers do not see later appends.
     */
    public List<RunningLocations> getLocationList() {
        List<RunningLocations> locations = new ArrayList<>(this.locationList);
        RunContext.isStepMonitorEnabled();
        return locations;
    }

    public List<RunStepMinuteBean> getStepSource() {
        return this.stepMonitor.getStepSource();
    }

    /**
     * Builds a state-2 record from the live session and starts deleting every pending record not
     * in state 3. It then caches the new record and emits it whatever the cache result was; the
     * deletions are not awaited.
     */
    public Observable<RunRecordBean> buildAutoMatchRecord() {
        RunLogHelper.logInfo("upgrade", "kestrel:startAutoMatic notifyAutoMatic.....");
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 时间到 开始自动结算，保存数据开始");

        return getInstance().getRunningBeanList().flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
            @Override
            public ObservableSource<RunRecordBean> apply(@NonNull List<RunRecordBean> runRecordBeans) throws Exception {

                RunRecordBean bean = RunningServer.this.buildRunRecord(false);
                bean.setState(2);
                if (runRecordBeans != null) {

                    RunLogHelper.logInfo("upgrade", "getRunningBeanList runRecordBeans size 1111 :" + runRecordBeans.size());
                    for (RunRecordBean runRecordBean : runRecordBeans) {
                        if (runRecordBean.getState() != 3) {
                            getInstance().deleteRecord(RunContext.getAppContext(), runRecordBean);
                        }
                    }

                }
                final RunRecordBean bean1 = bean;
                return new RunningRepository().cacheRunRecord(RunContext.getAppContext(), bean)
                        .flatMap(new Function<Boolean, ObservableSource<RunRecordBean>>() {
                            @Override
                            public ObservableSource<RunRecordBean> apply(@NonNull Boolean aBoolean) throws Exception {
                                return Observable.just(bean1);
                            }
                        });
            }
        });

    }


    /**
     * Looks up a local record by user id and start timestamp.
     */
    public Observable<RunRecordBean> queryRecordByTimestamp(int timestamp, int userId) {
        RunLogHelper.logInfo("runclient", "runClient runRecordUpdate... timestamp:" + timestamp + "...userId:" + userId);
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 查找记录 记录开始时间：" + timestamp);
        return new RunningRepository().getLocalRecordByTime(RunContext.getAppContext(), userId, timestamp);
    }

    /**
     * Updates bean if the repository reports a local copy and inserts it otherwise; a failed
     * lookup goes to the base observer's error handling.
     */
    public void checkAndSaveRecord(Context context, final RunRecordBean bean) {
        RunLogHelper.logInfo("runclient", "runClient runRecordUpdate... timestamp:" + bean);
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存记录：");
        new RunningRepository().hasLocalRecord(context, bean).subscribe(new SimpleDisposableObserver<Boolean>(context) {
            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                RunLogHelper.logInfo("runclient", "runClient  saveRecord ======查询数据" + success);
                RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存记录时：本地是否有该记录：" + success);
                if (success) {
                    updateRecord(context, bean);
                } else {
                    saveNewRecord(context, bean);
                }
            }
        });

    }

    /**
     * Inserts bean as a new local record; the outcome is only logged.
     */
    private void saveNewRecord(Context context, final RunRecordBean bean) {
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存新记录");

        new RunningRepository().cacheRunRecordAlt(context, bean).subscribe(new SimpleDisposableObserver<Boolean>(context) {
            @Override
            public void onNext(Boolean aBoolean) {
                RunLogHelper.logInfo("upgrade", "kestrel:saveRecord saveRecord.....");
                RunLogger.INSTANCE.logInfo("单次跑步 runServer 保存新记录结果：" + aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                RunLogHelper.logError("upgrade", "kestrel:saveRecord onError....." + e.getMessage());
                RunLogger.INSTANCE.logError("单次跑步 runServer 保存新记录失败：" + e.getMessage());

            }
        });
    }

    /**
     * Ends the session: it stops the timer and the auto-settle countdown, clears the
     * first-location key, start time and pace mark, and stops or releases every monitor. Track
     * lists, totals, duration and localId are left as they are until the next startTimer clears
     * them.
     */
    public void resetRun() {
        this.tenMeterDistance = 0.0f;
        this.fifteenMeterDistance = 0.0f;
        this.fiveMeterDistance = 0.0f;
        this.overMeterDistance = 0.0f;
        cancelTimer();
        stopAutoMatch();
        this.lastLocationKey = "";
        this.startTime = 0;
        this.running = false;
        this.lastLocation = null;
        this.lastPaceDistance = 0.0f;

        this.stepMonitor.stopMonitor();
        this.distanceMonitor.stopMonitor();
        this.voicePrompter.release();
        this.altitudeMonitor.stopMonitor();
        this.targetMonitor.stop();
        RunLogHelper.logInfo(TAG, "kestrel:stopTimer。。。。。。 ");
    }

    /**
     * Plays prompt 17 and cancels any pending auto-settle countdown; the tick timer is not stopped
     * here.
     */
    public void pauseRun() {
        if (this.runningPlayer != null) {
            this.runningPlayer.play(17);
        }

        stopAutoMatch();
    }

    /**
     * 恢复计时
     */
    public void resumeTimer() {
        // Continues from the current duration without resetting it; the first tick comes one
        // second after the call, and the monitors resume rather than restart.
        Logger.log("kestrel:resumeTimer " + this.duration);
        cancelTimer();
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RunningServer.this.timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        RunningServer.this.running = true;
                        RunningServer.this.duration += 1;
                        RunningServer.this.formatTime(RunningServer.this.duration);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        this.stepMonitor.resumeMonitor();
        this.voicePrompter.resumeMonitor();
        this.altitudeMonitor.resumeMonitor();
    }

    public void setSportBinder(SportBinder sportBinder) {
        this.sportBinder = sportBinder;
    }


    public List<Integer> getStepList() {
        if (this.stepMonitor != null) {
            return this.stepMonitor.getStepList();
        }
        return new ArrayList<>();
    }

    public int getAvgStep() {
        if (this.stepMonitor != null) {
            return this.stepMonitor.getAverageStep();
        }
        return 0;
    }

    public int getAvgPace() {
        if (this.distanceMonitor != null) {
            return this.distanceMonitor.averagePace();
        }
        return 0;
    }

    public List<RunningPaceBean> getPaceList() {
        if (this.distanceMonitor != null) {
            return this.distanceMonitor.getPaceList();
        }
        return new ArrayList<>();
    }

    public List<RunningPaceLocalBean> getPaceSourceList() {
        return this.distanceMonitor.getPaceLocalList();
    }

    /**
     * A run counts only when both distance and duration pass CalorieCalculator's checks.
     */
    public boolean isRunValid() {
        return isDistanceValid() && isDurationValid();
    }

    /**
     * 离线后数据重连 可以继续离线前的跑步数据
     *
     * @param runRecordBean 实体
     */
    public void restoreRunFromRecord(final RunRecordBean runRecordBean) {
        // startTimer runs first to clear the live state and start a timer; every value it reset is
        // then overwritten from the record. resetRunState at the end cancels that timer, so the
        // session is left paused with the restored totals.
        startTimer(false, "");
        String locations = runRecordBean.getLocations();
        // Rebuilds the track from the record's JSON locations; the last point seeds
        // lastLocationKey so the next live location is compared against it instead of being
        // treated as a first location.
        if (runRecordBean.getLocations() != null) {
            this.locationList.addAll(JSON.parseArray(locations, RunningLocations.class));

            int size = this.locationList.size();
            RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 locationList: size:" + size);

            if (size > 0) {
                RunningLocations runningLocations = this.locationList.get(size - 1);

                // Stored coordinates are floats, so this key's text can differ from the double
                // text of a new location at the same spot; that affects only the duplicate check.
                this.lastLocationKey = runningLocations.getLat() + ":" + runningLocations.getLng();
                this.lastLatLng = new LatLng(runningLocations.getLat(), runningLocations.getLng());

                RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 lastLatLng:" + this.lastLatLng);
            }
            for (RunningLocations next : this.locationList) {
                //轨迹绘制点
                this.latLngList.add(new LatLng(next.getLat(), next.getLng()));
            }
            RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 latLngList size::" + this.latLngList.size());
        }

        this.duration = runRecordBean.getDuration();
        this.totalCalorie = (float) runRecordBean.getEnergy();
        this.totalDistance = runRecordBean.getDistance();
        this.localId = runRecordBean.getLcoalid();
        // Rounds the restored distance down to a multiple of 10; for example, 1234 m gives 1230,
        // so the next pace refresh comes at 1240.
        this.lastPaceDistance = runRecordBean.getDistance() - runRecordBean.getDistance() % 10;
        RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 everyTenMiDinstance:" + this.lastPaceDistance);

        this.startTime = runRecordBean.getTimestamp();
        // Recovers the weak-signal flag that onLocationChanged wrote for this user and start time.
        String signalStatus = RunDataCache.INSTANCE.getSignalStatus(this.context, RunContext.getUserInfo().getUserId(), (int) this.startTime);
        if (signalStatus.equals("1")) {
            RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged distance change > 500,startTimerByRecord1 startTimerByRecord1!error!");
            this.signalWeak = true;
        }
        RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 startTime:" + this.startTime + "isSingleWeak:" + this.signalWeak);
        //重新把实时跑步的 参数初始化 继续累加
        this.runRecordBean = runRecordBean;
        this.stepMonitor.resetMonitor(this.duration, runRecordBean.getStepSource());
        this.distanceMonitor.resetFromRecord(runRecordBean);
        this.altitudeMonitor.resetMonitor(this.duration, runRecordBean.getAltitudeList());
        this.targetMonitor.restoreTarget(this.context, runRecordBean);

        // Pushes the restored time and pace at once, so the display is filled before the first
        // tick.
        String[] formatTime = DateUtils2.getStringArray(this.duration);
        notifyTimeCountDown(formatTime[0], formatTime[1], formatTime[2], this.duration);
        updatePace(this.duration, this.totalDistance);
        RunLogHelper.logInfo(TAG, "kestrel:startTimerByRecord1 initClient .......");
        // A fresh location client is created and its updates are then stopped; the caller must
        // start updates and call resumeTimer to carry on.
        getInstance().initLocationClient(RunContext.getAppContext());
        resetRunState();
        getInstance().stopLocationUpdates();

    }

    /**
     * 开始计时
     *
     * @param isUserStart 为 true 时第一次计时回调延迟 1 秒
     * @param tag         附加信息 保存到记录的 runExtra
     */
    public void startTimer(boolean isUserStart, String tag) {

        // Starts a new run from zero: it clears track, totals, ids and flags, stamps startTime,
        // replaces any running timer and starts the monitors. With isUserStart the first tick
        // arrives after one second, otherwise immediately. Each tick adds a second before
        // formatting, so the first time shown is 1.
        this.lastTickTime = 0;
        this.systemSleep = false;
        this.signalWeak = false;

        unlockScreen();
        this.locationList.clear();
        this.latLngList.clear();
        this.running = false;
        this.duration = 0;
        this.totalCalorie = 0;
        this.totalDistance = 0;
        this.lastLatLng = null;
        this.lastPaceDistance = 0;
        this.localId = 0;
        // Whole epoch seconds; this becomes the record timestamp and the key for lookups and for
        // the signal flag.
        this.startTime = System.currentTimeMillis() / 1000;
        this.runRecordBean = null;
        this.runExtra = tag;
        cancelTimer();
        Observable<Long> timer = null;
        if (isUserStart) {
            timer = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(RxSchedulers.mainThread());
        } else {
            timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(RxSchedulers.mainThread());
        }

        timer.subscribe(new HttpObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

                RunningServer.this.timerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {

                RunningServer.this.running = true;
                RunningServer.this.duration += 1;
                RunningServer.this.formatTime(RunningServer.this.duration);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        //步数监听器开始计数
        this.stepMonitor.startMonitor();
        this.distanceMonitor.startMonitor();
        this.voicePrompter.initialize();
        this.altitudeMonitor.startMonitor();
        this.targetMonitor.start();
    }

    /**
     * Builds the final record, optionally with the finish voice, and stores it in state 3 under
     * the current local id; state-3 records are kept by the cleanup in handleOfflineData and
     * buildAutoMatchRecord.
     */
    public void markRunOffline(boolean playFinishVoice) {
        RunLogger.INSTANCE.logInfo("单次跑步  runServer 结算数据  修改状态为离线");
        this.runRecordBean = buildRunRecord(playFinishVoice);

        this.runRecordBean.setState(3);
        this.runRecordBean.setLcoalid(this.localId);
        new RunningRepository().storeRunRecordAlt(RunContext.getAppContext(), this.runRecordBean).subscribe(new HttpObserver<Boolean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                RunLogHelper.logInfo(TAG, "kestrel:formatTime.....第二次更新 id为 ：" + RunningServer.this.localId + " duration:" + RunningServer.this.runRecordBean.getDuration());
                RunLogger.INSTANCE.logInfo("单次跑步  runServer 结算数据  修改状态为离线" + " 结果" + aBoolean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                RunLogHelper.logInfo(TAG, "kestrel:formatTime...onError e ：" + e.getMessage());
                RunLogger.INSTANCE.logError("单次跑步  runServer 结算数据  修改状态为离线" + " 异常" + e.getMessage());
            }


            @Override
            public void onComplete() {

            }
        });
    }

    public boolean isDurationValid() {
        return CalorieCalculator.isDurationValid(this.duration);
    }

    public boolean isDistanceValid() {
        return CalorieCalculator.isDistanceValid(this.totalDistance);
    }

    /**
     * Only disposes; timerDisposable still refers to the finished subscription afterwards.
     */
    public void cancelTimer() {
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
        }
    }

    /**
     * Stores the context used for caches and targets and creates the voice player; run this before
     * anything that plays prompts or reads this.context.
     */
    public void initServer(Context context) {
        this.context = context;
        this.screenLocked = false;
        this.runningPlayer = new RunningPlayer(context);
        RunLogHelper.logInfo(TAG, "kestrel:initServer context ...." + context);
    }

    /**
     * Derives pace as seconds per kilometre from total seconds and metres, then shows it as minute
     * and second parts from DateUtils2. Calories are recomputed from the totals by
     * CalorieCalculator and replace totalCalorie rather than add to it. Distance is shown in km,
     * rounded half up to two decimals, so 1234 m gives 1.23. Nothing happens for zero distance or
     * when pace truncates to 0.
     */
    public void updatePace(int secondSum, float duancesum) {
        //总秒数   总米数
        if (duancesum <= 0) {
            return;
        }
        // Dividing by the float distance and casting truncates to whole seconds; for example, 600
        // s over 2000 m gives 600000 / 2000 = 300.
        int pace = (int) (((long) (secondSum * 1000)) / duancesum);

        if (pace == 0) {
            return;
        }

        String[] formatTime = DateUtils2.getStringArray(pace);


        String minKm = formatTime[1] + "'" + formatTime[2] + "\"";

        this.lastPace = pace;
        String distanceKm = NumberUtils.roundHalfUp(duancesum / 1000f, 2) + "";

        float tempCalory = CalorieCalculator.calculateCalories(secondSum, pace);


        this.totalCalorie = tempCalory;

        String calorie = NumberUtils.roundFloatToInt(tempCalory) + "";

        RunLogHelper.logInfo(TAG, "kestrel:onLocationChanged currentMillers currentMillers:" + secondSum + " pace: " + pace + " minKm:" + minKm + " tempCalory :" + tempCalory + " allcalory: " + this.totalCalorie + " distanceStr:" + distanceKm);

        notifyRunInfo(minKm, distanceKm, calorie);

    }

    public void notifyRunInfo(final String pace, final String distance, final String calorie) {
        if (this.sportBinder != null) {
            this.sportBinder.notifyRunInfoData(pace, distance, calorie);
        }
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.notifyRunInfoData(pace, distance, calorie);
                }
            }
        }
    }

    /**
     * Maps AMap's GPS accuracy status and satellite count onto a listener status. Status 1 sends
     * 1, and status 0 or -1 with at most two satellites sends 0. Any other combination sends
     * nothing and is only logged.
     */
    public void reportLocationQuality(AMapLocation aMapLocation) {
        int gpsStatus = aMapLocation.getLocationQualityReport().getGPSSatellites();
        int status = aMapLocation.getGpsAccuracyStatus();
        String adviseMessage = aMapLocation.getLocationQualityReport().getAdviseMessage();
        if (status == 1) {
            notifyGpsStatus(1, adviseMessage);
            RunLogHelper.logInfo("AmapError", "location gps 信号: 强" + adviseMessage);
        } else if ((status == 0 || status == -1) && gpsStatus <= 2) {
            notifyGpsStatus(0, adviseMessage);
            RunLogHelper.logInfo("AmapError", "location gps 信号: 弱 弱 弱 11111111" + adviseMessage);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(DateUtils2.normalizeTime(aMapLocation.getTime()));
        simpleDateFormat.format(date);
        Logger.log("AmapError:location 经度:" + aMapLocation.getLatitude() + ", 纬度:" + aMapLocation.getLongitude() + " 精确信息:" + aMapLocation.getAccuracy() + "定位时间：" + date + " gps状态：" + aMapLocation.getGpsAccuracyStatus() + " message:" + adviseMessage);

    }

    /**
     * Forwards hour, minute and second text together with the raw total seconds.
     */
    public void notifyTimeCountDown(final String hour, final String minute, final String second, final int seconds) {
        if (this.sportBinder != null) {
            this.sportBinder.onTimeCountDown(hour, minute, second, seconds);
        }
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                for (RunDataListener runDataListener : listeners) {
                    runDataListener.onTimeCountDown(hour, minute, second, seconds);
                }
            }
        }
    }

    /**
     * Once a gap over 20 s is found, lastTickTime is not advanced, so later ticks keep measuring
     * from the old time and systemSleep stays true until startTimer clears it. For example, ticks
     * at 0 s and 25 s set the flag, and a tick at 26 s still sees a 26 s gap.
     */
    public void checkSleep() {
        long currentTimeMillis = System.currentTimeMillis();

        if (currentTimeMillis > 0 && this.lastTickTime > 0) {
            // 两次计时回调间隔超过 20 秒视为系统休眠
            if ((currentTimeMillis - this.lastTickTime) > 20 * 1000) {
                this.systemSleep = true;
                RunLogHelper.logInfo(TAG, "kestrel:checksleepMap 睡眠了了了了......" + (currentTimeMillis - this.lastTickTime));
                return;
            } else {
                this.systemSleep = false;
            }
        }
        this.lastTickTime = currentTimeMillis;
    }

    /**
     * Arms a single countdown of AUTO_MATIC_TIMEOUT (5400 s, 90 minutes), replacing any earlier
     * one. On completion the session is saved as a state-2 record and a local setting flag is set
     * to 1. The binder is then told 0 if the run is valid or -1 if not, so sportBinder must be set
     * by then.
     */
    public void startAutoMatch() {
        RunLogHelper.logInfo("upgrade", "kestrel:startAutoMatic startAutoMatic.....");
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 暂停跑步");
        stopAutoMatch();
        Observable.timer(AUTO_MATIC_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RunningServer.this.autoMaticDisposable = d;
                        RunLogHelper.logInfo("upgrade", "kestrel:timeoutDisposable onSubscribe....." + d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                        RunLogHelper.logInfo("upgrade", "kestrel:timeoutDisposable onNext aLong....." + aLong);
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        RunLogHelper.logInfo("upgrade", "kestrel:startAutoMatic onComplete.....");
                        RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 时间到 开始自动结算");

                        RunningServer.this.buildAutoMatchRecord().subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {

                            @Override
                            public void onNext(RunRecordBean runRecordBean) {
                                JSON.toJSONString(runRecordBean);

                                RunLocalSettingCache.INSTANCE.save(RunContext.getAppContext(), "1");

                                if (RunningServer.this.isDistanceValid() && RunningServer.this.isDurationValid()) {
                                    RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 时间到 开始自动结算 当前数据满足条件：开始结算。。。");
                                    RunningServer.this.sportBinder.notifyAutoMatic(0, runRecordBean.getTimestamp(), runRecordBean.getUserId());

                                    RunLogHelper.logInfo("upgrade", "kestrel:startAutoMaticHandler json 保存成功!! ");


                                } else {
                                    RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 时间到 开始自动结算 当前数据不满足条件：开始清理。。。");
                                    RunningServer.this.sportBinder.notifyAutoMatic(-1, runRecordBean.getTimestamp(), runRecordBean.getUserId());

                                    RunLogHelper.logError("upgrade", "kestrel:startAutoMatic notifyAutoMatic error!!!.....");


                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                RunLogHelper.logInfo("upgrade", "startAutoMaticHandler json 保存失败  error ,error!!!!! ");
                                RunLogger.INSTANCE.logInfo("单次跑步 runServer 开始自动结算倒计时 时间到 开始自动结算，保存数据失败" + e.getMessage());


                            }

                        });
                    }
                });
    }

    /**
     * Does nothing beyond logging when no countdown is pending.
     */
    public void stopAutoMatch() {
        RunLogger.INSTANCE.logInfo("单次跑步 runServer 中断自动结算倒计时 恢复跑步");
        if (this.autoMaticDisposable != null && !this.autoMaticDisposable.isDisposed()) {
            Logger.log("kestrel:stopAutoMatic dispose .....");
            this.autoMaticDisposable.dispose();
        }
    }

    public void lockScreen() {
        this.screenLocked = true;
    }

    public void unlockScreen() {
        this.screenLocked = false;
        KeyguardManager keyguardManager = (KeyguardManager) RunContext.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);

    }

    /**
     * Creates the AMap client with high-accuracy, sport-purpose, GPS-first locations every 2000 ms
     * and no address lookup, then starts it through restartLocation. If the constructor throws,
     * the field keeps its previous value and that client is the one configured.
     */
    public void initLocationClient(Context context) {
        try {
            this.locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            FileLogger.error(RunningServer.class.getSimpleName(), "初始化定位client异常 ： " + e.getMessage());
        }
        if (this.locationClient != null) {
            // The listener is the shared instance from getInstance, which is not necessarily this
            // object.
            this.locationClient.setLocationListener(getInstance());
        }
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        locationOption.setInterval(2000L);
        locationOption.setGpsFirst(true);
        locationOption.setNeedAddress(false);
        if (this.locationClient != null) {
            this.locationClient.setLocationOption(locationOption);
            restartLocation();
        }
    }

    /**
     * Stops and then starts the client, so updates begin whether or not it was already running.
     */
    public void restartLocation() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.startLocation();
        }
    }

    public void removeListener(RunDataListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

}
