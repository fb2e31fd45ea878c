/*
 * Drives the running home screen. It loads home totals, run settings and three card lists from the
 * network into the view, sets up the map and a location client, and after a home load pushes
 * locally stored offline runs to the cloud. Offline sync is a chain: getHomeData hands off to
 * fetchOfflineHomePath, which on success calls checkOfflineRecords. That method sorts the records,
 * sends raw GPS through uploadGpsAndMergeRecords, and passes the merged list to
 * uploadLocalDataToCloud. The userId field is shared state written by getHomeData and
 * onRefreshRecords and read by the offline steps, so a direct call to checkOfflineRecords before
 * either of them reads the default 0.
 */
package com.fenvatia.runningmodule.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.fenvatia.runningmodule.PremissionService;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunStatsTracker;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.bean.RunActivityHomeBean;
import com.fenvatia.runningmodule.bean.RunArticleHomeBean;
import com.fenvatia.runningmodule.bean.PritaRelHomeBean;
import com.fenvatia.runningmodule.bean.RunHomeDataBean;
import com.fenvatia.runningmodule.bean.RunSetBean;
import com.fenvatia.runningmodule.net.RunNetManager;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.GpsEncryptUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.RunSettingStore;
import unnamed.UploadCallback;
import unnamed.RxConsumer;
import unnamed.LocalSettingCache;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.RunLocalDbManager;
import unnamed.BleEvent;
import unnamed.ListMapper;
import unnamed.MainScheduler;

/**
 * Presenter side of the ClickUtils contract; every request, toast and database helper here takes
 * its Context from the view.
 */
public class RunMainPresenter implements ClickUtils.Presenter {

    private final ClickUtils.View2 view;

    /**
     * Used only by loadHomeCards; the other methods build a fresh PremissionService for each call.
     */
    private final PremissionService runRepository = new PremissionService();
    /**
     * Cached user id, written by getHomeData and onRefreshRecords and read by checkOfflineRecords
     * and uploadGpsAndMergeRecords, while fetchOfflineHomePath reads the provider directly through
     * a local of the same name.
     */
    private int userId;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Marker bitmap decoded in initMap and recycled in onDestory.
     */
    private Bitmap mGpsIcon;
    /**
     * Null until initMap builds it, and still null if construction throws there, which is why
     * stopLocation and destroyLocationClient check it first.
     */
    public AMapLocationClient mapLoc = null;
    public AMapLocationListener locationListener = null;


    /**
     * Registers for EventBus right away, so the three Subscribe handlers can fire before any other
     * call; onDestory must undo this registration.
     */
    public RunMainPresenter(ClickUtils.View2 view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * Second link of the offline sync chain. It fetches the home path on the io scheduler and,
     * only on success, moves on to checkOfflineRecords on the main thread; a failure is logged and
     * ends the chain. The context argument only feeds the observer, while the request itself uses
     * the view's Context.
     */
    private void fetchOfflineHomePath(Context context) {
        final int userId = RunUserInfoProvider.getInstance().getUserId();
        RunStatsTracker.eventTracker.info("APP启动 检查离线跑步数据开始  当前用户：" + userId);
        // 199999999 为游客账号
        if (userId == 199999999) {
            // Guest sessions stop here, so no offline upload is ever attempted for them.
            RunStatsTracker.eventTracker.error("APP启动 检查离线跑步数据开始  当前为游客 不做检查上传");
            return;
        }
        RunStatsTracker.eventTracker.info("APP启动 检查离线跑步数据开始  获取GPS homePath 开始");
        RunNetManager.getInstance().getHomePath(view.getContext(), userId)
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new SimpleErrorToastDisposableObserver<String>(context) {


                    // The returned string is only logged; its arrival is simply the signal to
                    // start checking offline records.
                    @Override
                    public void onNext(String s) {
                        Logger.d("offline", "handlerOffline homepath success! s:" + s);
                        RunStatsTracker.eventTracker.info("APP启动 检查离线跑步数据开始  获取GPS homePath 成功");
                        checkOfflineRecords();
                    }

                    // Overrides the base observer's error handling without calling super, so the
                    // failure is only logged.
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("offline", "handlerOffline Throwable e:" + e.getMessage());
                        RunStatsTracker.eventTracker.error("APP启动 检查离线跑步数据开始  获取GPS homePath 失败" + e.getMessage());
                    }
                });
    }


    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice; the view's initView is then called as part of construction.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.initView();
    }


    /**
     * 1.有gps的先上传gpsdata并关联云地址  2.合并已有云地址的记录
     */
    private ObservableSource<List<RunRecordBean>> uploadGpsAndMergeRecords(
            List<RunRecordBean> gpsPending, ArrayList<RunRecordBean> urlPending) {
        // Emits once, from the upload callback. Each non-empty locations string becomes a map key
        // with its encrypted text as value, the whole batch goes up in one call, and the results
        // are matched back to records by key. Records sharing a locations string share one map
        // entry, and records whose key is missing from the results get no URL and are left out of
        // the merged list.
        return Observable.create(new ObservableOnSubscribe<ArrayList<OssUploadResult>>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<ArrayList<OssUploadResult>> emitter) throws Exception {
                // 构造 objectKey→密文 的映射
                HashMap<String, String> map = new HashMap<>();
                // The key is fetched once per subscription and used for every record in the batch.
                String encryptKey =
                        ClientConfigJNI.getServiceGpsEncryptKey(view.getContext());
                for (RunRecordBean rec : gpsPending) {
                    if (StringUtils.isNotEmpty(rec.getLocations())) {
                        String encrypted =
                                GpsEncryptUtils.encrypt(view.getContext(), encryptKey,
                                        rec.getLocations());
                        Logger.d("offline",
                                "handlerGpslistAndUrllist for:" + rec.getLocations() + " encrypt:" +
                                        encrypted);
                        map.put(rec.getLocations(), encrypted);
                    }
                }
                // 批量上传
                Logger.d("offline", "handlerGpslistAndUrllist start.....!" + map.size());
                // The Observable finishes only when onSuccess or onFailure fires; onSuccessMap
                // just logs and emits nothing.
                RunNetManager.getInstance().uploadBatchGpsData(userId, map, new UploadCallback() {
                    @Override
                    public void onSuccess(ArrayList<OssUploadResult> result) {
                        Logger.d("offline", "uploadBatchGpsData: onSuccess:" + result.size());
                        RunStatsTracker.eventTracker.info(
                                "APP启动 检查离线跑步数据开始  上传离线GPS数据 未上传GPS 数据上传成功：" + result.size());
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccessMap(HashMap<String, OssUploadResult> map) {
                        Logger.d("offline",
                                "uploadBatchGpsData: onSuccess HashMap :" + map.size());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Logger.d("offline", "uploadBatchGpsData: onFailure:" + errorMsg);
                        RunStatsTracker.eventTracker.info(
                                "APP启动 检查离线跑步数据开始  上传离线GPS数据 未上传GPS 数据上传失败：" + errorMsg);
                        // The error ends the whole stream and reaches the onError in
                        // checkOfflineRecords, so in this pass not even the records that already
                        // had a URL get uploaded; the onComplete after it has no effect on a
                        // terminated emitter.
                        emitter.onError(new HttpResultError("objectKey " + errorMsg + " onFailure", -1));
                        emitter.onComplete();
                    }
                }, BlucktType.gpsdata);
            }
        }).flatMap(new ListMapper<ArrayList<OssUploadResult>, ObservableSource<ArrayList<RunRecordBean>>>() {
            @Override
            public ObservableSource<ArrayList<RunRecordBean>> apply(@NotNull ArrayList<OssUploadResult> ossUploadResults) throws Exception {
                // Example: records A and B with locations k1 and k2, and results holding only k1,
                // give uploadList [A] with A's URL set; B is not uploaded in this pass.
                ArrayList<RunRecordBean> uploadList = new ArrayList<>();
                for (RunRecordBean rb : gpsPending) {
                    String locations = rb.getLocations();
                    for (OssUploadResult res : ossUploadResults) {
                        if (res.getFile().getKey().equals(locations)) {
                            // 保存新的云地址
                            rb.setLocationsUrl(res.getFile().getUrl());
                            uploadList.add(rb);
                        }
                    }
                }
                // 本地数据库更新
                RunLocalDbManager subDbManager = new RunLocalDbManager(view.getContext());
                subDbManager.update(uploadList, RunRecordBean.class);
                // Freshly linked records come first, followed by those that already had a URL.
                ArrayList<RunRecordBean> mergedList = new ArrayList<>();
                mergedList.addAll(uploadList);
                mergedList.addAll(urlPending);
                return Observable.just(mergedList);
            }
        });
    }



    /**
     * Last link of the chain. Each record is uploaded on its own through flatMap, so a non-zero
     * response code only yields false for that record. Each emits true only when the server
     * returns code 0 and the local row is actually deleted. Null or empty input returns at once.
     */
    private void uploadLocalDataToCloud(List<RunRecordBean> records) {
        if (records == null || records.size() <= 0) {
            return;
        }
        Logger.d("offline", "handlerLocalDataToClound: handlerLocalDataToClound:" + records.size());
        RunStatsTracker.eventTracker.info(
                "APP启动 检查离线跑步数据开始  上传离线数据至云端。。。。一共：" + records.size());
        Observable.fromIterable(records).
                flatMap(new ListMapper<RunRecordBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NotNull RunRecordBean runLocalOfflineRecordBean) throws Exception {
                        // Energy is normalised before serialising, and this also changes the bean
                        // itself.
                        runLocalOfflineRecordBean.setEnergy(NumberUtils.formatEnergy(runLocalOfflineRecordBean.getEnergy()));
                        // Round-trips through FDJsonUtil and fastjson to get a separate JSONObject
                        // whose fields can be stripped by name.
                        JSONObject jsonObject = JSON.parseObject(FDJsonUtil.toJsonString(runLocalOfflineRecordBean));

                        // Per-point lists, the GPS text and URL, and fields such as id and state
                        // are removed from the body; steps, pace, altitude, the URL and runExtra
                        // travel as separate arguments to uploadRecord instead.
                        jsonObject.remove("steps");//步数
                        jsonObject.remove("paceList");//平均配速
                        jsonObject.remove("locations");//gps地址
                        jsonObject.remove("locationsList");//经纬度
                        jsonObject.remove("altitudeList");//高度
                        jsonObject.remove("runningStepList");//步数
                        jsonObject.remove("runningPaceBeanList");//平均配速
                        jsonObject.remove("runningLocationsList");//gps地址
                        jsonObject.remove("runningAltitudeList");//高度
                        jsonObject.remove("locationsUrl");
                        jsonObject.remove("stepSource");
                        jsonObject.remove("runningStepSource");
                        jsonObject.remove("runningPaceSource");
                        jsonObject.remove("state");
                        jsonObject.remove("target");
                        jsonObject.remove("id");
                        jsonObject.remove("systemSleep");
                        jsonObject.remove("runExtra");

                        String runrecord = jsonObject.toString();

                        return new PremissionService().uploadRecord(runrecord,
                                runLocalOfflineRecordBean.getLocationsUrl(),
                                runLocalOfflineRecordBean.getSteps(),
                                runLocalOfflineRecordBean.getPaceList(),
                                runLocalOfflineRecordBean.getAltitudeList(),
                                runLocalOfflineRecordBean.getRunExtra()
                        ).flatMap(new ListMapper<HttpResponse<JSONObject>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(@NotNull HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                                // Only code 0 counts as success; any other code leaves the local
                                // record in place and emits false.
                                if (jsonObjectHttpResponse.getResult().getCode() == 0) {

                                    // RunStartEvent is posted once per successful record, so
                                    // listeners may receive it several times in one sync.
                                    EventBus.getDefault().post(new RunningEventBusIds.RunStartEvent());

                                    RunLocalDbManager runSimpleDbManager = new RunLocalDbManager(view.getContext());
                                    // delete returns a row count, so true means at least one row
                                    // was removed.
                                    int i = runSimpleDbManager.delete(runLocalOfflineRecordBean);
                                    Logger.d("offline", "handlerLocalDataToClound  RunSimpleDbManager i " + i);
                                    RunStatsTracker.eventTracker.info(
                                            "APP启动 检查离线跑步数据开始  上传离线数据至本条云端成功，本地记录删除。。。");

                                    return Observable.just(i > 0);
                                }
                                return Observable.just(false);
                            }
                        });
                    }
                }).doOnError(new RxConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Logger.d("offline", "handlerLocalDataToClound  subscribe aBoolean...." + aBoolean);
                        RunStatsTracker.eventTracker.info(
                                "APP启动 检查离线跑步数据开始  上传离线数据至云端，本次上传结果：" + aBoolean);
                    }
                });
    }

    /**
     * Fires three independent requests whose results reach the view as they arrive, in any order.
     * A failed or unsuccessful response leaves that card list unchanged, since every onError is
     * empty. No scheduler is set here, so threading follows whatever the repository's observables
     * use.
     */
    @Override
    public void loadHomeCards() {
        // 分别订阅课程、文章、活动三个首页请求
        runRepository.fetchCourseHome()
                .subscribe(new Observer<HttpResponse<PritaRelHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(HttpResponse<PritaRelHomeBean> resp) {
                        if (resp.checkIsAskSuccess(false)) {
                            view.showCourses(resp.getData().getRows());
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });

        runRepository.fetchArticleHome()
                .subscribe(new Observer<HttpResponse<RunArticleHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(HttpResponse<RunArticleHomeBean> resp) {
                        if (resp.checkIsAskSuccess(false)) {
                            view.showArticles(resp.getData().getRows());
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });

        runRepository.fetchActivityHome()
                .subscribe(new Observer<HttpResponse<RunActivityHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(HttpResponse<RunActivityHomeBean> resp) {
                        if (resp.checkIsAskSuccess(false)) {
                            view.showActivities(resp.getData().getRows());
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });
    }


    /**
     * On an account switch, home data is reloaded, which re-reads the user id and can restart the
     * offline check for the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(BleEvent.UserResetEvent event) {
        getHomeData();//切换账号走的是云端的
    }

    // 停止定位
    public void stopLocation() {
        if (mapLoc != null) {
            mapLoc.stopLocation();
        }
    }

    /**
     * 1.检查是否存在离线跑步数据
     * 2.检查是否存在gpsdata  如果没有则model可以直接上传recorddata
     * 3.先获取到地址，并关联地址，然后再次上传上去
     */
    public void checkOfflineRecords() {
        // Reads the cached userId field, which getHomeData sets before this chain can reach here.
        // Records are split three ways: raw GPS without a URL, records with a URL, and records
        // with neither, which are only logged. Example: records (gps, no url), (gps, url) and
        // (none, none) give one GPS record, one URL record and one dropped.
        RunStatsTracker.eventTracker.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 开始");
        PremissionService runRepository = new PremissionService();
        // 1. 获取离线记录
        runRepository.fetchOfflineRecords(view.getContext(), userId)
                // 2. 根据是否有 GPS/URL 分类，上传 GPS 并合并结果
                .flatMap(new ListMapper<List<RunRecordBean>, ObservableSource<List<RunRecordBean>>>() {
                    @Override
                    public ObservableSource<List<RunRecordBean>> apply(@NotNull List<RunRecordBean> records) throws Exception {
                        // An empty or null result becomes an error instead of an empty list, so
                        // the chain stops and onError just logs the message.
                        if (records == null || records.size() <= 0) {
                            RunStatsTracker.eventTracker.info(
                                    "APP启动 检查离线跑步数据开始  上传离线GPS数据 本地不存在未上传数据。。。。");
                            return Observable.error(new Throwable("no offline data!"));
                        } else {
                            Logger.d("offline", "getOfflineBean  size>0 !" + records.size());
                            RunStatsTracker.eventTracker.info(
                                    "APP启动 检查离线跑步数据开始  上传离线GPS数据 本地存在未上传数据条数：" + records.size());

                            ArrayList<RunRecordBean> gpsListUnupload = new ArrayList<>();
                            ArrayList<RunRecordBean> urlListUploaded = new ArrayList<>();

                            for (RunRecordBean offlineBean : records) {
                                if (StringUtils.isNotEmpty(offlineBean.getLocations()) &&
                                        StringUtils.isEmpty(offlineBean.getLocationsUrl())) {
                                    gpsListUnupload.add(offlineBean);
                                    Logger.d("offline", "gpsuploadList  add .....!");
                                } else if (StringUtils.isNotEmpty(offlineBean.getLocationsUrl())) {
                                    urlListUploaded.add(offlineBean);
                                    Logger.d("offline", "urluploadList  add .....!");
                                } else {
                                    Logger.d("offline", " else offlinebean!" + offlineBean);
                                }
                            }
                            RunStatsTracker.eventTracker.info(
                                    "APP启动 检查离线跑步数据开始  上传离线GPS数据 本地未上传数据情况： 未上传GPS数据" + gpsListUnupload.size() + "已上传GPS数据：" + urlListUploaded.size());
                            // Both lists end up empty only when every record lacked both fields;
                            // the empty list is emitted, and uploadLocalDataToCloud returns at
                            // once.
                            if (gpsListUnupload.size() == 0 && urlListUploaded.size() == 0) {
                                Logger.d("offline", "gpsuploadList  ==0  ,urluploadList == 0.....!");
                                return Observable.just(urlListUploaded);
                            } else if (gpsListUnupload.size() == 0 && urlListUploaded.size() > 0) {
                                Logger.d("offline", "gpsuploadList  ==0  ,urluploadList > 0.....!");
                                return Observable.just(urlListUploaded);
                            } else {
                                // 有 GPS 数据待上传
                                return uploadGpsAndMergeRecords(gpsListUnupload, urlListUploaded);
                            }
                        }
                    }
                }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(new Observer<List<RunRecordBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<RunRecordBean> list) {
                        // Runs on the main thread after observeOn; uploadLocalDataToCloud then
                        // subscribes its own work on io.
                        uploadLocalDataToCloud(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every failure ends here with a log line only, including the no-data case
                        // and a failed GPS batch upload.
                        Logger.d("offline", "onError e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


    // 销毁 LocationClient
    public void destroyLocationClient() {
        if (mapLoc != null) {
            mapLoc.onDestroy();
        }
    }

    /**
     * Deleting statistics triggers the same cloud reload as an account switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeleteStatisticsCourseRecord(BleEvent.DeleteStatisticsEvent event) {
        getHomeData();//删除数据走的是云端的
    }

    /**
     * Re-reads and caches the user id, then runs two independent requests: home totals and run
     * settings. A guest gets zeroed totals with an empty path and returns before either request,
     * so neither settings nor offline data are fetched.
     */
    @Override
    public void getHomeData() {
        // A null provider returns before userId is touched, leaving the previous value in place.
        if (RunUserInfoProvider.getInstance() == null) return;
        userId = RunUserInfoProvider.getInstance().getUserId();
        if (userId == 199999999) {
            RunHomeDataBean runHomeDataBean = new RunHomeDataBean();
            runHomeDataBean.setDistance(0);
            runHomeDataBean.setDuration(0);
            runHomeDataBean.setEnergy(0.0f);
            runHomeDataBean.setHomePath("");
            view.showHomeData(runHomeDataBean);
            return;
        }

        PremissionService runRepository1 = new PremissionService();
        runRepository1.fetchHomeData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {
            @Override
            public void onError(Throwable e) {
                // The id is read again rather than taken from the field, so a switch to guest
                // while the request was pending also suppresses the base error handling.
                if (RunUserInfoProvider.getInstance().getUserId() != 199999999) {
                    super.onError(e);
                }
                // The offline check still starts after a failed home request, whereas onNext
                // checks the top activity first.
                fetchOfflineHomePath(view.getContext());
            }

            @Override
            public void onNext(HttpResponse<RunHomeDataBean> runHomeDataBeanHttpResponse) {
                // Data is shown only for code 0; the offline check below runs either way.
                if (runHomeDataBeanHttpResponse != null && runHomeDataBeanHttpResponse.getResult().getCode() == 0) {
                    view.showHomeData(runHomeDataBeanHttpResponse.getData());
                }

                // Skips the offline check when there is no top activity or that activity is
                // finishing.
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null && !topActivity.isFinishing()) {
                    fetchOfflineHomePath(view.getContext());
                }
            }
        });


        PremissionService runRepository = new PremissionService();
        runRepository.fetchRunSetting().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunSetBean>>(view.getContext()) {
            @Override
            public void onError(Throwable e) {
                if (RunUserInfoProvider.getInstance().getUserId() != 199999999) {
                    super.onError(e);
                }
            }

            @Override
            public void onNext(HttpResponse<RunSetBean> runSettingBeanHttpResponse) {
                // A response with data is cached twice, as JSON in LocalSettingCache under the
                // current user id and in RunSettingStore, and RunQuitEvent is posted only after
                // both saves. Without data, the server's msgcn message is shown as a toast.
                if (runSettingBeanHttpResponse.getData() != null) {
                    int userId = RunUserInfoProvider.getInstance().getUserId();
                    LocalSettingCache.settings.put(view.getContext(), userId, FDJsonUtil.toJsonString(runSettingBeanHttpResponse.getData()));
                    // 存储到本地
                    RunSettingStore.getInstance().saveSetting(runSettingBeanHttpResponse.getData());
                    EventBus.getDefault().post(new RunningEventBusIds.RunQuitEvent());
                } else {
                    view.showToast(runSettingBeanHttpResponse.getResult().getMsgcn());
                }
            }
        });

    }

    /**
     * Sets up the my-location marker, UI controls and camera on the given map, then builds a
     * location client. A null map skips the map part, but the client is still built.
     */
    @Override
    public void initMap(AMap aMap) {
        this.aMap = aMap;
        mGpsIcon = BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.runner_gps_location);
        myLocationStyle = new MyLocationStyle();
        // The marker style refreshes every 2000 ms. Both circle colours have alpha 0, so the
        // accuracy circle is invisible and only the custom icon shows.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(mGpsIcon));
        myLocationStyle.strokeColor(Color.argb(000, 000, 000, 000));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(000, 000, 000, 000));// 设置圆形的填充颜色
        if (aMap != null) {
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setLogoBottomMargin(-55);

            aMap.setMyLocationEnabled(true);
            // Enables the location layer and zooms to level 18, then logs the current fix if the
            // map already has one.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            Location location = aMap.getMyLocation();
            if (location != null) {
                Timber.e("onMyLocationChange1111: lat:" + location.getLatitude() + " lot:" + location.getLongitude());
            }
            // 禁用所有地图手势
            disableMapGestures();
        }

        // Construction can throw; the failure is only printed and mapLoc stays null, so the option
        // below is built but never applied.
        try {
            mapLoc = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  //高精度模式
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);  //运动模式
        // Fixes are requested every 1500 ms in high-accuracy sport mode, more often than the 2000
        // ms marker refresh, with address data asked for each time.
        option.setInterval(1500);//1.5秒一次
        option.setNeedAddress(true);
        if (mapLoc != null) {
            mapLoc.setLocationOption(option);
            startLocationUpdates();
        }
    }



    public void startLocationUpdates() {

    }

    /**
     * Requires initMap to have stored a non-null map; initMap calls it only inside its null check.
     */
    public void disableMapGestures() {
        aMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Stops and then destroys the location client, releases RunSettingStore, and leaves EventBus
     * so no handler runs against the closed view. The marker bitmap is recycled only if it was
     * decoded and not yet recycled.
     */
    @Override
    public void onDestory() {
        stopLocation(); // 停止定位
        destroyLocationClient(); // 销毁 LocationClient
        RunSettingStore.getInstance().release();
        EventBus.getDefault().unregister(this);
        if (mGpsIcon != null && !mGpsIcon.isRecycled()) {
            mGpsIcon.recycle();
        }
    }


    /**
     * A lighter refresh than getHomeData: it updates userId and the home totals only, with no
     * settings request and no offline check. A guest gets the same zeroed totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecords(RunningEventBusIds.RunJumpEvent event) {
        Timber.e("tubage:refresh onRefreshRecords....");
        if (event != null) {
            userId = RunUserInfoProvider.getInstance().getUserId();
            if (userId == 199999999) {
                RunHomeDataBean runHomeDataBean = new RunHomeDataBean();
                runHomeDataBean.setDistance(0);
                runHomeDataBean.setDuration(0);
                runHomeDataBean.setEnergy(0.0f);
                runHomeDataBean.setHomePath("");
                view.showHomeData(runHomeDataBean);
                return;
            }
            PremissionService runRepository = new PremissionService();
            runRepository.fetchHomeData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {
                // Errors are swallowed entirely, skipping the base error handling.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(HttpResponse<RunHomeDataBean> runHomeDataBeanHttpResponse) {
                    super.onNext(runHomeDataBeanHttpResponse);
                    // Unlike getHomeData, data is shown whenever present, without checking the
                    // result code.
                    if (runHomeDataBeanHttpResponse != null && runHomeDataBeanHttpResponse.getData() != null) {
                        view.showHomeData(runHomeDataBeanHttpResponse.getData());
                    }
                }
            });
        }
    }

    /**
     * Same precondition as disableMapGestures: initMap must have stored a non-null map.
     */
    public void enableMapGestures() {
        aMap.getUiSettings().setAllGesturesEnabled(true);
    }

}
