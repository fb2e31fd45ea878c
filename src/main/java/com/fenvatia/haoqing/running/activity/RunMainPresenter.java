/*
 * Drives the running home screen: it loads the user's home totals and run settings, fills the
 * course, article and ad lists, and sets up the map and location client. After each home-data load
 * it tries to push offline runs stored on the device to the server. The offline path is
 * checkOfflineUpload, then the home-path request, then uploadOfflineGps, which sorts the records.
 * Records without a track URL go through uploadGpsAndMerge, and every record then goes through
 * uploadLocalRecordsToCloud, which deletes each local row once the server accepts it. EventBus
 * events for user reset, record deletion and refresh reload the home data. The userId field is
 * written by getHomeData and onRefreshRecords and read by the offline upload steps, so one of
 * those two must run first.
 */
package com.fenvatia.haoqing.running.activity;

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
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementService;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.OssUploadItem;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.running.R;
import com.fenvatia.haoqing.running.RunLog;
import com.fenvatia.haoqing.running.RunRepository;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunArticleHomeBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.RunningClient;
import com.fenvatia.haoqing.running.db.RunSetDao;
import com.fenvatia.haoqing.running.db.RunSimpleDbManager;
import com.fenvatia.haoqing.running.net.RunNetService;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.CryptoUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.e_2;

import tf.g_2;

import timber.log.Timber;

import upload.UploadCallback;

public class RunMainPresenter implements RunMainContract.Presenter {
    /**
     * Created in onMapReady; it stays null before that, or if the SDK constructor threw, which is
     * why stopLocation and destroyLocationClient test for null.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener = null;

    /**
     * Cached user id. It is 0 until getHomeData or onRefreshRecords stores it, and
     * uploadOfflineGps and uploadGpsAndMerge read this cached value rather than asking UserManager
     * again.
     */
    private int userId;
    /**
     * The map, style and icon are all assigned in onMapReady; the icon bitmap is recycled in
     * onDestory.
     */
    private MyLocationStyle locationStyle;
    private AMap map;
    private Bitmap locationIcon;
    private final RunMainContract.View view;
    /**
     * Only loadHomeContent uses these shared repositories; the other methods build a fresh
     * RunRepository for each request.
     */
    private final RunRepository runRepository = new RunRepository();
    private final AdvertisementService adRepository = new AdvertisementService();

    /**
     * The presenter subscribes to EventBus and asks the view to initialise during construction, so
     * the view must already be able to initView at this point.
     */
    public RunMainPresenter(RunMainContract.View view) {
        this.view = view;
        registerEventBus();
    }

    /**
     * Does nothing if onMapReady never produced a client.
     */
    public void destroyLocationClient() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Requires onMapReady to have run first; until then map is null.
     */
    public void disableMapGestures() {
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * A user reset reloads the home figures on the main thread, so the screen shows the new user's
     * totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(LogicEvents.UserResetEvent event) {
        getHomeData();

    }

    public void enableMapGestures() {
        map.getUiSettings().setAllGesturesEnabled(true);
    }

    /**
     * Called at the end of onMapReady, and only after locationClient exists and has its options
     * applied.
     */
    public void onLocationClientReady() {
    }

    /**
     * Deleting a statistics record changes the totals, so the home data is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeleteStatisticsCourseRecord(LogicEvents.DeleteStatisticsCourseRecordEvent runDeleteRecordBean) {
        getHomeData();
    }

    @Override
    public void getHomeData() {

        // Without a UserManager instance there is no user id, so the method loads nothing.
        if (UserManager.getInstance() == null) {
            return;
        }

        // Stored in the field because the offline upload chain started below reads it later.
        userId = UserManager.getInstance().getUserId();

        // 游客用户
        if (userId == 199999999) {
            // Guests get an all-zero bean with an empty home path and no network call, so neither
            // the run-set fetch nor the offline check runs for them.
            RunHomeDataBean bean = new RunHomeDataBean();
            bean.setDistance(0);
            bean.setDuration(0);
            bean.setEnergy(0);
            bean.setHomePath("");
            view.showHomeData(bean);
            return;
        }

        // 获取主页数据
        new RunRepository().fetchHomeData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<RunHomeDataBean> userDataBeanHttpResponse) {
                if (userDataBeanHttpResponse != null && userDataBeanHttpResponse.getResult().getCode() == 0) {
                    view.showHomeData(userDataBeanHttpResponse.getData());
                }
                // The offline check starts from onNext only while the activity stack has a top
                // activity that is not finishing.
                Activity top = ActivityStack.getInstance().getTopActivity();
                if (top != null && !top.isFinishing()) {
                    checkOfflineUpload(view.getContext());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The toast from the base observer is suppressed for the guest id. The offline
                // check still starts, and it returns early for guests on its own.
                if (UserManager.getInstance().getUserId() != 199999999) {
                    super.onError(throwable);
                }
                checkOfflineUpload(view.getContext());
            }
        });


        // Runs alongside the home-data request, so neither request waits for the other and their
        // callbacks can arrive in either order.
        new RunRepository().fetchRunSet().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunSetBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<RunSetBean> runSetBeanHttpResponse) {
                // The settings are saved as JSON under the current user id and pushed into the
                // RunningClient singleton before RunSetUpdated is posted. Keeping that order lets
                // subscribers read the new values when they handle the event.
                if (runSetBeanHttpResponse.getData() != null) {
                    int userId = UserManager.getInstance().getUserId();
                    RunSetDao.instance.saveRunSet(view.getContext(), userId, FDJsonUtil.toJson(runSetBeanHttpResponse.getData()));
                    RunningClient.getInstance().setRunSet(runSetBeanHttpResponse.getData());
                    EventBus.getDefault().post(new RunningEventBusIds.RunSetUpdated());
                } else {
                    // With no data, the server's message text is shown instead.
                    view.showToast(runSetBeanHttpResponse.getResult().getMsgcn());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (UserManager.getInstance().getUserId() != 199999999) {
                    super.onError(throwable);
                }
            }
        });
    }

    public void stopLocation() {
        if (locationClient != null)
            locationClient.stopLocation();
    }

    /**
     * Three independent requests with no result-code check beyond checkIsAskSuccess. Errors from
     * all three are ignored, so a failed list simply stays as it was on screen.
     */
    @Override
    public void loadHomeContent() {
        runRepository.fetchCourseHome().subscribe(new Observer<HttpResponse<PritaRelHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<PritaRelHomeBean> homeDataBean) {
                if (homeDataBean.checkIsAskSuccess(false)) {
                    // Passes only the rows of the course page to the view.
                    view.showCourses(homeDataBean.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        runRepository.fetchArticleHome().subscribe(new Observer<HttpResponse<RunArticleHomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<RunArticleHomeBean> homeDataBeanHttpResponse) {
                if (homeDataBeanHttpResponse.checkIsAskSuccess(false)) {
                    view.showArticles(homeDataBeanHttpResponse.getData().getRows());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        // Asks for the ads placed at the running position.
        adRepository.getAdvertisement(AdPosition.RUNNING).subscribe(new Observer<HttpResponse<AdvertisementBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<AdvertisementBean> adBean) {
                if (adBean.checkIsAskSuccess(false)) {
                    view.showAds(adBean.getData().getRows());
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
     * 将GPS数据上传至OSS服务器
     * 并将上传之后的地址合并到本地DB
     *
     * @param gpslist 要上传的gps数据list
     * @return 合并后的，带有url地址的ArrayList<RunRecordBean>
     */
    private ObservableSource<List<RunRecordBean>> uploadGpsAndMerge(final List<RunRecordBean> gpslist, final ArrayList<RunRecordBean> urllist) {
        // Builds a map from each record's raw locations string to its encrypted form, skipping
        // empty strings. Two records with the same locations string share one map entry.
        return Observable.create(new ObservableOnSubscribe<ArrayList<OssUploadItem>>() {
            @Override
            public void subscribe(@g_2 final ObservableEmitter<ArrayList<OssUploadItem>> emitter) throws Exception {
                HashMap<String, String> map = new HashMap<>();
                // The encryption key comes from the native client config for this context and is
                // used for every record in the batch.
                String key = ClientConfigJNI.getServiceGpsEncryptKey(view.getContext());

                for (RunRecordBean uploadBean : gpslist) {
                    if (StringUtils.isNotEmpty(uploadBean.getLocations())) {
                        String encrypt = CryptoUtils.encrypt(view.getContext(), key, uploadBean.getLocations());
                        logging.Logger.log("offline", "handlerGpslistAndUrllist for:" + uploadBean.getLocations() + " encrypt:" + encrypt);
                        map.put(uploadBean.getLocations(), encrypt);
                    }
                }
                logging.Logger.log("offline", "handlerGpslistAndUrllist start.....!" + map.size());
                // The batch is uploaded under the cached userId field. A successful upload emits
                // the item list once and completes; a failure emits an HttpResultError with code
                // -1 that names the failing object key.
                RunNetService.getInstance()
                        .uploadBatchGpsData(userId, map, new UploadCallback() {
                            @Override
                            public void onSuccess(ArrayList<OssUploadItem> list) {
                                logging.Logger.log("offline", "uploadBatchGpsData: onSuccess:" + list.size());
                                RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 未上传GPS 数据上传成功：" + list.size());
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void onSuccessMap(HashMap<String, OssUploadItem> map) {
                                logging.Logger.log("offline", "uploadBatchGpsData: onSuccess HashMap :" + map.size());
                            }

                            @Override
                            public void onFailure(String objectKey) {
                                logging.Logger.log("offline", "uploadBatchGpsData: onFailure:" + objectKey);
                                RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 未上传GPS 数据上传失败：" + objectKey);
                                emitter.onError(new HttpResultError("objectKey " + objectKey + " onFailure", -1));
                                emitter.onComplete();
                            }
                        }, BlucktType.gpsdata);
            }
        }).flatMap(new Function<ArrayList<OssUploadItem>, ObservableSource<ArrayList<RunRecordBean>>>() {
            @Override
            public ObservableSource<ArrayList<RunRecordBean>> apply(@g_2 ArrayList<OssUploadItem> list) throws Exception {
                ArrayList<RunRecordBean> dbmergeGpsUrlList = new ArrayList<>();
                for (RunRecordBean b : gpslist) {
                    String objectKey = b.getLocations();
                    for (OssUploadItem item : list) {
                        if (item.getInfo().getObjectKey().equals(objectKey)) {
                            b.setLocationsUrl(item.getInfo().getUrl());
                            dbmergeGpsUrlList.add(b);
                        }
                    }
                }

                /* 合并之后数据 存入本地数据库中 */
                new RunSimpleDbManager(view.getContext()).update(dbmergeGpsUrlList, RunRecordBean.class);

                // The result holds the newly merged records followed by the records that already
                // had a URL. For example, 2 merged records plus 3 URL records gives 5 records to
                // upload.
                ArrayList<RunRecordBean> runRecordBeans = new ArrayList<>();
                runRecordBeans.addAll(dbmergeGpsUrlList);

                /* 离线跑步前 urllist多条本地数据合并后 返回给后续步骤 用于上传服务器 */
                runRecordBeans.addAll(urllist);
                return Observable.just(runRecordBeans);
            }
        });
    }

    /**
     * 上传已上传过gps数据的离线跑步数据 至服务器
     */
    private void uploadLocalRecordsToCloud(List<RunRecordBean> runs) {
        // A null or empty list starts nothing, which covers the empty list emitted when no record
        // qualified.
        if (runs != null && runs.size() > 0) {
            logging.Logger.log("offline", "handlerLocalDataToClound: handlerLocalDataToClound:" + runs.size());
            RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线数据至云端。。。。一共：" + runs.size());
            // flatMap subscribes to every record's upload without a concurrency limit, so the
            // results can come back in any order.
            Observable.fromIterable(runs)
                    .flatMap(new Function<RunRecordBean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(@g_2 final RunRecordBean record) throws Exception {
                            final JSONObject params;

                            // Energy is formatted before serialisation so the JSON parameters
                            // carry the formatted value.
                            record.setEnergy(NumberUtils.formatEnergy(record.getEnergy()));

                            // 转化成json再remove
                            params = JSON.parseObject(FDJsonUtil.toJson(record));

                            // 移除不入库的字段
                            params.remove("steps");
                            params.remove("paceList");
                            params.remove("locations");
                            params.remove("locationsList");
                            params.remove("altitudeList");
                            params.remove("runningStepList");
                            params.remove("runningPaceBeanList");
                            params.remove("runningLocationsList");
                            params.remove("runningAltitudeList");
                            params.remove("locationsUrl");
                            params.remove("stepSource");
                            params.remove("runningStepSource");
                            params.remove("runningPaceSource");
                            params.remove("state");
                            params.remove("target");
                            params.remove("id");
                            params.remove("systemSleep");
                            params.remove("runExtra");

                            String paramsJson = params.toString();
                            // On code 0 the method posts RecordUploaded, deletes the local row and
                            // emits true only if at least one row was deleted. Any other code
                            // emits false and keeps the row, so the next offline check retries it.
                            return new RunRepository().uploadRunRecord(paramsJson, record.getLocationsUrl(), record.getSteps(), record.getPaceList(), record.getAltitudeList(), record.getRunExtra()).flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(@g_2 HttpResponse<JSONObject> jsonObjectHttpResponse) throws Exception {
                                    if (jsonObjectHttpResponse.getResult().getCode() == 0) {
                                        EventBus.getDefault().post(new RunningEventBusIds.RecordUploaded());
                                        int i = new RunSimpleDbManager(view.getContext()).delete(record);
                                        logging.Logger.log("offline", "handlerLocalDataToClound  RunSimpleDbManager i " + i);
                                        RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线数据至本条云端成功，本地记录删除。。。");
                                        return Observable.just(i > 0);
                                    }
                                    return Observable.just(false);
                                }
                            });
                        }
                    }).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            logging.Logger.log("offline", "handlerLocalDataToClound  subscribe aBoolean...." + aBoolean);
                            RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线数据至云端，本次上传结果：" + aBoolean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // An error from any single upload ends the whole stream; only its
                            // message is logged, and the records not yet handled stay in the local
                            // database.
                            logging.Logger.log("offline", "handlerLocalDataToClound  subscribe error:" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * 校验离线数据是否有需要的数据
     */
    private void checkOfflineUpload(final Context context) {
        // Reads the id fresh into a local variable that shadows the field, so this guest check
        // does not depend on the cached value.
        final int userId = UserManager.getInstance().getUserId();
        RunLog.log.info("APP启动 检查离线跑步数据开始  当前用户：" + userId);

        if (userId == 199999999) {
            RunLog.log.error("APP启动 检查离线跑步数据开始  当前为游客 不做检查上传");
            return;
        }
        RunLog.log.info("APP启动 检查离线跑步数据开始  获取GPS homePath 开始");
        // The home-path request must succeed before any offline GPS is uploaded; the string it
        // returns is only logged.
        RunNetService.getInstance()
                .getHomePath(view.getContext(), userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleErrorToastDisposableObserver<String>(context) {
                    @Override
                    public void onNext(String s) {
                        logging.Logger.log("offline", "handlerOffline homepath success! s:" + s);
                        RunLog.log.info("APP启动 检查离线跑步数据开始  获取GPS homePath 成功");
                        uploadOfflineGps();
                    }

                    // Overridden without calling super, so a failure here is logged and shows no
                    // toast.
                    @Override
                    public void onError(Throwable e) {
                        logging.Logger.log("offline", "handlerOffline Throwable e:" + e.getMessage());
                        RunLog.log.error("APP启动 检查离线跑步数据开始  获取GPS homePath 失败" + e.getMessage());
                    }
                });
    }


    private void registerEventBus() {
        // Checking first avoids EventBus's exception for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.initView();
    }

    /**
     * Start offline upload
     */
    public void uploadOfflineGps() {
        // Loads the offline records saved for the cached userId field.
        RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 开始");
        new RunRepository().getOfflineRecords(view.getContext(), userId)
                .flatMap(new Function<List<RunRecordBean>, ObservableSource<List<RunRecordBean>>>() {
                    @Override
                    public ObservableSource<List<RunRecordBean>> apply(@g_2 List<RunRecordBean> offlinebean) throws Exception {
                        // Records are sorted into two groups. Those with GPS text but no URL go to
                        // the GPS group, and those with a URL go to the URL group whatever their
                        // GPS text. Records with neither are only logged and are not uploaded.
                        if (offlinebean != null && offlinebean.size() > 0) {
                            logging.Logger.log("offline", "getOfflineBean  size>0 !" + offlinebean.size());
                            RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 本地存在未上传数据条数：" + offlinebean.size());
                            // 分别放入gps  url list
                            ArrayList<RunRecordBean> gpsuploadList = new ArrayList<>();
                            ArrayList<RunRecordBean> urluploadList = new ArrayList<>();

                            // 分类 有 离线地址上传 而无 url地址的数据。
                            // 分类  有 url地址的数据。
                            // 合并第一个list中的数据，主要是补全url地址
                            for (RunRecordBean oflbean : offlinebean) {
                                if (StringUtils.isNotEmpty(oflbean.getLocations()) && StringUtils.isEmpty(oflbean.getLocationsUrl())) {
                                    gpsuploadList.add(oflbean);
                                    logging.Logger.log("offline", "gpsuploadList  add .....!");
                                } else if (StringUtils.isNotEmpty(oflbean.getLocationsUrl())) {
                                    urluploadList.add(oflbean);
                                    logging.Logger.log("offline", "urluploadList  add .....!");
                                } else {
                                    logging.Logger.log("offline", " else offlinebean!" + oflbean);
                                }
                            }
                            RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 本地未上传数据情况： 未上传GPS数据" + gpsuploadList.size() + "已上传GPS数据：" + urluploadList.size());
                            // With both groups empty the method emits an empty list, which
                            // uploadLocalRecordsToCloud ignores. With only URL records it skips
                            // the storage upload and sends them straight on.
                            if (gpsuploadList.size() == 0 && urluploadList.size() == 0) {
                                logging.Logger.log("offline", "gpsuploadList  ==0  ,urluploadList == 0.....!");
                                return Observable.just(urluploadList);
                            } else if (gpsuploadList.size() == 0 && urluploadList.size() > 0) {
                                logging.Logger.log("offline", "gpsuploadList  ==0  ,urluploadList > 0.....!");
                                return Observable.just(urluploadList);
                            }

                            // Reached only when at least one record still needs its GPS uploaded.
                            return uploadGpsAndMerge(gpsuploadList, urluploadList);
                        }
                        RunLog.log.info("APP启动 检查离线跑步数据开始  上传离线GPS数据 本地不存在未上传数据。。。。");
                        // An empty or null result is turned into an error, and the subscriber
                        // below only logs it.
                        return Observable.error(new Throwable("no offline data!"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RunRecordBean>>() {
                    @Override
                    public void onSubscribe(@e_2 Disposable d) {

                    }

                    @Override
                    public void onNext(@e_2 List<RunRecordBean> o) {
                        // Hands the list to uploadLocalRecordsToCloud, which starts its own
                        // separate subscription.
                        uploadLocalRecordsToCloud(o);
                    }

                    @Override
                    public void onError(@e_2 Throwable e) {
                        logging.Logger.log("offline", "onError e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onMapReady(AMap amap) {
        map = amap;
        // The icon is decoded once per map and kept so onDestory can recycle it.
        locationIcon = BitmapFactory.decodeResource(
                view.getContext().getResources(), R.drawable.runner_gps_location);
        locationStyle = new MyLocationStyle();
        // Location dots refresh every 2000 ms, and the accuracy circle's stroke and fill use alpha
        // 0, so only the custom icon is drawn.
        locationStyle.interval(2000);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(locationIcon));
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        if (amap != null) {
            amap.setMyLocationStyle(locationStyle);// 设置定位蓝点的Style
            amap.getUiSettings().setScaleControlsEnabled(false);
            amap.getUiSettings().setZoomControlsEnabled(false);
            // A negative bottom margin moves the SDK logo below its default position.
            amap.getUiSettings().setLogoBottomMargin(-55);
            amap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
            amap.moveCamera(CameraUpdateFactory.zoomTo(18));

            // Before the first fix this is null, and the fix is only logged here.
            Location myLocation = amap.getMyLocation();
            if (myLocation != null) {
                Timber.e("onMyLocationChange1111: lat:" + myLocation.getLatitude() + " lot:" + myLocation.getLongitude());
            }
            // The map starts locked; enableMapGestures turns gestures back on.
            disableMapGestures();
        }
        try {
            // If construction throws, locationClient stays null, so the options below are not
            // applied and onLocationClientReady is not called.
            locationClient = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requests high-accuracy sport-mode fixes with addresses every 1500 ms; this only
        // configures the client and does not start it.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位场景为运动模式
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        locationOption.setInterval(1500);
        // 需要地址
        locationOption.setNeedAddress(true);
        // 设置定位参数
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            onLocationClientReady();
        }

    }

    @Override
    public void onDestory() {
        // Location is stopped before the client is destroyed. Unregistering from EventBus stops
        // events from reaching this presenter after the screen is gone.
        stopLocation();
        destroyLocationClient();
        RunningClient.getInstance().release();
        EventBus.getDefault().unregister(this);
        // Recycling only when the bitmap exists and is not already recycled prevents a second
        // recycle call.
        if (locationIcon != null && !locationIcon.isRecycled()) {
            locationIcon.recycle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecords(RunningEventBusIds.RefreshRecords refreshEvent) {
        Timber.e("tubage:refresh onRefreshRecords....");
        if (refreshEvent != null) {
            // The cached userId is refreshed here too, so later offline uploads use the current
            // user.
            userId = UserManager.getInstance().getUserId();
            if (userId == 199999999) {
                RunHomeDataBean bean = new RunHomeDataBean();
                bean.setDistance(0);
                bean.setDuration(0);
                bean.setEnergy(0);
                bean.setHomePath("");
                view.showHomeData(bean);
                return;
            }
            new RunRepository().fetchHomeData()
                    .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(view.getContext()) {
                        @Override
                        public void onNext(HttpResponse<RunHomeDataBean> userDataBeanHttpResponse) {
                            super.onNext(userDataBeanHttpResponse);
                            if (userDataBeanHttpResponse != null && userDataBeanHttpResponse.getData() != null) {
                                view.showHomeData(userDataBeanHttpResponse.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        }

    }

}
