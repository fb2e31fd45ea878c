/*
 * Drives a running home screen: it sets up the AMap view and a location client, loads course,
 * article, advertisement and home-summary data into HomeContract.HomeView, and pushes locally
 * cached run records to the server. It registers itself on the default EventBus when constructed,
 * so some of its handlers reload the home summary; onDestory must be called to unregister it and
 * release the location client and bitmap. The offline upload path is getHomeData, then
 * handleOfflineRecords, then uploadOfflineRunData, then mergeUploadResults for records whose GPS
 * data has no URL yet, then uploadLocalRecordsToCloud. The userId field written by getHomeData is
 * the one uploadOfflineRunData later reads. Most asynchronous steps first check
 * JaldeRioConfig.isPending and stop when it returns false.
 */
package app.pritarel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import app.logging.FileLogger;
import app.persistence.RunSettingCache;
import app.share.ShareHolders;
import app.upload.FoodListCallback;

import advertisement.AdvertisementModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.bean.RunArticleHomeBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.RunningResultHandler;
import com.fenvatia.haoqing.running.client.SportClient;
import com.fenvatia.haoqing.running.db.RunSimpleDbManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import running.GpsFileManager;
import running.RunningConfig;




import jalderio.JaldeRioConfig;

import uploader.BaseUploader;

import app.date.AesCipher;
import app.date.NumberUtils;
import app.date.StringUtil;

import org.jetbrains.annotations.NotNull;

public class RunningHomePresenterImpl implements HomeContract.HomePresenter {
    /**
     * Receives every UI update; its getContext() supplies the Context for resources, the database,
     * encryption and toasts, so it must stay usable while requests are in flight.
     */
    public final HomeContract.HomeView view;
    /**
     * Decoded in initMap and used as the my-location icon; onDestory recycles it, so initMap must
     * not be reused after destruction.
     */
    public Bitmap bmpLocation;
    public MyLocationStyle myLocationStyle;
    public AMap aMap;
    /**
     * Stays null if construction in initMap throws, and stopLocation, destroyLocationClient and
     * the option setup all check for that.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    /**
     * Written by getHomeData and onRefreshRecords from RunningConfig; uploadOfflineRunData and
     * mergeUploadResults read this field, so they need one of those calls to have run first.
     */
    public int userId;
    /**
     * Shared by loadData and loadArticles; the home-data, settings and offline paths create a
     * fresh RunningRepository for each call instead.
     */
    public final RunningRepository runningApiClient = new RunningRepository();
    public final AdvertisementModel adRepository = new AdvertisementModel();

    /**
     * Registration happens inside the constructor, so the presenter starts receiving EventBus
     * events, and view.initView runs, before the caller gets the reference back.
     */
    public RunningHomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * The isRegistered guard makes a second call harmless, because EventBus throws when the same
     * subscriber is registered twice.
     */
    public final void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.view.initView();
    }

    /**
     * Styles the map and builds the location client; map setup is skipped when aMap is null, but
     * the location client is still created because it needs only the view's Context.
     */
    @Override
    public void initMap(AMap aMap) {
        this.aMap = aMap;
        this.bmpLocation = BitmapFactory.decodeResource(this.view.getContext().getResources(),
                com.fenvatia.haoqing.running.R.drawable.runner_gps_location);
        (this.myLocationStyle = new MyLocationStyle()).interval(2000L);
        // The blue dot is replaced by the decoded drawable, and the style refreshes the position
        // every 2000 ms.
        this.myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(this.bmpLocation));
        // Both the accuracy ring stroke and its fill get alpha 0, so only the icon is drawn.
        this.myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        this.myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        if (this.aMap != null) {
            this.aMap.setMyLocationStyle(this.myLocationStyle);
            this.aMap.getUiSettings().setScaleControlsEnabled(false);
            this.aMap.getUiSettings().setZoomControlsEnabled(false);
            this.aMap.getUiSettings().setLogoBottomMargin(-55);
            this.aMap.setMyLocationEnabled(true);
            this.aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0f));
            final Location myLocation = this.aMap.getMyLocation();
            if (myLocation != null) {
                Logger.e("onMyLocationChange1111: lat:" + myLocation.getLatitude() + " lot:" + myLocation.getLongitude());
            }
            // Runs only inside the null check, because disableMapGestures dereferences aMap
            // directly.
            this.disableMapGestures();
        }
        // If construction throws, the stack trace is printed, mLocationClient stays null, and the
        // option below is built but never applied.
        try {
            this.mLocationClient = new AMapLocationClient(this.view.getContext());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // High-accuracy sport positioning every 1500 ms with reverse-geocoded address, which is a
        // shorter interval than the 2000 ms map style refresh above.
        final AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        locationOption.setInterval(1500L);
        locationOption.setNeedAddress(true);
        // onLocationReady is called only after the option is set on a client that exists.
        if (this.mLocationClient != null) {
            this.mLocationClient.setLocationOption(locationOption);
            this.onLocationReady();
        }
    }

    /**
     * Hook called by initMap once the location client has its option; it does nothing here.
     */
    public void onLocationReady() {
    }

    /**
     * Null-safe, so it can be called when the client failed to build in initMap.
     */
    public void stopLocation() {
        if (this.mLocationClient != null) {
            this.mLocationClient.stopLocation();
        }
    }

    /**
     * Reads cached run records for the current userId, splits them by whether their GPS data
     * already has a URL, uploads the missing GPS data through mergeUploadResults, then sends the
     * combined list to uploadLocalRecordsToCloud on the main thread.
     */
    public void uploadOfflineRunData() {
        if (!JaldeRioConfig.isPending(this.view.getContext())) {
            return;
        }
        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u5f00\u59cb");
        // The cache read and the flatMap run on an io thread; Observable.error here ends the chain
        // in onError, which only logs.
        new RunningRepository().getCachedRecords(view.getContext(), userId).flatMap((Function<List<RunRecordBean>, ObservableSource<List<RunRecordBean>>>) runRecordBeans -> {
            // The pending flag is checked again at every asynchronous step. If
            // JaldeRioConfig.isPending turns false while work is in flight, the remaining
            // steps stop.
            if (!JaldeRioConfig.isPending(view.getContext())) {
                return Observable.error(new IllegalStateException("running offline"));
            }
            // A null or empty cache becomes an error rather than an empty list, so nothing reaches
            // onNext.
            if (runRecordBeans == null || runRecordBeans.size() <= 0) {
                RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u672c\u5730\u4e0d\u5b58\u5728\u672a\u4e0a\u4f20\u6570\u636e\u3002\u3002\u3002\u3002");
                return Observable.error(new Throwable("no offline data!"));
            }
            FileLogger.debug("offline", "getOfflineBean  size>0 !" + runRecordBeans.size());
            RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u672c\u5730\u5b58\u5728\u672a\u4e0a\u4f20\u6570\u636e\u6761\u6570\uff1a" + runRecordBeans.size());
            ArrayList<RunRecordBean> gpsuploadList = new ArrayList<>(); // 待上传（本地存储）
            ArrayList<RunRecordBean> urluploadList = new ArrayList<>(); // 已经上传到“云”的数据
            // Example: A has locations and no URL, B has a URL, C has neither; A goes to the GPS
            // list, B to the URL list, and C is logged and left out of this run.
            for (RunRecordBean runRecordBean : runRecordBeans) {
                // A record that has a URL goes to the URL list even if it still holds raw
                // locations, so its GPS data is not uploaded again.
                if (StringUtil.hasValue(runRecordBean.getLocations()) && StringUtil.isNullOrEmpty(runRecordBean.getLocationsUrl())) {
                    gpsuploadList.add(runRecordBean);
                    FileLogger.debug("offline", "gpsuploadList  add .....!");
                } else if (StringUtil.hasValue(runRecordBean.getLocationsUrl())) {
                    urluploadList.add(runRecordBean);
                    FileLogger.debug("offline", "urluploadList  add .....!");
                } else {
                    FileLogger.debug("offline", " else offlinebean!" + runRecordBean);
                }
            }
            RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u672c\u5730\u672a\u4e0a\u4f20\u6570\u636e\u60c5\u51b5\uff1a \u672a\u4e0a\u4f20GPS\u6570\u636e" + gpsuploadList.size() + "\u5df2\u4e0a\u4f20GPS\u6570\u636e\uff1a" + urluploadList.size());
            // Both branches emit the URL list directly without an upload; in the first case the
            // list is empty and uploadLocalRecordsToCloud does nothing with it.
            if (gpsuploadList.size() == 0 && urluploadList.size() == 0) {
                FileLogger.debug("offline", "gpsuploadList  ==0  ,urluploadList == 0.....!");
                return Observable.just(urluploadList);
            } else if (gpsuploadList.size() == 0 && urluploadList.size() > 0) {
                FileLogger.debug("offline", "gpsuploadList  ==0  ,urluploadList > 0.....!");
                return Observable.just(urluploadList);
            }
            // Reached only when at least one record still needs its GPS data uploaded.
            return mergeUploadResults(gpsuploadList, urluploadList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<RunRecordBean>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<RunRecordBean> runRecordBeans) {
                // The pending flag can change during the io work, so it is checked again on the
                // main thread before records are posted.
                if (!JaldeRioConfig.isPending(view.getContext())) {
                    return;
                }
                uploadLocalRecordsToCloud(runRecordBeans);
            }

            // Covers the "running offline" and "no offline data!" errors as well as cache,
            // encryption or upload failures; all are only logged, with no toast.
            @Override
            public void onError(@NonNull Throwable e) {
                FileLogger.debug("offline", "onError e:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Encrypts each pending record's locations, uploads them in one batch through GpsFileManager,
     * writes the returned URLs back to those records in the database, and emits them together with
     * urluploadList.
     */
    public final ObservableSource<List<RunRecordBean>> mergeUploadResults(List<RunRecordBean> gpsuploadList, ArrayList<RunRecordBean> urluploadList) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<BaseUploader>>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<ArrayList<BaseUploader>> emitter) throws Exception {
                // 批量上传
                if (!JaldeRioConfig.isPending(view.getContext())) {
                    emitter.onError(new IllegalStateException("running offline"));
                    return;
                }
                // Keyed by the plain locations string, so two records with identical locations
                // share one entry, and in the merge below both match the same returned key.
                HashMap<String, String> objHashMap = new HashMap<>();
                // The same key is used to encrypt every record in this batch.
                String gpsEncryptKey = ClientConfigJNI.getServiceGpsEncryptKey(RunningHomePresenterImpl.this.view.getContext());
                for (RunRecordBean runRecordBean : gpsuploadList) {
                    if (StringUtil.hasValue(runRecordBean.getLocations())) {
                        String encrypt = AesCipher.encrypt(view.getContext(), gpsEncryptKey, runRecordBean.getLocations());
                        FileLogger.debug("offline", "handlerGpslistAndUrllist for:" + runRecordBean.getLocations() + " encrypt:" + encrypt);
                        objHashMap.put(runRecordBean.getLocations(), encrypt);
                    }
                }
                FileLogger.debug("offline", "handlerGpslistAndUrllist start.....!" + objHashMap.size());
                // The emitter completes only from this callback, so the chain waits until
                // queryGpsData reports a result.
                GpsFileManager.getInstance().queryGpsData(userId, objHashMap, new FoodListCallback() {
                    @Override
                    public void onMapLoaded(HashMap<String, BaseUploader> objectMap) {
                        FileLogger.debug("offline", "uploadBatchGpsData: onSuccess HashMap :" + objectMap.size());
                    }

                    // Only the list callback emits; onMapLoaded just logs, so the merge step
                    // depends on onListLoaded being called.
                    @Override
                    public void onListLoaded(ArrayList<BaseUploader> objects) {
                        // 上传成功数量...
                        FileLogger.debug("offline", "uploadBatchGpsData: onSuccess:" + objects.size());
                        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u672a\u4e0a\u4f20GPS \u6570\u636e\u4e0a\u4f20\u6210\u529f\uff1a" + objects.size());
                        emitter.onNext(objects);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(String error) {
                        FileLogger.debug("offline", "uploadBatchGpsData: onFailure:" + error);
                        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebfGPS\u6570\u636e \u672a\u4e0a\u4f20GPS \u6570\u636e\u4e0a\u4f20\u5931\u8d25\uff1a" + error);
                        emitter.onError(new HttpResultError("objectKey " + error + " onFailure", -1));
                        emitter.onComplete();
                    }
                }, BlucktType.gpsdata);
            }
        }).flatMap(new Function<ArrayList<BaseUploader>, ObservableSource<List<RunRecordBean>>>() {
            // Runs after a successful batch upload and matches each uploader's client key against
            // a record's raw locations string.
            @Override
            public ObservableSource<List<RunRecordBean>> apply(@NotNull ArrayList<BaseUploader> objects) throws Exception {
                // 合并： 数据 update 到本地
                ArrayList<RunRecordBean> updateflist = new ArrayList<>();
                for (RunRecordBean runRecordBean : gpsuploadList) {
                    String location = runRecordBean.getLocations();
                    // Example: the GPS list holds A and B but only A's key comes back; A gets its
                    // URL and is saved, while B keeps no URL in the database and is picked up
                    // again on a later pass.
                    for (BaseUploader baseUploader : objects) {
                        String evenstr = baseUploader.getClient().getKey();
                        if (evenstr.equals(location)) {
                            runRecordBean.setLocationsUrl(baseUploader.getClient().getUrl());
                            updateflist.add(runRecordBean);
                        }
                    }
                }
                // Only matched records are written, so the database holds their new locationsUrl
                // before the record upload begins.
                new RunSimpleDbManager(RunningHomePresenterImpl.this.view.getContext()).update(updateflist, RunRecordBean.class);
                // Newly matched records come first, then the ones that already had a URL;
                // unmatched GPS records are not in this list.
                ArrayList<RunRecordBean> mergedList = new ArrayList<>();
                mergedList.addAll(updateflist);
                mergedList.addAll(urluploadList);
                return Observable.just(mergedList);
            }
        });
    }

    /**
     * Null-safe; onDestory calls it after stopLocation.
     */
    public void destroyLocationClient() {
        if (this.mLocationClient != null) {
            this.mLocationClient.onDestroy();
        }
    }

    @Override
    public void onDestory() {
        // Location is stopped before the client is destroyed, then SportClient listeners are
        // cleared and the EventBus registration made in the constructor is removed.
        this.stopLocation();
        this.destroyLocationClient();
        SportClient.getInstance().clearListeners();
        EventBus.getDefault().unregister(this);
        // The isRecycled check keeps a repeated onDestory from recycling the bitmap twice.
        if (this.bmpLocation != null && !this.bmpLocation.isRecycled()) {
            this.bmpLocation.recycle();
        }
    }

    /**
     * Any ShareHolders.Empty event reloads the home summary on the main thread, which includes the
     * settings fetch and the offline check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeleteStatisticsCourseRecord(final ShareHolders.Empty empty) {
        this.getHomeData();
    }

    /**
     * ShareHolders.Sentinel events trigger the same full reload as the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(final ShareHolders.Sentinel sentinel) {
        this.getHomeData();
    }

    /**
     * Starts three independent requests for courses, articles and running-position advertisements;
     * each fills its own view section and fails silently without touching the others.
     */
    @Override
    public void loadData() {
        // checkIsAskSuccess(false) decides whether the rows are shown; errors and unsuccessful
        // responses leave the course section unchanged.
        runningApiClient.fetchCourseHome().subscribe(new Observer<HttpResponse<PritaRelHomeBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<PritaRelHomeBean> pritaRelHomeBeanHttpResponse) {
                if (pritaRelHomeBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showCourses(pritaRelHomeBeanHttpResponse.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        runningApiClient.fetchArticleHome().subscribe(new Observer<HttpResponse<RunArticleHomeBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<RunArticleHomeBean> runArticleHomeBeanHttpResponse) {
                if (runArticleHomeBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showArticles(runArticleHomeBeanHttpResponse.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Requested with AdPosition.RUNNING; as with the other two requests, no error reaches the
        // user.
        adRepository.getAdvertisement(AdPosition.RUNNING).subscribe(new Observer<HttpResponse<AdvertisementBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<AdvertisementBean> advertisementBeanHttpResponse) {
                if (advertisementBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showAdvertisements(advertisementBeanHttpResponse.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Timer-driven refresh of the summary only; unlike getHomeData it fetches no settings and
     * starts no offline upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecords(RunningEventBusIds.TimerTickEvent timerTickEvent) {
        Logger.e("tubage:refresh onRefreshRecords....");
        if (timerTickEvent == null) {
            return;
        }
        if (!JaldeRioConfig.isPending(view.getContext())) {
            return;
        }
        // getUserInfo is not null-checked here, unlike in getHomeData.
        userId = RunningConfig.getUserInfo().getUserId();
        // For user id 199999999 the view gets a zeroed summary with an empty home path and no
        // request is made.
        if (userId == 199999999) {
            RunHomeDataBean runHomeDataBean = new RunHomeDataBean();
            runHomeDataBean.setDistance(0);
            runHomeDataBean.setDuration(0);
            runHomeDataBean.setEnergy(0f);
            runHomeDataBean.setHomePath("");
            view.showHomeData(runHomeDataBean);
            return;
        }
        // Calling super.onNext keeps the base observer's handling; the empty onError overrides the
        // base class, so a failed tick shows no toast.
        new RunningRepository().fetchHomeData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<RunHomeDataBean> runHomeDataBeanHttpResponse) {
                super.onNext(runHomeDataBeanHttpResponse);
                // A response is shown whenever it carries data, without checking the result code
                // the way getHomeData does.
                if (runHomeDataBeanHttpResponse != null && runHomeDataBeanHttpResponse.getData() != null) {
                    view.showHomeData(runHomeDataBeanHttpResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Loads the summary and the running settings in parallel, and after the summary request
     * finishes it starts the offline record upload.
     */
    @Override
    public void getHomeData() {
        // Missing user info or a false pending flag ends the call before userId is updated.
        if (RunningConfig.getUserInfo() == null || !JaldeRioConfig.isPending(view.getContext())) {
            return;
        }
        // Stored in the field because the offline path started below reads userId from it.
        userId = RunningConfig.getUserInfo().getUserId();
        // For user id 199999999 the view gets zeroed data and the settings fetch and offline
        // upload are both skipped.
        if (userId == 199999999) {
            RunHomeDataBean runHomeDataBean = new RunHomeDataBean();
            runHomeDataBean.setDistance(0);
            runHomeDataBean.setDuration(0);
            runHomeDataBean.setEnergy(0f);
            runHomeDataBean.setHomePath("");
            view.showHomeData(runHomeDataBean);
            return;
        }
        // Both callbacks go on to handleOfflineRecords, so the offline upload can start whether or
        // not the summary loads.
        new RunningRepository().fetchHomeData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<RunHomeDataBean> runHomeDataBeanHttpResponse) {
                // The summary is shown only when the result code is 0, but the offline step below
                // runs for any response.
                if (runHomeDataBeanHttpResponse != null && runHomeDataBeanHttpResponse.getResult().getCode() == 0) {
                    view.showHomeData(runHomeDataBeanHttpResponse.getData());
                }
                // 处理离线数据上传..
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                // On success the offline upload starts only while ActivityStack reports a current
                // activity that is not finishing.
                if (activity != null && !activity.isFinishing()) {
                    handleOfflineRecords(view.getContext());
                }
            }

            // On failure the offline upload starts without the activity check made in onNext.
            @Override
            public void onError(Throwable e) {
                // The base error handling, which shows a toast, is skipped for user id 199999999.
                if (RunningConfig.getUserInfo().getUserId() != 199999999) {
                    super.onError(e);
                }
                // 处理离线数据上传..
                handleOfflineRecords(view.getContext());
            }
        });
        // Runs alongside the summary request, so either one may finish first.
        new RunningRepository().fetchSetting().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunSetBean>>(view.getContext()) {

            @Override
            public void onNext(HttpResponse<RunSetBean> runSetBeanHttpResponse) {
                if (!JaldeRioConfig.isPending(view.getContext())) {
                    return;
                }
                // The settings are cached as JSON under the current user id, handed to
                // SportClient, and announced with a LocationUpdateEvent.
                if (runSetBeanHttpResponse.getData() != null) {
                    int userid = RunningConfig.getUserInfo().getUserId();
                    RunSettingCache.helper.saveRunSetting(view.getContext(), userid, FDJsonUtil.toJsonString(runSetBeanHttpResponse.getData()));
                    SportClient.getInstance().postSetBean(runSetBeanHttpResponse.getData());
                    EventBus.getDefault().post(new RunningEventBusIds.LocationUpdateEvent());
                } else {
                    // When the response has no data, the server's message from getMsgcn is shown
                    // as a toast instead.
                    view.showToast(runSetBeanHttpResponse.getResult().getMsgcn());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (RunningConfig.getUserInfo().getUserId() != 199999999) {
                    super.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the GPS home path for the current user, and if that succeeds starts
     * uploadOfflineRunData on the main thread.
     */
    public final void handleOfflineRecords(Context context) {
        if (!JaldeRioConfig.isPending(context)) {
            return;
        }
        // This local id drives the check and fetchHomePath, but uploadOfflineRunData later reads
        // the userId field, which getHomeData sets just before calling here.
        int useridst = RunningConfig.getUserInfo().getUserId();
        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u5f53\u524d\u7528\u6237\uff1a" + useridst);
        // Records for user id 199999999 are never checked or uploaded; the case is logged as an
        // error and the method returns.
        if (useridst == 199999999) {
            RunLogger.INSTANCE.logError("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u5f53\u524d\u4e3a\u6e38\u5ba2 \u4e0d\u505a\u68c0\u67e5\u4e0a\u4f20");
            return;
        }
        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u83b7\u53d6GPS homePath \u5f00\u59cb");
        // The fetch, and its disposal, run on io threads while the callbacks run on the main
        // thread.
        GpsFileManager.getInstance().fetchHomePath(view.getContext(), useridst).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<String>(context) {

                    // Any emitted path string counts as success; its value is only logged before
                    // the upload starts.
                    @Override
                    public void onNext(String s) {
                        if (!JaldeRioConfig.isPending(context)) {
                            return;
                        }
                        FileLogger.debug("offline", "handlerOffline homepath success! s:" + s);
                        RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u83b7\u53d6GPS homePath \u6210\u529f");
                        uploadOfflineRunData();
                    }

                    // Overrides the base handler, so a failed home-path fetch is only logged and
                    // no toast appears.
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.debug("offline", "handlerOffline Throwable e:" + e.getMessage());
                        RunLogger.INSTANCE.logError("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u83b7\u53d6GPS homePath \u5931\u8d25" + e.getMessage());
                    }
                });
    }

    /**
     * Uploads each record's summary to the server and deletes the local copy when the server
     * accepts it.
     */
    public final void uploadLocalRecordsToCloud(List<RunRecordBean> runRecordBeans) {
        if (!JaldeRioConfig.isPending(view.getContext())) {
            return;
        }
        // Null or empty input does nothing, which covers the empty list emitted when no record has
        // GPS data or a URL.
        if (runRecordBeans != null && runRecordBeans.size() > 0) {
            FileLogger.debug("offline", "handlerLocalDataToClound: handlerLocalDataToClound:" + runRecordBeans.size());
            RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebf\u6570\u636e\u81f3\u4e91\u7aef\u3002\u3002\u3002\u3002\u4e00\u5171\uff1a" + runRecordBeans.size());
            // flatMap subscribes to every record's upload at once, so results can arrive in any
            // order; one error ends the whole stream, drops results not yet emitted and reaches
            // the error consumer.
            Observable.fromIterable(runRecordBeans).flatMap((Function<RunRecordBean, ObservableSource<Boolean>>) runRecordBean -> {
                // A record seen after the pending flag turns false emits false without being
                // uploaded or deleted.
                if (!JaldeRioConfig.isPending(view.getContext())) {
                    return Observable.just(false);
                }
                // Energy is rounded to a whole number before serialization so the body carries the
                // rounded value.
                runRecordBean.setEnergy(NumberUtils.roundDoubleToInt(runRecordBean.getEnergy()));
                String jsonStrst = FDJsonUtil.toJsonString(runRecordBean);
                JSONObject jsob = JSON.parseObject(jsonStrst);
                // The bulky series, local-only fields and id are removed from the JSON body; the
                // URL, steps, pace list, altitude list and runExtra go to uploadRunRecord as
                // separate arguments instead.
                jsob.remove("steps");
                jsob.remove("paceList");
                jsob.remove("locations");
                jsob.remove("locationsList");
                jsob.remove("altitudeList");
                jsob.remove("runningStepList");
                jsob.remove("runningPaceBeanList");
                jsob.remove("runningLocationsList");
                jsob.remove("runningAltitudeList");
                jsob.remove("locationsUrl");
                jsob.remove("stepSource");
                jsob.remove("runningStepSource");
                jsob.remove("runningPaceSource");
                jsob.remove("state");
                jsob.remove("target");
                jsob.remove("id");
                jsob.remove("systemSleep");
                jsob.remove("runExtra");
                String body = jsob.toString();
                // Each response becomes one Boolean for the subscriber below; only a result code
                // of 0 deletes the local row here.
                return new RunningRepository().uploadRunRecord(body, runRecordBean.getLocationsUrl(), runRecordBean.getSteps(), runRecordBean.getPaceList(), runRecordBean.getAltitudeList(), runRecordBean.getRunExtra()).flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NotNull HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                        // RunningResultHandler.isOfflineError is checked before the result code,
                        // and this case emits true after finishRunning without deleting the record
                        // in this method.
                        if (RunningResultHandler.isOfflineError(jsonObjectHttpResponse)) {
                            RunningResultHandler.finishRunning(view.getContext(), runRecordBean, jsonObjectHttpResponse);
                            return Observable.just(true);
                        }
                        // Success posts a RunTextEvent with the record's runExtra and deletes the
                        // row; true means at least one row was deleted.
                        if (jsonObjectHttpResponse.getResult().getCode() == 0) {
                            EventBus.getDefault().post(new RunningEventBusIds.RunTextEvent(runRecordBean.getRunExtra()));
                            // Example: if delete returns 0, the upload succeeded but false is
                            // emitted and only the log shows the zero count.
                            int deletedCount = new RunSimpleDbManager(view.getContext()).delete(runRecordBean);
                            FileLogger.debug("offline", "handlerLocalDataToClound  RunSimpleDbManager i " + deletedCount);
                            RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebf\u6570\u636e\u81f3\u672c\u6761\u4e91\u7aef\u6210\u529f\uff0c\u672c\u5730\u8bb0\u5f55\u5220\u9664\u3002\u3002\u3002");
                            return Observable.just(deletedCount > 0);
                        } else {
                            // Any other code keeps the local record, so it is offered again on the
                            // next offline pass.
                            return Observable.just(false);
                        }
                    }
                });
            }).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                // Called once per record with that record's outcome; each result is only logged,
                // and nothing is shown in the view.
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    FileLogger.debug("offline", "handlerLocalDataToClound  subscribe aBoolean...." + aBoolean);
                    RunLogger.INSTANCE.logInfo("APP\u542f\u52a8 \u68c0\u67e5\u79bb\u7ebf\u8dd1\u6b65\u6570\u636e\u5f00\u59cb  \u4e0a\u4f20\u79bb\u7ebf\u6570\u636e\u81f3\u4e91\u7aef\uff0c\u672c\u6b21\u4e0a\u4f20\u7ed3\u679c\uff1a" + aBoolean);
                }
            }, new Consumer<Throwable>() {
                // Logs the error that stopped the stream; records not yet deleted stay in the
                // database.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    FileLogger.debug("offline", "handlerLocalDataToClound  onError:" + throwable.getMessage());
                }
            });
        }
    }

    /**
     * Requires aMap to be set; initMap calls it only after its own null check.
     */
    public void disableMapGestures() {
        this.aMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Has the same aMap precondition as disableMapGestures; nothing in this class calls it.
     */
    public void enableMapGestures() {
        this.aMap.getUiSettings().setAllGesturesEnabled(true);
    }

    /**
     * Reloads only the article section, with the same request and silent failure as the article
     * part of loadData.
     */
    public void loadArticles() {
        runningApiClient.fetchArticleHome().subscribe(new Observer<HttpResponse<RunArticleHomeBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<RunArticleHomeBean> runArticleHomeBeanHttpResponse) {
                if (runArticleHomeBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showArticles(runArticleHomeBeanHttpResponse.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
