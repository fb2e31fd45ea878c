/*
 * Keeps a user's grip training data in three local tables and reconciles it with a server. Pending
 * records from addRecord and changed per-day increment rows are grouped by day in syncCollectData
 * and uploaded by uploadCollectData. mergeCollectData then merges the server's reply into today's
 * row, and the uploaded rows are marked synced, with past days' increments folded into their
 * totals. The reloaded row for today is shared through IncrementCache.incrementBean, which
 * updateDbIncrement writes back to the table before it starts syncCollectData itself. Grip rows
 * take a shorter path: syncGripData uploads the pending ones, and deleteGripData removes them once
 * the server answers with code 0.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.table.TableUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.db.DatabaseHelper;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.grip.TaldalixGripDao;
import app.grip.TaldalixIncrementDao;
import app.grip.TaldalixRecordDao;

import app.date.DateUtils2;
import app.date.StringUtil;

import app.logging.FileLogger;

import app.util7.UserInfoUtil;

import app.registry.ServiceRegistry;

import app.device2.BindEvents;

import jaldelio.JaldeLio;

import cache.IncrementCache;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads and writes the Taldalix record, increment and grip tables for the stored user and syncs them
 * through TaldalixHttpService. Database and HTTP work subscribes on obtainIoThread and is observed
 * on the Android main thread.
 */
public class TaldalixModel extends BaseModel {
    /**
     * Tag for every FileLogger call in this class; TaldalixGripObserver repeats the same text as a
     * literal instead of referencing this constant.
     */
    public static final String LOG_TAG = "TaldalixModel + jordan";
    /**
     * Touched only by the error handler installed in syncCollectData. It goes from 0 to 1 on the
     * first SQLException while the tables are rebuilt and then stays at 1. So the integral flag is
     * switched on at most once per model instance from there.
     */
    public int errorRetryCount = 0;


    /**
     * Stores one record with isSync 0, stamped with the current time and the stored user id. It
     * waits in the record table until syncCollectData collects it. There, type 1 is grouped as
     * speed training and type 2 as wrist training; any other type is stored but put in neither
     * group.
     */
    public void addRecord(int type, int targetCount, int count, int duration) {
        TaldalixRecordBean taldalixRecordBean = new TaldalixRecordBean();
        taldalixRecordBean.setCreateTime(System.currentTimeMillis());
        taldalixRecordBean.setUserId(UserInfoUtil.getInstance().getStoredUId());
        taldalixRecordBean.setIsSync(0);
        taldalixRecordBean.setType(type);
        taldalixRecordBean.setTargetCount(targetCount);
        taldalixRecordBean.setCount(count);
        taldalixRecordBean.setDuration(duration);

        FileLogger.debug(LOG_TAG, "addRecord  添加一条记录 = " + taldalixRecordBean);

        // The insert is subscribed on the IO scheduler and every observer callback is empty. The
        // caller returns before the insert finishes and learns neither the result nor any error.
        getDatabase(BaseApplication.mContext, TaldalixRecordDao.class).insert(taldalixRecordBean)
                .subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean response) {

                    }
                });
    }


    /**
     * Pairs the server collect with the local increment row and saves the merged row. zip pairs
     * items one for one, so if collectObservable completes without an item, nothing is merged or
     * written and the returned Observable completes empty. isClear true is passed only after a
     * successful upload and zeroes every increment counter; false keeps them.
     */
    public final Observable<Boolean> mergeCollectData(Observable<TaldalixCollectBean> collectObservable, Observable<TaldalixIncrementBean> queryIncrement, boolean isClear) {

        // Fetched once here and captured by the flatMap below, which decides between insert and
        // update.
        TaldalixIncrementDao dao = getDatabase(BaseApplication.mContext, TaldalixIncrementDao.class);
        Observable<Boolean> collectZip = Observable.zip(collectObservable, queryIncrement, new BiFunction<TaldalixCollectBean, TaldalixIncrementBean, TaldalixIncrementBean>() {
            @Override
            public TaldalixIncrementBean apply(TaldalixCollectBean taldalixCollectBean, TaldalixIncrementBean taldalixIncrementBean) throws Exception {
                FileLogger.debug(LOG_TAG, "collectZip  服务端 = " + taldalixCollectBean.toString());
                FileLogger.debug(LOG_TAG, "collectZip  本地数据库 = " + taldalixIncrementBean.toString());
                // The server count replaces the local total outright. The last grip and max grip
                // values below are taken only when the server's are newer or larger.
                taldalixIncrementBean.setTotalCount(taldalixCollectBean.getCount());

                // With >=, an equal timestamp still takes the server's value. For example, server
                // 1000 against local 1000 copies the server's last grip value, while server 900
                // against local 1000 keeps the local one.
                if (taldalixCollectBean.getLastUpdateTime() >= taldalixIncrementBean.getLastGripUpdateTime()) {
                    taldalixIncrementBean.setLastGripUpdateTime(taldalixCollectBean.getLastUpdateTime());
                    taldalixIncrementBean.setLastGripValue(taldalixCollectBean.getLastGripValue());
                }
                // Strictly greater wins: a server max of 35 against a local 40 keeps 40, and 45
                // replaces it.
                if (taldalixCollectBean.getMaxGripValue() > taldalixIncrementBean.getMaxGripValue()) {
                    taldalixIncrementBean.setMaxGripValue(taldalixCollectBean.getMaxGripValue());
                }
                // Finger types 1 and 2 set totals A and B, and other types are ignored. A type
                // absent from the server list leaves that local total unchanged, and a repeated
                // type keeps the last one seen.
                for (TaldalixCollectBean.FingerTrainingsBean fingerBean :
                        taldalixCollectBean.getFingerTrainings()) {
                    if (fingerBean.getType() == 1) {
                        taldalixIncrementBean.setFingerTotalCountA(fingerBean.getCount());
                    }
                    if (fingerBean.getType() == 2) {
                        taldalixIncrementBean.setFingerTotalCountB(fingerBean.getCount());
                    }
                }
                for (TaldalixCollectBean.PowerTrainingsBean powerBean :
                        taldalixCollectBean.getPowerTrainings()) {
                    // Exact float targets 10, 20 and 40 set power totals A, B and C.
                    // syncCollectData writes the same three values as the power types in the
                    // upload, so both directions use this mapping.
                    if (powerBean.getTargetValue() == 10f) {
                        taldalixIncrementBean.setPowerTotalCountA(powerBean.getCount());
                    }
                    if (powerBean.getTargetValue() == 20f) {
                        taldalixIncrementBean.setPowerTotalCountB(powerBean.getCount());
                    }
                    if (powerBean.getTargetValue() == 40f) {
                        taldalixIncrementBean.setPowerTotalCountC(powerBean.getCount());
                    }
                }
                // Keeps the larger speed maximum: server 12 against local 15 stays 15, and server
                // 15 against local 15 takes the server's. The two group counts that follow are
                // overwritten with the server's values without any comparison.
                taldalixIncrementBean.setSpeedTrainingMaxCount(taldalixCollectBean.getSpeedTrainingMaxCount() >= taldalixIncrementBean.getSpeedTrainingMaxCount() ? taldalixCollectBean.getSpeedTrainingMaxCount() : taldalixIncrementBean.getSpeedTrainingMaxCount());
                taldalixIncrementBean.setSpeedTrainingGroupCount(taldalixCollectBean.getSpeedTrainingGroupCount());
                taldalixIncrementBean.setWristTrainingGroupCount(taldalixCollectBean.getWristTrainingGroupCount());
                // Once the server has accepted the upload, today's increment counters restart at
                // zero. Otherwise the next upload would send the same increments a second time.
                if (isClear) {
                    taldalixIncrementBean.setIncrementCount(0);

                    taldalixIncrementBean.setPowerIncrementCountA(0);
                    taldalixIncrementBean.setPowerIncrementCountB(0);
                    taldalixIncrementBean.setPowerIncrementCountC(0);

                    taldalixIncrementBean.setFingerIncrementCountA(0);
                    taldalixIncrementBean.setFingerIncrementCountB(0);
                    taldalixIncrementBean.setSpeedIntrementGroupCount(0);
                    taldalixIncrementBean.setWristIntrementGroupCount(0);
                }
                FileLogger.debug(LOG_TAG, "collectZip  合并后 = " + taldalixIncrementBean);

                return taldalixIncrementBean;
            }
        }).flatMap(new Function<TaldalixIncrementBean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(TaldalixIncrementBean taldalixIncrementBean) throws Exception {
                if (taldalixIncrementBean == null) {
                    return Observable.just(false);
                }
                // An id of 0 marks a row that was never stored and goes to insert. Any other id
                // takes the dao.update path, which updateDbIncrement also uses for rows that
                // already exist.
                if (taldalixIncrementBean.getId() == 0) {
                    return dao.insert(taldalixIncrementBean);
                } else {
                    return dao.update(taldalixIncrementBean);
                }
            }
        });


        return collectZip;
    }

    /**
     * Deletes the given grip rows when subscribed and emits true, or emits false for a null or
     * empty list; either way it then completes. The emitted value does not depend on the follow-up
     * query started inside.
     */
    public final Observable<Boolean> deleteGripData(List<TaldalixGripBean> gripBeanList) {

        Observable<Boolean> delete = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (gripBeanList != null && gripBeanList.size() > 0) {
                    // The delete runs on whichever thread subscribes. From uploadGripData that is
                    // the main thread, because the chain before the flatMap observes on
                    // AndroidSchedulers.mainThread().
                    TaldalixSimpleDbManager manager = new TaldalixSimpleDbManager(BaseApplication.mContext);
                    manager.delete(gripBeanList, TaldalixGripBean.class);

                    FileLogger.debug(LOG_TAG, "delectGripData delectGripData :" + gripBeanList.size());


                    // A separate query of all the user's grip rows whose only consumer is
                    // TaldalixGripObserver's logging. emitter.onNext below does not wait for it.
                    getDatabase(BaseApplication.mContext, TaldalixGripDao.class).queryAll(UserInfoUtil.getInstance().getStoredUId())
                            .subscribeOn(obtainIoThread()).unsubscribeOn(obtainIoThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new TaldalixGripObserver(TaldalixModel.this, BaseApplication.mContext));
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        });

        return delete;
    }


    /**
     * 先调用 http 获取最新的 collect
     * merge 操作，merge 后执行db操作
     * query db 并返回
     */
    public Observable<TaldalixIncrementBean> syncAndLoadIncrement() {
        // The server is asked with the constant 1 as currentDate. A null response or null data
        // becomes an empty stream, so the merge below is skipped while the chain still completes
        // normally.
        Observable<TaldalixCollectBean> collectObservable = fetchCollect(1).flatMap(new Function<HttpResponse<TaldalixCollectBean>, ObservableSource<TaldalixCollectBean>>() {
            @Override
            public ObservableSource<TaldalixCollectBean> apply(HttpResponse<TaldalixCollectBean> taldalixCollectBeanHttpResponse) throws Exception {
                if (taldalixCollectBeanHttpResponse == null || taldalixCollectBeanHttpResponse.getData() == null) {
                    return Observable.empty();
                }
                FileLogger.debug(LOG_TAG, "getHomeHttpCollect = " + taldalixCollectBeanHttpResponse);
                return Observable.just(taldalixCollectBeanHttpResponse.getData());
            }
        });


        // Computed once, so the merge and the reload below read the same day even if the
        // subscription runs later.
        int dataNum = DateUtils2.getDateNum(new Date());
        // isClear is false because nothing was uploaded, so local increments survive the merge.
        // defaultIfEmpty(false) is needed: when the collect is empty, mergeCollectData emits
        // nothing, and without a default the flatMap would never run and the caller would get no
        // increment at all.
        Observable<TaldalixIncrementBean> collectZip = mergeCollectData(collectObservable, queryIncrementByDate(dataNum), false).defaultIfEmpty(false).flatMap(new Function<Boolean, ObservableSource<TaldalixIncrementBean>>() {
            @Override
            public ObservableSource<TaldalixIncrementBean> apply(Boolean aBoolean) throws Exception {
                // The save result is ignored and today's row is read back. The caller gets what is
                // stored, or a new unsaved bean when no row exists.
                return queryIncrementByDate(dataNum);
            }
        });

        return collectZip;
    }

    /**
     * Errors never reach the caller. onErrorReturn turns any failure into a new HttpResponse and
     * shows the not_network toast when a context exists. It sits after observeOn(mainThread), so
     * the toast is made on the main thread.
     */
    public Observable<HttpResponse<TaldalixCollectBean>> fetchCollect(int currentDate) {
        return getRetrofitService(TaldalixHttpService.class).getCollect(currentDate)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<TaldalixCollectBean>>() {
                    @Override
                    public HttpResponse<TaldalixCollectBean> apply(Throwable e) throws Exception {
                        FileLogger.debug(LOG_TAG, "getHttpCollect = onErrorReturn " + e.toString());
                        HttpResponse<TaldalixCollectBean> response = new HttpResponse<TaldalixCollectBean>();
                        Context context = BaseApplication.mContext;
                        if (context != null) {
                            JaldeLio.INSTANCE.makeShortToast(context.getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                        }
                        return response;
                    }
                });
    }

    /**
     * Unlike fetchCollect, this has no onErrorReturn, so network errors are passed on to the
     * subscriber unchanged.
     */
    public Observable<HttpResponse<TaldalixReportBean>> fetchReport(int dataNum) {
        return getRetrofitService(TaldalixHttpService.class).
                getReport(dataNum)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 数据库 Query 操作
     */
    public Observable<TaldalixIncrementBean> queryIncrementByDate(int dateNumLoacl) {
        // Emits the first stored row for the user and day; if several match, the rest are ignored.
        // With no match it emits a new bean with only userId and dateNum set, which is not saved
        // here. mergeCollectData then decides between insert and update by its id.
        TaldalixIncrementDao dao = getDatabase(BaseApplication.mContext, TaldalixIncrementDao.class);
        return dao.queryByDataNum(UserInfoUtil.getInstance().getStoredUId(), dateNumLoacl)
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<TaldalixIncrementBean>, ObservableSource<TaldalixIncrementBean>>() {
                    @Override
                    public ObservableSource<TaldalixIncrementBean> apply(List<TaldalixIncrementBean> taldalixIncrementBeans) throws Exception {
                        if (taldalixIncrementBeans != null && taldalixIncrementBeans.size() > 0) {
                            return Observable.just(taldalixIncrementBeans.get(0));
                        } else {
                            TaldalixIncrementBean taldalixIncrementBean = new TaldalixIncrementBean();
                            taldalixIncrementBean.setUserId(UserInfoUtil.getInstance().getStoredUId());
                            taldalixIncrementBean.setDateNum(dateNumLoacl);
                            FileLogger.debug(LOG_TAG, "queryIncrementByData = " + taldalixIncrementBean);

                            return Observable.just(taldalixIncrementBean);
                        }
                    }
                });


    }

    /**
     * 上传多天
     */
    public final Observable<Boolean> uploadCollectData(Map<Integer, OrioirSyncToServiceBean> map) {
        // An empty map returns true with no request. syncCollectData relies on this when it found
        // nothing to send: it still reloads today's row and posts SyncSuccessEvent.
        if (map.size() == 0) {
            return Observable.just(true);
        }
        // All days go in one request as a JSON array, in HashMap iteration order, so days are not
        // sorted.
        List<OrioirSyncToServiceBean> bodyList = new ArrayList<>();
        for (Integer key :
                map.keySet()) {
            bodyList.add(map.get(key));
        }
        FileLogger.debug(LOG_TAG, " saveCollectData 上报json  == " + JSON.toJSONString(bodyList));

        Observable<TaldalixCollectBean> uploadBox = getRetrofitService(TaldalixHttpService.class).
                saveCollect(JSON.toJSONString(bodyList)).
                subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<TaldalixCollectBean>>() {
                    @Override
                    public HttpResponse<TaldalixCollectBean> apply(Throwable e) throws Exception {
                        HttpResponse<TaldalixCollectBean> response = new HttpResponse<TaldalixCollectBean>();
                        FileLogger.debug(LOG_TAG, "saveCollectData  ---onErrorReturn--- " + e.toString());
                        Context context = BaseApplication.mContext;
                        if (context != null) {
                            JaldeLio.INSTANCE.makeShortToast(context.getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                        }
                        return response;
                    }
                }).flatMap(new Function<HttpResponse<TaldalixCollectBean>, ObservableSource<TaldalixCollectBean>>() {
                    @Override
                    public ObservableSource<TaldalixCollectBean> apply(HttpResponse<TaldalixCollectBean> taldalixCollectBeanHttpResponse) throws Exception {
                        // Only result code 0 with data counts as accepted. Any other answer,
                        // including the response built by onErrorReturn, becomes empty.
                        if (taldalixCollectBeanHttpResponse != null && taldalixCollectBeanHttpResponse.getResult() != null && taldalixCollectBeanHttpResponse.getResult().getCode() == 0 && taldalixCollectBeanHttpResponse.getData() != null) {
                            return Observable.just(taldalixCollectBeanHttpResponse.getData());
                        }
                        return Observable.empty();

                    }
                });

        // Merges with isClear true, so today's increment counters reset once the server accepts.
        // If uploadBox is empty, the returned Observable completes with no value. The rest of
        // syncCollectData then never runs, and the records stay unsynced for the next call.
        int dataNum = DateUtils2.getDateNum(new Date());

        return mergeCollectData(uploadBox, queryIncrementByDate(dataNum), true);
    }

    /**
     * Sends the whole list as one JSON string and emits false on failure instead of an error. Only
     * result code 0 leads to deleteGripData on the same list, so on a refused or failed request
     * the rows stay in the table for a later syncGripData.
     */
    public final Observable<Boolean> uploadGripData(List<TaldalixGripBean> grip) {


        return getRetrofitService(TaldalixHttpService.class)
                .saveGripData(JSON.toJSONString(grip))
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<String>>() {
                    @Override
                    public HttpResponse<String> apply(Throwable e) throws Exception {
                        HttpResponse<String> response = new HttpResponse<String>();
                        FileLogger.debug(LOG_TAG, "saveGripToService ---onErrorReturn--- " + e.toString());
                        Context context = BaseApplication.mContext;
                        if (context != null) {
                            JaldeLio.INSTANCE.makeShortToast(context.getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                        }
                        return response;
                    }
                }).flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {
                        // A null response, a null result or any nonzero code counts as a failure.
                        return Observable.just(stringHttpResponse != null && stringHttpResponse.getResult() != null && stringHttpResponse.getResult().getCode() == 0);
                    }
                }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            return deleteGripData(grip);
                        } else {
                            return Observable.just(false);
                        }
                    }
                });

    }


    /**
     * 上传未同步的握力数据，成功后删除本地记录
     */
    public void syncGripData() {

        // Pending grip rows are uploaded as a single batch, and a null or empty list yields true
        // with no request. The bare subscribe() has no error callback, so an error here is routed
        // to the RxJava global error handler, which syncCollectData replaces.
        getDatabase(BaseApplication.mContext, TaldalixGripDao.class).queryPending(UserInfoUtil.getInstance().getStoredUId())
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<TaldalixGripBean>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<TaldalixGripBean> taldalixGripBeanList) throws Exception {
                        if (taldalixGripBeanList != null && taldalixGripBeanList.size() > 0) {
                            return uploadGripData(taldalixGripBeanList);
                        } else return Observable.just(true);
                    }
                })
                .subscribe();
    }


    /**
     * 按照类型 同步出去
     * 1 上传数据库全部
     * 2  然后把增量查出来
     * 3 在把记录查出来
     * 4 上传数据
     * 5  更新数据库
     * 6  再查询数据库
     * 7  更新基础信息
     */
    public void syncCollectData() {
        // Replaces the process-wide RxJava error handler on each call, so it applies to every
        // chain in the app, not only this one. An UndeliverableException whose cause message
        // contains either of the two select strings below triggers dropping and recreating the
        // record, increment and grip tables. That discards all of their rows, pending ones
        // included.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UndeliverableException) {
                    Throwable e = throwable.getCause();
                    String errorMsg = e.getMessage();
                    FileLogger.debug("morgan", "setErrorHandler error!" + errorMsg);
                    // The rebuild is skipped while the integral flag is enabled. The catch below
                    // enables it after the first failed rebuild, which stops further attempts; a
                    // successful rebuild leaves the flag off.
                    if (StringUtil.hasValue(errorMsg) && !ServiceRegistry.getInstance().getIntegral().isEnabled()) {
                        if (BaseApplication.mContext != null && DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource() != null) {
                            if (errorMsg.contains("select * from table_65") ||
                                    errorMsg.contains("select * from table_66")) {
                                //更新数据库
                                try {
                                    // All three tables are dropped, with drop errors ignored,
                                    // before any is recreated. createTableIfNotExists then
                                    // rebuilds them empty.
                                    TableUtils.dropTable(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixRecordBean.class, true);
                                    TableUtils.dropTable(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixIncrementBean.class, true);
                                    TableUtils.dropTable(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixGripBean.class, true);

                                    TableUtils.createTableIfNotExists(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixRecordBean.class);
                                    TableUtils.createTableIfNotExists(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixIncrementBean.class);
                                    TableUtils.createTableIfNotExists(DatabaseHelper.getInstance(BaseApplication.mContext).getConnectionSource(),
                                            TaldalixGripBean.class);
                                } catch (SQLException sqlException) {
                                    sqlException.printStackTrace();
                                    if (errorRetryCount == 0) {
                                        errorRetryCount++;
                                        ServiceRegistry.getInstance().getIntegral().setEnabled(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any non-Undeliverable error is logged with its stack trace. An
                    // UndeliverableException that does not match gets only the debug line above.
                    FileLogger.error(LOG_TAG, "RxJava error: " + android.util.Log.getStackTraceString(throwable));
                }
            }
        });
        TaldalixIncrementDao dao = getDatabase(BaseApplication.mContext, TaldalixIncrementDao.class);

        // Filled inside the zip and read again in a later flatMap, so the rows marked synced are
        // the same rows that went into the upload.
        List<TaldalixIncrementBean> incrementBeans = new ArrayList<>();
        List<TaldalixRecordBean> recordBeans = new ArrayList<>();

        Observable<List<TaldalixIncrementBean>> listObservable = dao.queryChanged(UserInfoUtil.getInstance().getStoredUId());

        // Waits for the first list from each query and combines pending records and changed
        // increment rows into one upload bean per day number, keyed by dateNum.
        Observable.zip(getDatabase(BaseApplication.mContext, TaldalixRecordDao.class).queryPending(UserInfoUtil.getInstance().getStoredUId()), listObservable, new BiFunction<List<TaldalixRecordBean>, List<TaldalixIncrementBean>, Map<Integer, OrioirSyncToServiceBean>>() {
            @Override
            public Map<Integer, OrioirSyncToServiceBean> apply(List<TaldalixRecordBean> taldalixRecordBeans, List<TaldalixIncrementBean> taldalixIncrementBeans) throws Exception {
                // With nothing pending, an empty map flows on; uploadCollectData answers true and
                // both synced updates get empty lists.
                if (taldalixIncrementBeans.size() == 0 && taldalixRecordBeans.size() == 0) {
                    return new HashMap<>();
                }
                FileLogger.debug(LOG_TAG, " syncCollectData 记录表 taldalixRecordBeans == " + taldalixRecordBeans.toString());
                FileLogger.debug(LOG_TAG, " syncCollectData 增量表 taldalixIncrementBeans == " + taldalixIncrementBeans);

                incrementBeans.addAll(taldalixIncrementBeans);
                recordBeans.addAll(taldalixRecordBeans);

                Map<Integer, OrioirSyncToServiceBean> beanHashMap = new HashMap<>();
                // Each row is mapped by its dateNum, so two rows for the same day would leave only
                // the later one in the map.
                for (TaldalixIncrementBean incrementBean :
                        taldalixIncrementBeans) {

                    OrioirSyncToServiceBean toServiceBean = new OrioirSyncToServiceBean();
                    toServiceBean.setDateNum(incrementBean.getDateNum());
                    toServiceBean.setMaxGripValue(incrementBean.getMaxGripValue());
                    toServiceBean.setLastGripValue(incrementBean.getLastGripValue());
                    toServiceBean.setTotalCount(incrementBean.getTotalCount());
                    toServiceBean.setIncrementCount(incrementBean.getIncrementCount());

                    // Power entries carry types 10, 20 and 40 and finger entries types 1 and 2.
                    // Each carries both its increment and its total, matching the keys
                    // mergeCollectData reads from the server reply.
                    List<OrioirSyncToServiceBean.TrainingsBean> powerList = new ArrayList<>();

                    OrioirSyncToServiceBean.TrainingsBean powerBeanA = new OrioirSyncToServiceBean.TrainingsBean();
                    powerBeanA.setType(10);
                    powerBeanA.setIncrementCount(incrementBean.getPowerIncrementCountA());
                    powerBeanA.setTotalCount(incrementBean.getPowerTotalCountA());
                    powerList.add(powerBeanA);

                    OrioirSyncToServiceBean.TrainingsBean powerBeanB = new OrioirSyncToServiceBean.TrainingsBean();
                    powerBeanB.setType(20);
                    powerBeanB.setIncrementCount(incrementBean.getPowerIncrementCountB());
                    powerBeanB.setTotalCount(incrementBean.getPowerTotalCountB());
                    powerList.add(powerBeanB);

                    OrioirSyncToServiceBean.TrainingsBean powerBeanC = new OrioirSyncToServiceBean.TrainingsBean();
                    powerBeanC.setType(40);
                    powerBeanC.setIncrementCount(incrementBean.getPowerIncrementCountC());
                    powerBeanC.setTotalCount(incrementBean.getPowerTotalCountC());
                    powerList.add(powerBeanC);
                    toServiceBean.setPowerTrainings(powerList);

                    List<OrioirSyncToServiceBean.TrainingsBean> trainingsBeans = new ArrayList<>();
                    OrioirSyncToServiceBean.TrainingsBean trainingsBeanA = new OrioirSyncToServiceBean.TrainingsBean();
                    trainingsBeanA.setType(1);
                    trainingsBeanA.setTotalCount(incrementBean.getFingerTotalCountA());
                    trainingsBeanA.setIncrementCount(incrementBean.getFingerIncrementCountA());
                    trainingsBeans.add(trainingsBeanA);
                    OrioirSyncToServiceBean.TrainingsBean trainingsBeanB = new OrioirSyncToServiceBean.TrainingsBean();
                    trainingsBeanB.setType(2);
                    trainingsBeanB.setTotalCount(incrementBean.getFingerTotalCountB());
                    trainingsBeanB.setIncrementCount(incrementBean.getFingerIncrementCountB());
                    trainingsBeans.add(trainingsBeanB);
                    toServiceBean.setFingerTrainings(trainingsBeans);

                    // 放入
                    beanHashMap.put(incrementBean.getDateNum(), toServiceBean);
                    FileLogger.debug(LOG_TAG, " syncCollectData 增量表 toServiceBean == " + toServiceBean);

                }
                Map<Integer, List<TaldalixRecordBean>> recordBeansSpeed = new HashMap<>();
                Map<Integer, List<TaldalixRecordBean>> recordBeansWrist = new HashMap<>();
                for (TaldalixRecordBean taldalixRecordBean :
                        taldalixRecordBeans) {
                    // Records are grouped by the day of their createTime, not the day of sync. A
                    // record created before midnight and synced after it is reported under the
                    // earlier day.
                    int dateNum = DateUtils2.getDateNum(new Date(taldalixRecordBean.getCreateTime()));
                    // Type 1 goes to speed and type 2 to wrist. A record of any other type is in
                    // neither map, yet it stays in recordBeans and is marked synced after a
                    // successful upload.
                    if (taldalixRecordBean.getType() == 1) {
                        if (recordBeansSpeed.containsKey(dateNum)) {
                            List<TaldalixRecordBean> speedList = recordBeansSpeed.get(dateNum);
                            speedList.add(taldalixRecordBean);
                            recordBeansSpeed.put(dateNum, speedList);
                        } else {
                            List<TaldalixRecordBean> speedList = new ArrayList<>();
                            speedList.add(taldalixRecordBean);
                            recordBeansSpeed.put(dateNum, speedList);
                        }
                    }
                    if (taldalixRecordBean.getType() == 2) {
                        if (recordBeansWrist.containsKey(dateNum)) {
                            List<TaldalixRecordBean> wristList = recordBeansWrist.get(dateNum);
                            wristList.add(taldalixRecordBean);
                            recordBeansWrist.put(dateNum, wristList);
                        } else {
                            List<TaldalixRecordBean> wristList = new ArrayList<>();
                            wristList.add(taldalixRecordBean);
                            recordBeansWrist.put(dateNum, wristList);
                        }
                    }

                }
                FileLogger.debug(LOG_TAG, " syncCollectData 极速记录 recordBeansSpeed == " + recordBeansSpeed);
                FileLogger.debug(LOG_TAG, " syncCollectData 手腕记录 recordBeansWrist == " + recordBeansWrist);
                // A day with records but no changed increment row gets a fresh bean with only
                // dateNum and its record list. Its count fields keep the bean's defaults.
                for (Integer key :
                        recordBeansSpeed.keySet()) {
                    OrioirSyncToServiceBean toServiceBean;
                    if (beanHashMap.containsKey(key)) {
                        toServiceBean = beanHashMap.get(key);
                    } else {
                        toServiceBean = new OrioirSyncToServiceBean();
                        toServiceBean.setDateNum(key);
                    }
                    toServiceBean.setSpeedTraining(recordBeansSpeed.get(key));
                    beanHashMap.put(key, toServiceBean);
                }
                for (Integer key :
                        recordBeansWrist.keySet()) {
                    OrioirSyncToServiceBean toServiceBean;
                    if (beanHashMap.containsKey(key)) {
                        toServiceBean = beanHashMap.get(key);
                    } else {
                        toServiceBean = new OrioirSyncToServiceBean();
                        toServiceBean.setDateNum(key);
                    }
                    toServiceBean.setWristTraining(recordBeansWrist.get(key));
                    beanHashMap.put(key, toServiceBean);
                }
                FileLogger.debug(LOG_TAG, " syncCollectData 上报list beanList == " + beanHashMap);

                return beanHashMap;
            }
        }).onErrorReturn(new Function<Throwable, Map<Integer, OrioirSyncToServiceBean>>() {
            @Override
            public Map<Integer, OrioirSyncToServiceBean> apply(Throwable e) throws Exception {
                FileLogger.error(LOG_TAG, " syncCollectData onErrorReturn == " + e.toString());
                return new HashMap<>();
            }
        }).flatMap(new Function<Map<Integer, OrioirSyncToServiceBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Map<Integer, OrioirSyncToServiceBean> beanList) throws Exception {
                return uploadCollectData(beanList);
            }
        }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                // Marking happens only when the merge saved today's row with true. Both updates
                // must then report true for the reload to run.
                if (aBoolean) {
                    return Observable.zip(updateRecordsSynced(recordBeans), updateIncrementSynced(incrementBeans), new BiFunction<Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                            return aBoolean && aBoolean2;
                        }
                    });
                } else {
                    return Observable.just(false);
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<TaldalixIncrementBean>>() {
            @Override
            public ObservableSource<TaldalixIncrementBean> apply(Boolean flag) throws Exception {
                // On false the chain completes here without touching IncrementCache or posting an
                // event.
                if (flag) {
                    return queryIncrementByDate(DateUtils2.getDateNum(new Date()));
                }
                return Observable.empty();
            }
        }).subscribe(new Observer<TaldalixIncrementBean>() {
            // Errors reaching this observer are neither logged nor rethrown; the sync simply ends.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TaldalixIncrementBean taldalixIncrementBeans) {
                if (taldalixIncrementBeans != null) {
                    FileLogger.debug(LOG_TAG, "syncCollectData  更新 BaseApplication " + taldalixIncrementBeans);
                    IncrementCache.incrementBean = taldalixIncrementBeans;
                    EventBus.getDefault().post(new BindEvents.SyncSuccessEvent());
                }
            }
        });
    }


    public void updateDbIncrement() {

        // Returns silently with no application context or no cached increment; nothing is written
        // and no sync starts.
        if (BaseApplication.mContext == null) {
            return;
        }
        TaldalixIncrementBean increment = IncrementCache.incrementBean;
        if (increment == null) {
            return;
        }
        // 更新本地数据库
        TaldalixIncrementDao dao = getDatabase(BaseApplication.mContext, TaldalixIncrementDao.class);
        dao.queryByDataNum(UserInfoUtil.getInstance().getStoredUId(), increment.getDateNum()).flatMap(new Function<List<TaldalixIncrementBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<TaldalixIncrementBean> taldalixIncrementBeans) throws Exception {
                // 更新
                FileLogger.debug(LOG_TAG, "updateDbIncrement  ---db list  " + taldalixIncrementBeans.toString());
                if (taldalixIncrementBeans.size() > 0) {
                    // Copying the stored id makes the update overwrite the existing row for that
                    // day. With no match, the cached bean is inserted as a new row. The day comes
                    // from the cached bean, not from today's date.
                    increment.setId(taldalixIncrementBeans.get(0).getId());
                    FileLogger.debug(LOG_TAG, "updateDbIncrement  ---update db ");
                    return dao.update(increment);
                } else {
                    FileLogger.debug(LOG_TAG, "updateDbIncrement  ---inset ");
                    return dao.insert(increment);
                }
            }
        }).flatMap(new Function<Boolean, ObservableSource<TaldalixIncrementBean>>() {
            @Override
            public ObservableSource<TaldalixIncrementBean> apply(Boolean aBoolean) throws Exception {
                FileLogger.debug(LOG_TAG, "updateDbIncrement  ---return   " + increment + "");
                // Reloads the row for the cached bean's day, whatever the write returned.
                return queryIncrementByDate(increment.getDateNum());
            }
        }).subscribe(new Observer<TaldalixIncrementBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TaldalixIncrementBean taldalixIncrementBeans) {
                // The cache gets the stored copy first. syncCollectData is then started once per
                // emission and, after a successful sync, replaces the cache again with today's
                // row.
                IncrementCache.incrementBean = taldalixIncrementBeans;
                FileLogger.debug(LOG_TAG, "updateDbIncrement  更新 BaseApplication " + taldalixIncrementBeans.toString());
                syncCollectData();
            }

        });
    }

    /**
     * Folds each past day's increments into its totals and saves the row. Today's row is skipped:
     * its counters were already zeroed by mergeCollectData with isClear true, and this keeps them
     * from being added twice. Null or an all-today list returns true with no writes.
     */
    public final Observable<Boolean> updateIncrementSynced(List<TaldalixIncrementBean> incrementBeans) {
        if (incrementBeans == null) {
            return Observable.just(true);
        }
        List<TaldalixIncrementBean> pastDayBeans = new ArrayList<>();
        for (TaldalixIncrementBean bean :
                incrementBeans) {
            // The beans are changed in place; they are the same objects gathered in
            // syncCollectData.
            if (bean.getDateNum() != DateUtils2.getDateNum(new Date())) {
                pastDayBeans.add(bean);
            }
        }
        if (pastDayBeans.size() == 0) {
            return Observable.just(true);
        }
        Observable[] observable = new Observable[pastDayBeans.size()];
        for (int i = 0; i < pastDayBeans.size(); i++) {

            TaldalixIncrementBean gripBean = pastDayBeans.get(i);
            // For example, total 100 with increment 15 becomes total 115 with increment 0. Each
            // pair below follows the same rule, including the speed and wrist group counts.
            gripBean.setTotalCount(gripBean.getTotalCount() + gripBean.getIncrementCount());
            gripBean.setIncrementCount(0);

            gripBean.setPowerTotalCountA(gripBean.getPowerIncrementCountA() + gripBean.getPowerTotalCountA());
            gripBean.setPowerIncrementCountA(0);

            gripBean.setPowerTotalCountB(gripBean.getPowerIncrementCountB() + gripBean.getPowerTotalCountB());
            gripBean.setPowerIncrementCountB(0);

            gripBean.setPowerTotalCountC(gripBean.getPowerIncrementCountC() + gripBean.getPowerTotalCountC());
            gripBean.setPowerIncrementCountC(0);

            gripBean.setFingerTotalCountA(gripBean.getFingerTotalCountA() + gripBean.getFingerIncrementCountA());
            gripBean.setFingerIncrementCountA(0);

            gripBean.setFingerTotalCountB(gripBean.getFingerTotalCountB() + gripBean.getFingerIncrementCountB());
            gripBean.setFingerIncrementCountB(0);

            gripBean.setSpeedTrainingGroupCount(gripBean.getSpeedTrainingGroupCount() + gripBean.getSpeedIntrementGroupCount());
            gripBean.setSpeedIntrementGroupCount(0);

            gripBean.setWristTrainingGroupCount(gripBean.getWristTrainingGroupCount() + gripBean.getWristIntrementGroupCount());
            gripBean.setWristIntrementGroupCount(0);
            FileLogger.debug(LOG_TAG, " updateIncrementSyncSucc 更新本地增量表 gripBean == " + gripBean);

            observable[i] = getDatabase(BaseApplication.mContext, TaldalixIncrementDao.class).update(gripBean);

        }
        // combineLatest emits only after every update has emitted. The combiner then returns the
        // value of the last update, so false from an earlier update does not change the result.
        return Observable.combineLatest(observable, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {
                if (objects != null) {
                    return objects[objects.length - 1];
                } else {
                    return Observable.just(false);
                }

            }
        });
    }

    /**
     * Sets isSync to 1 on each record, replacing the 0 written by addRecord, and updates every
     * row. A null or empty list returns true with no writes.
     */
    public final Observable<Boolean> updateRecordsSynced(List<TaldalixRecordBean> beans) {
        if (beans == null || beans.size() == 0) {
            return Observable.just(true);
        }

        Observable[] observable = new Observable[beans.size()];
        FileLogger.debug(LOG_TAG, " updateIncrementSyncSucc 本地记录表 gripBean == " + beans);
        for (int i = 0; i < beans.size(); i++) {

            TaldalixRecordBean gripBean = beans.get(i);
            gripBean.setIsSync(1);
            observable[i] = getDatabase(BaseApplication.mContext, TaldalixRecordDao.class).update(gripBean);
        }
        // As in updateIncrementSynced, the result is the last update's value once all of them have
        // emitted.
        return Observable.combineLatest(observable, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {
                if (objects != null) {
                    return objects[objects.length - 1];
                } else {
                    return Observable.just(false);
                }
            }
        });
    }
}
