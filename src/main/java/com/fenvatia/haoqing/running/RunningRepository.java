/*
 * Gives the running screens one entry point for two kinds of data: server calls made through the
 * Retrofit interface RunningHttpService, and run records kept locally through
 * RunningContentResolver. Every server method gets the service from BaseModel, subscribes on the
 * scheduler from obtainIoThread and delivers on the Android main thread, so subscribers can touch
 * views in onNext. Every local method builds a new resolver for each call and returns the
 * resolver's observable without adding schedulers, so the resolver or the caller decides the
 * threading. Local records are selected by a user id together with either a numeric state or a
 * timestamp.
 */
package com.fenvatia.haoqing.running;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.bean.RunArticleHomeBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.bean.RunRecordHomeBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.net.RunningHttpService;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.running.service.running.provider.RunningContentResolver;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步模块的网络请求与本地记录读写
 *
 */
public class RunningRepository extends BaseModel {
    /**
     * Sends all six setting values in one request, in the same order as the parameters; no value
     * is checked or clamped here.
     */
    public Observable<HttpResponse> saveSettings(int voicebroadcastStatus, int volume, int autoStopStatus, int screenLightStatus, int voiceAnnouncer, int showAtLockScreen) {
        return getRetrofitService(RunningHttpService.class)
                .saveSetting(voicebroadcastStatus, volume, autoStopStatus, screenLightStatus, voiceAnnouncer, showAtLockScreen)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passes the record to the resolver's updateRunRecord, whereas cacheRunRecord uses
     * insertRunRecord; the emitted Boolean is whatever the resolver reports.
     */
    public Observable<Boolean> storeRunRecord(Context context, RunRecordBean recordBean) {
        // The resolver is built from the application context rather than the context passed in, so
        // an Activity can be passed without the resolver keeping a reference to it; every local
        // method below does the same.
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.updateRunRecord(recordBean);
    }

    /**
     * Has the same body as storeRunRecord, so the two behave the same.
     */
    public Observable<Boolean> storeRunRecordAlt(Context context, RunRecordBean recordBean) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.updateRunRecord(recordBean);
    }

    /**
     * Updates the record only on the server, sending the image URL and privacy mode string
     * unchanged; the local copy is not touched, so callers that need both must also call
     * storeRunRecord.
     */
    public Observable<HttpResponse> updateRunRecord2(int recordId, String imageUrl, String privateMode) {
        return getRetrofitService(RunningHttpService.class)
                .updateRunRecord(recordId, imageUrl, privateMode)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Server-only change of one record's mood value, keyed by recordId.
     */
    public Observable<HttpResponse> updateRunRecordMood2(int recordId, int mood) {
        return getRetrofitService(RunningHttpService.class)
                .updateRunRecordMood(recordId, mood)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Inserts the record through the resolver instead of updating an existing row.
     */
    public Observable<Boolean> cacheRunRecord(Context context, RunRecordBean recordBean) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.insertRunRecord(recordBean);
    }

    /**
     * Deletes on the server only; deleteLocalRecord removes the local copy.
     */
    public Observable<HttpResponse> deleteRunRecord2(int recordId) {
        return getRetrofitService(RunningHttpService.class)
                .deleteRunRecord(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> deleteLocalRecord(Context context, RunRecordBean recordBean) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.deleteRunRecord(recordBean);
    }

    /**
     * Matches on the item's user id and timestamp only, so any stored record with the same time
     * counts as present whatever its other fields are.
     */
    public Observable<Boolean> hasLocalRecord(Context context, RunRecordBean item) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.getRunRecordsByTime(item.getUserId(), item.getTimestamp())
                .flatMap(new Function<List<RunRecordBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull List<RunRecordBean> recordBeans) throws Exception {
                        // A null or empty result gives false; one match or several duplicate
                        // matches all give true.
                        if (recordBeans != null && recordBeans.size() > 0) {
                            return Observable.just(true);
                        }
                        return Observable.just(false);
                    }
                });
    }

    public Observable<RunRecordBean> getLatestLocalRecord(Context context, int userId) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        // Queries state 2, the same state getLocalRecords returns in full.
        return resolver.getRunRecordsByState(userId, 2)
                .flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@io.reactivex.annotations.NonNull List<RunRecordBean> recordBeans) throws Exception {
                        if (recordBeans != null && recordBeans.size() > 0) {
                            // Takes element 0 in whatever order the resolver returns, with no
                            // sorting here.
                            return Observable.just(recordBeans.get(0));
                        }
                        // An empty result ends in onError, not an empty completion, so subscribers
                        // must handle the error path to cover the no-records case.
                        return Observable.error(new Throwable("no data!"));
                    }
                });
    }

    /**
     * The same state-2 query as getLatestLocalRecord, but it emits the whole list, which may be
     * empty, and never errors on no data.
     */
    public Observable<List<RunRecordBean>> getLocalRecords(Context context, int userId) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.getRunRecordsByState(userId, 2);
    }

    public Observable<HttpResponse<RunHomeDataBean>> fetchHomeData() {
        return getRetrofitService(RunningHttpService.class)
                .getHomeData()
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<List<RunRecordBean>> getCachedRecords(Context context, int userId) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        // Uses state 3, unlike the state-2 and state-1 queries in the other methods.
        return resolver.getRunRecordsByState(userId, 3);
    }

    /**
     * Same timestamp query as hasLocalRecord, but it emits the first match, or errors with "no
     * data!" when nothing matches.
     */
    public Observable<RunRecordBean> getLocalRecordByTime(Context context, int userId, int timestamp) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.getRunRecordsByTime(userId, timestamp)
                .flatMap(new Function<List<RunRecordBean>, ObservableSource<RunRecordBean>>() {
                    @Override
                    public ObservableSource<RunRecordBean> apply(@io.reactivex.annotations.NonNull List<RunRecordBean> recordBeans) throws Exception {
                        if (recordBeans != null && recordBeans.size() > 0) {
                            return Observable.just(recordBeans.get(0));
                        }
                        return Observable.error(new Throwable("no data!"));
                    }
                });
    }

    public Observable<HttpResponse<RunRecordBean>> fetchRecordDetail(int recordId) {
        return getRetrofitService(RunningHttpService.class)
                .getRecordDetail(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<RunRecordHomeBean>> fetchRecordHomeData() {
        return getRetrofitService(RunningHttpService.class)
                .getRecordHomeData()
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * page and pageSize page through the server list. The flatMap comes after observeOn, so JSON
     * parsing runs on the delivery scheduler. A null response, null data or a missing "rows" key
     * emits an empty list, not an error.
     */
    public Observable<List<RunRecordBean>> fetchRecordList(int page, int pageSize) {
        return getRetrofitService(RunningHttpService.class)
                .getRecordList(page, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<List<RunRecordBean>>>() {
                    @Override
                    public ObservableSource<List<RunRecordBean>> apply(HttpResponse<JSONObject> o) throws Exception {
                        if (o != null && o.getData()!=null) {
                            JSONObject jsonObject =o.getData();
                            // containsKey only checks that the key exists, so a "rows" key holding
                            // an empty array still returns an empty parsed list.
                            if (jsonObject.containsKey("rows")) {
                                // Turns the rows array back into JSON text and has fastjson parse
                                // it into RunRecordBean objects.
                                List<RunRecordBean> list = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), RunRecordBean.class);
                                return Observable.just(list);
                            }
                        }
                        return Observable.just(new ArrayList<>());
                    }
                });
    }

    public Observable<HttpResponse<RunArticleHomeBean>> fetchArticleHome() {
        // Passes the literal 1 to getArticle unchanged; fetchCourseHome passes the same literal to
        // getCourse.
        return getRetrofitService(RunningHttpService.class)
                .getArticle(1)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<PritaRelHomeBean>> fetchCourseHome() {
        return getRetrofitService(RunningHttpService.class)
                .getCourse(1)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<List<RunRecordBean>> getPendingRecords(Context context, int userId) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        // Uses state 1 for the same per-user lookup that getLocalRecords runs with state 2.
        return resolver.getRunRecordsByState(userId, 1);
    }

    public Observable<HttpResponse<RunSetBean>> fetchSetting() {
        return getRetrofitService(RunningHttpService.class)
                .getSetting()
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * type is forwarded unchanged and the server's list of strings is returned without any
     * filtering.
     */
    public Observable<HttpResponse<List<String>>> fetchSettingPermission(int type) {
        return getRetrofitService(RunningHttpService.class)
                .getSettingPremission(type)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Has the same body as cacheRunRecord, an insert through the resolver.
     */
    public Observable<Boolean> cacheRunRecordAlt(Context context, RunRecordBean recordBean) {
        RunningContentResolver resolver = new RunningContentResolver(context.getApplicationContext());
        return resolver.insertRunRecord(recordBean);
    }

    /**
     * Mind the argument order: the service takes calory before trainTime. Emits true whenever a
     * response with a non-null result arrives; the result's content is not inspected.
     * unsubscribeOn keeps disposal on the IO thread as well.
     */
    public Observable<Boolean> saveCourseFeedback(int courseId, int trainTime, float calory) {
        return getRetrofitService(RunningHttpService.class)
                .savePritaRelFeedback(courseId, calory, trainTime)
                .flatMap(response -> Observable.just(response != null && response.getResult() != null))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Forwards the six strings in order, followed by the fixed int 2, and passes the server's
     * JSONObject through without parsing it.
     */
    public Observable<HttpResponse<JSONObject>> uploadRunRecord(String runningRecordJson, String locationsUrl, String steps, String paceList, String altitudeList, String attachment) {
        return getRetrofitService(RunningHttpService.class)
                .saveRunRecord(runningRecordJson, locationsUrl, steps, paceList, altitudeList, attachment, 2)
                .subscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
