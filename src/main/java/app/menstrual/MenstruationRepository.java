/*
 * Keeps menstrual records, settings, feeling notes and reminder alarms in step between a local DAO
 * and a remote HTTP service, returning RxJava Observables. Every HTTP call and every DAO query is
 * subscribed on the io scheduler and observed on the Android main thread. Record edits are written
 * locally first. Then a chain of mapper classes reloads the row and starts the matching upload,
 * and the uploaded row is written back with isSync set to 1. syncRecords runs the two-way sync:
 * server records go into the database through syncToDb, then rows returned by queryRecordsToSync
 * go out through syncToService. Settings from the server are cached as JSON, and both
 * changeInformTipsTime methods turn the loaded settings and the last record into repeating alarms.
 */
package app.menstrual;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstrualHttpService;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.functions.Function;

import app.logging.FileLogger;
import app.util7.UserInfoUtil;
import appcontext.AppContextHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import app.device.DeviceStatusUtils;
import storage.MenstruationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Gets DAOs through getDatabase and HTTP services through getRetrofitService, both inherited from
 * BaseModel. Several methods here chain into each other, so changes to one upload method affect
 * both the sync path and the local edit paths.
 */
public class MenstruationRepository extends BaseModel {

    /**
     * Posts cycle days and period as strings, and a startTime or endTime of 0 is passed as null.
     * The returned setting is cached before it is emitted, so subscribers only ever see a setting
     * that was also cached.
     */
    public Observable<MenstrualSetBean> saveMenstrualSetting(int days, int period, int startTime, int endTime) {
        FileLogger.debug("mira", " saveMenstrualSeting  days = " + days + " period = " + period + "  lastTime = " + startTime + " menstrualAlertTime = " + endTime);
        return getRetrofitService(MenstrualHttpService.class)
                .saveMenstrualSetInfo(String.valueOf(days), String.valueOf(period), startTime == 0 ? null : String.valueOf(startTime),
                        endTime == 0 ? null : String.valueOf(endTime))
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<MenstrualSetBean>, ObservableSource<MenstrualSetBean>>() {
                    @Override
                    public ObservableSource<MenstrualSetBean> apply(HttpResponse<MenstrualSetBean> menstrualSetBeanHttpResponse) throws Exception {
                        // Both the response and its data must be present. With either one missing,
                        // the stream errors instead of emitting, and nothing is cached.
                        if (menstrualSetBeanHttpResponse != null && menstrualSetBeanHttpResponse.getData() != null) {
                            FileLogger.debug("mira", " saveMenstrualSeting  apply " + menstrualSetBeanHttpResponse);
                            cacheMenstrualSet(menstrualSetBeanHttpResponse.getData());
                            return Observable.just(menstrualSetBeanHttpResponse.getData());
                        } else {
                            return Observable.error(new IllegalStateException("No menstrual setting in the response"));
                        }
                    }
                });

    }

    /**
     * Same flow as saveMenstrualSetting, but the V1 endpoint also receives the two push times and
     * the constant "2". The push times are always sent as strings, even when they are 0.
     */
    public Observable<MenstrualSetBean> saveMenstrualSettingV1(int days, int period, int startTime, int endTime, int startPushTime, int endPushTime) {
        FileLogger.debug("mira", " saveMenstrualSeting  days = " + days + " period = " + period + "  lastTime = " + startTime + " menstrualAlertTime = " + endTime + "startTime:" + startPushTime + " endTime:" + endPushTime);
        return getRetrofitService(MenstrualHttpService.class)
                .saveMenstrualSetInfoV1(String.valueOf(days), String.valueOf(period), startTime == 0 ? null : String.valueOf(startTime),
                        endTime == 0 ? null : String.valueOf(endTime), startPushTime+"", endPushTime+"", "2")
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<MenstrualSetBean>, ObservableSource<MenstrualSetBean>>() {
                    @Override
                    public ObservableSource<MenstrualSetBean> apply(HttpResponse<MenstrualSetBean> menstrualSetBeanHttpResponse) throws Exception {
                        if (menstrualSetBeanHttpResponse != null && menstrualSetBeanHttpResponse.getData() != null) {
                            FileLogger.debug("mira", " saveMenstrualSeting  apply " + menstrualSetBeanHttpResponse);
                            cacheMenstrualSet(menstrualSetBeanHttpResponse.getData());
                            return Observable.just(menstrualSetBeanHttpResponse.getData());
                        } else {
                            return Observable.error(new IllegalStateException("No menstrual setting in the response"));
                        }
                    }
                });

    }

    /**
     * Pass-through to the note endpoint with a fixed first argument of 1. The raw HttpResponse is
     * returned unchecked, so callers must inspect getData themselves, and unsubscribeOn moves
     * disposal of the call to the io scheduler.
     */
    public Observable<HttpResponse<MenstruationNoteBean>> saveMenstrualFeelingNote(int type, String feels, String note, String imageUrls) {
        return getRetrofitService(MenstrualHttpService.class)
                .saveMenstrualFeelingNoteInfo(1, type, feels, note,imageUrls)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                ;
    }

    /**
     * Serializes the bean with fastjson and stores the string through DeviceStatusUtils. Both save
     * methods and getMenstrualSetting refresh this cache on success. bean must not be null,
     * because toString is called on it for the log.
     */
    public void cacheMenstrualSet(MenstrualSetBean bean) {
        FileLogger.debug("mira", "saveMenstrualSeting  bean = " + bean.toString() + " JSON.toJSONString(bean):" + JSON.toJSONString(bean));
        DeviceStatusUtils.saveMenstrualSetJson(JSON.toJSONString(bean));
    }


    /**
     * Starts the two-way sync for the stored user and does not return its subscription, so the
     * caller cannot cancel it. Failures at any step reach only the error log.
     */
    public void syncRecords() {

        // this reserved user id is never synchronized
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            return;
        }
        // Looked up once per call and captured by the upload step below.
        MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        getRetrofitService(MenstrualHttpService.class)
                .getMenstrualRecord(2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<List<MenstruationRecord>>, ObservableSource<List<MenstruationRecord>>>() {
                    @Override
                    public ObservableSource<List<MenstruationRecord>> apply(HttpResponse<List<MenstruationRecord>> listHttpResponse) throws Exception {
                        FileLogger.debug("mira syncRecord", " syncRecord getMenstrualRecord " + listHttpResponse.toString());
                        if (listHttpResponse.getData() != null) {
                            return Observable.just(listHttpResponse.getData());
                        } else {
                            // Missing data is treated as an empty list. syncToDb then finds none
                            // of the local records on the server and flags all uploaded ones deleted.
                            return Observable.just(new ArrayList<>());
                        }
                    }
                })
                .flatMap(new Function<List<MenstruationRecord>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<MenstruationRecord> records) throws Exception {

                        // Runs once for each emitted server list. A false result skips the upload
                        // step, and an error goes straight to onError.
                        return syncToDb(records);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {  // local synchronous to server
                    @Override
                    public ObservableSource<Boolean> apply(Boolean suc) throws Exception {
                        // Uploads only after the merge reported true. Otherwise false is passed on
                        // and no request is made.
                        if (suc) {
                            return database.queryRecordsToSync(UserInfoUtil.getInstance().getStoredUId())
                                    .subscribeOn(obtainIoThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Function<List<MenstruationRecord>, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(List<MenstruationRecord> records) throws Exception {
                                            // An empty or null pending list counts as success
                                            // without any HTTP call.
                                            if (records != null && records.size() > 0) {
                                                return syncToService(records);
                                            } else {
                                                return Observable.just(true);
                                            }
                                        }
                                    });
                        } else {
                            return Observable.just(false);
                        }
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("mira syncRecord", " e 1 " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // server records synchronous to db
    public final Observable<Boolean> syncToDb(List<MenstruationRecord> records) {

        FileLogger.debug("mira syncRecord", " syncToDb 1 " + records.toString());
        MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        // Local rows of the stored user are the reference list. The merge below runs again for
        // each list that getLocalRecords emits.
        return getLocalRecords().flatMap(new Function<List<MenstruationRecord>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<MenstruationRecord> dbrecords) throws Exception {
                List<MenstruationRecord> dbrecordsdeles = new ArrayList<>();

                // Server records are keyed by record id, and a duplicate id keeps the last one. A
                // local record with a server id that is not a key here counts as removed on the server.
                Map<Object, MenstruationRecord> collect = new HashMap<>();
                for (MenstruationRecord serverRecord : records) {
                    collect.put(serverRecord.getRecordId(), serverRecord);
                }

                // Only rows with a nonzero record id were ever on the server, so rows still at 0
                // are local-only and never flagged. Example: server ids {5, 7} and local ids {5,
                // 9, 0} put only the row with id 9 into dbrecordsdeles.
                for (int i = 0; i < dbrecords.size(); i++) {
                    if (dbrecords.get(i).getRecordId() != 0 && !collect.containsKey(dbrecords.get(i).getRecordId())) {
                        dbrecordsdeles.add(dbrecords.get(i));
                    }
                }
                // One slot per server record, followed by one per flagged local row. With the
                // example above, the array has 2 + 1 = 3 entries: server results at indexes 0 and
                // 1, and the flagged delete at index 2.
                Observable[] observables = new Observable[records.size() + dbrecordsdeles.size()];
                for (int i = 0; i < records.size(); i++) {
                    final MenstruationRecord record = records.get(i);
                    FileLogger.debug("mira syncRecord", " queryByRecordId xxxxx " + UserInfoUtil.getInstance().getStoredUId() + "   " + record.getRecordId());
                    observables[i] = database.queryByRecordId(UserInfoUtil.getInstance().getStoredUId(), record.getRecordId()) //get data by recordId
                            .subscribeOn(obtainIoThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<List<MenstruationRecord>, ObservableSource<Boolean>>() {
                                @Override
                                public ObservableSource<Boolean> apply(List<MenstruationRecord> menstruationRecords) throws Exception {
                                    FileLogger.debug("mira syncRecord", " queryByRecordId " + menstruationRecords.toString());
                                    // There is no local row with this record id yet, so the server
                                    // copy is inserted already marked as synced.
                                    if (menstruationRecords.size() == 0) {
                                        record.setIsSync(1);
                                        FileLogger.debug("mira syncRecord", " syncToDb  inset " + String.valueOf(record));
                                        return database.insert(record); // no data then inset
                                    } else {//have data then  update
                                        // The newer updateTime wins. When the server copy is
                                        // newer, it replaces the local row and takes over that
                                        // row's cid, so the stored copy keeps its local identity.
                                        if (record.getUpdateTime() > menstruationRecords.get(0).getUpdateTime()) { //service data update then  update db
                                            record.setIsSync(1);
                                            record.setCid(menstruationRecords.get(0).getCid());
                                            return database.update(record);
                                        } else {//db data update then  add  to service
                                            FileLogger.debug("mira syncRecord", " syncToDb  update " + String.valueOf(record));
                                            // A local row that is equally new or newer stays as it
                                            // is, and this slot just emits true. Example: equal
                                            // update times keep the local row.
                                            return Observable.just(true);
                                        }

                                    }
                                }
                            });
                }

                // Rows removed on the server are not removed locally. An update marks them deleted
                // and synced instead.
                for (int i = 0; i < dbrecordsdeles.size(); i++) {
                    MenstruationRecord commuterInfo = dbrecordsdeles.get(i);
                    commuterInfo.setIsSync(1);
                    commuterInfo.setIsDelect(1);
                    FileLogger.debug("mira syncRecord", " syncToDb  delect " + commuterInfo);
                    observables[records.size() + i] = database.update(commuterInfo);
                }


                // With no sources combineLatest would complete without a value and the upload
                // step would never run.
                if (observables.length == 0) {
                    return Observable.just(true);
                }
                // combineLatest emits only after every source has emitted, then passes on the
                // latest value of the last slot, a Boolean from insert, update or just. An error
                // from any source fails the whole merge.
                return Observable.combineLatest(observables, new Function<Object[], Object>() {
                    @Override
                    public Object apply(Object[] arrays) throws Exception {
                        if (arrays != null) {
                            return arrays[arrays.length - 1];
                        } else {
                            return Observable.just(false);
                        }
                    }
                });
            }
        });


    }

    // local records synchronous to service
    public final Observable<Boolean> syncToService(List<MenstruationRecord> records) {


        FileLogger.debug("mira syncRecord", " syncToService 1 " + String.valueOf(records));
        List<MenstruationRecord> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            MenstruationRecord menstruationRecord = records.get(i);
            // A row that never reached the server (record id 0) and is already flagged deleted
            // needs no request, so it is dropped.
            if (menstruationRecord.getRecordId() == 0 && menstruationRecord.getIsDelect() != 0) {
                continue;
            }
            list.add(menstruationRecord);
        }

        // An empty list after filtering counts as success, because combineLatest over an empty
        // array would complete without emitting.
        if (list.size() == 0) {
            return Observable.just(true);
        }
        Observable[] observables = new Observable[list.size()];
        for (int i = 0; i < list.size(); i++) {
            final MenstruationRecord record = list.get(i);
            // Routing: id 0 means the record is not yet on the server, so it is added. A nonzero
            // id flagged deleted with 1 is deleted, and any other row is updated.
            if (record.getRecordId() == 0) {// id ==0 insert
                observables[i] = addRecordToServer(record);
            } else if (record.getIsDelect() == 1) {//del
                observables[i] = delRecordToServer(record);
            } else {   //id no update
                observables[i] = updateRecordToServer(record);
            }

        }
        // Emits once after every request has answered, carrying the last request's result. Add and
        // update turn HTTP errors into values, and delete turns any error into true, so those
        // failures do not fail this combination.
        return Observable.combineLatest(observables, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] arrays) throws Exception {
                if (arrays != null) {
                    return arrays[arrays.length - 1];
                } else {
                    return Observable.just(false);
                }
            }
        });
    }

    /**
     * Updates the record in the local database and then pushes it to the server.
     */

    public Observable<MenstruationRecord> updateRecordLocal(final MenstruationRecord record) {
        // The row is stored as unsynced first. The upload writes isSync 1 only when it succeeds,
        // so if it never succeeds the stored row still shows isSync 0.
        record.setIsSync(0);
        MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        // The row is found by its local cid, not by its record id. When no row matches, the
        // returned Observable completes empty and nothing is written.
        return database.queryByCid(UserInfoUtil.getInstance().getStoredUId(), record.getCid())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RecordUpdateMapper(this, record, database));
    }

    /**
     * Sends the record id, the start time and the end time (an end of 0 goes as null) to the save
     * endpoint. The server's copy is written back with the local cid and isSync 1. A record with
     * id 0 is not sent and yields true.
     */
    public final Observable<Boolean> updateRecordToServer(MenstruationRecord record) {
        FileLogger.debug("mira ", " updateRecordToServer = " + record.toString());
        if (record.getRecordId() != 0)  // have id ,then update
        {
            return getRetrofitService(MenstrualHttpService.class)
                    .saveMenstrualRecord(String.valueOf(record.getRecordId()), String.valueOf(record.getStartTime()),
                            record.getEndTime() == 0 ? null : String.valueOf(record.getEndTime()), 2)
                    .subscribeOn(obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(new Function<Throwable, HttpResponse<MenstruationRecord>>() {
                        @Override
                        public HttpResponse<MenstruationRecord> apply(Throwable throwable) throws Exception {
                            FileLogger.error("mira ", " updateRecordToServer  onErrorReturn = " + throwable);
                            HttpResponse<MenstruationRecord> menstruationRecordHttpResponse = new HttpResponse<>();
                            if (throwable instanceof HttpResultError) {
                                HttpResultError httpResultError = (HttpResultError) throwable;
                                // Error code 1331 is the one failure turned into a local change:
                                // the record itself is flagged deleted and passed on as data, so
                                // the next step stores it as deleted and synced. Any other error
                                // yields an empty response.
                                if (httpResultError.getCode() == 1331) {
                                    record.setIsDelect(1);
                                    menstruationRecordHttpResponse.setData(record);
                                }
                            }

                            return menstruationRecordHttpResponse;
                        }
                    }).flatMap(new Function<HttpResponse<MenstruationRecord>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(HttpResponse<MenstruationRecord> menstruationRecordHttpResponse) throws Exception {
                            FileLogger.debug("mira ", " updateRecordToServer  httpresponse = " + menstruationRecordHttpResponse.toString());
                            // An empty response, which comes from any other error, emits false and
                            // leaves the local row as it was.
                            if (menstruationRecordHttpResponse.getData() != null) {
                                MenstruationRecord commuterInfo = menstruationRecordHttpResponse.getData();
                                commuterInfo.setIsSync(1);
                                // The cid is taken from the local record, so the stored copy keeps
                                // the local row's cid.
                                commuterInfo.setCid(record.getCid());
                                FileLogger.debug("mira ", " updateRecordToServer  httpresponse update = " + String.valueOf(record));
                                return getDatabase(AppContextHolder.getContext(), MenstruationDao.class).update(commuterInfo);
                            } else {
                                return Observable.just(false);
                            }
                        }
                    });
        } else {
            return Observable.just(true);
        }
    }


    /**
     * Inserts the record first. RecordInsertMapper then reloads the row by start time to get its
     * cid, and ServerIdMapper starts the upload. Emits the reloaded row, or errors if the insert
     * or the reload fails.
     */
    public Observable<MenstruationRecord> insertRecordLocal(final MenstruationRecord record) {
        final MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        return database.insert(record)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RecordInsertMapper(this, database, record));
    }

    /**
     * Posts the record with a null id. On success, the reply is stored with the local cid and
     * isSync 1, and the server's record id is copied back into the caller's record. Code 1331
     * flags the record deleted, as in updateRecordToServer, and other errors emit false.
     */
    public final Observable<Boolean> addRecordToServer(final MenstruationRecord record) {
        FileLogger.debug("mira ", " addRecordToServer  = " + record.toString());

        return getRetrofitService(MenstrualHttpService.class)
                .saveMenstrualRecord(null, String.valueOf(record.getStartTime()),
                        record.getEndTime() == 0 ? null : String.valueOf(record.getEndTime()), 2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<MenstruationRecord>>() {
                    @Override
                    public HttpResponse<MenstruationRecord> apply(Throwable throwable) throws Exception {
                        FileLogger.error("mira ", " updateRecordToServer  onErrorReturn = " + throwable);
                        HttpResponse<MenstruationRecord> menstruationRecordHttpResponse = new HttpResponse<>();
                        if (throwable instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) throwable;
                            if (httpResultError.getCode() == 1331) {
                                record.setIsDelect(1);
                                menstruationRecordHttpResponse.setData(record);
                            }
                        }

                        return menstruationRecordHttpResponse;
                    }
                }).flatMap(new Function<HttpResponse<MenstruationRecord>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<MenstruationRecord> menstruationRecordHttpResponse) throws Exception {
                        FileLogger.debug("mira ", " addRecordToServer  HttpResponse = " + menstruationRecordHttpResponse.toString());
                        if (menstruationRecordHttpResponse.getData() != null) {
                            MenstruationRecord commuterInfo = menstruationRecordHttpResponse.getData();
                            commuterInfo.setIsSync(1);
                            commuterInfo.setCid(record.getCid());
                            // The caller's object gets the same nonzero record id as the row
                            // written below.
                            record.setRecordId(commuterInfo.getRecordId());
                            // Also runs in the 1331 case, because that path supplies data too.
                            ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(BaseApplication.mContext,
                                    EnumIntegralTaskV2.TASK_UNLOCK_MENSTRUAL_RECORD, true);
                            FileLogger.debug("mira ", " addRecordToServer HttpResponse  update= " + String.valueOf(commuterInfo));
                            return getDatabase(AppContextHolder.getContext(), MenstruationDao.class).update(commuterInfo);
                        } else {
                            return Observable.just(false);
                        }
                    }
                });
    }

    /**
     * Rebuilds reminder alarms from the loaded settings and the last element of records. Times are
     * Unix seconds, and 86400 is one day. Each result is multiplied by 1000 to compare with
     * System.currentTimeMillis, so alarms already in the past are not set. The three parts are
     * independent: a period-due alarm, two alarms before the start, and an end alarm.
     */
    public void changeInformTipsTime(Context context, List<MenstruationRecord> records) {
        MenstrualSetBean setBean = MenstrualSettingsLoader.loadMenstrualSettings();

        MenstrualAlarmHelper.cancelDefaultAlarm(context);

        int menstrualAlertTime = setBean.getMenstrualAlertTime() ;
        int menstrualStartAlertTime = setBean.getStartAlertTime() ;
        int menstrualEndAlertTime = setBean.getEndAlertTime() ;

        FileLogger.debug("mira", " changeInformTipsTime  menstrualAlertTime =  " + menstrualAlertTime);

        // A value of -1 turns the period-due alarm off. The alarm is also set only when no start
        // alert is configured (startAlertTime <= 0).
        if (menstrualAlertTime == -1) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (menstrualStartAlertTime <= 0) {

                if (!(records == null || records.size() <= 0)) {
                    MenstrualAlarmHelper.cancelDefaultAlarm(context);

                    int startTime = records.get(records.size() - 1).getStartTime();   //last  time
                    // Due time = last start + period days - alert offset. Example: start
                    // 1,000,000, period 28 and offset 3,600 give 1,000,000 + 2,419,200 - 3,600 =
                    // 3,415,600 s, or 3,415,600,000 ms. The long cast comes before the
                    // multiplication by 1000, so the milliseconds are computed in long.
                    long alarmTime = (long) (startTime + 86400 * setBean.getPeriod() - menstrualAlertTime) * 1000;
                    if (alarmTime >= System.currentTimeMillis()) {
                        MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime, MenstrualAlarmHelper.selectTypeOne);
                    }
                }
            }
        }

        // A positive start alert offset schedules two alarms before the last recorded start, 6
        // days and 3 days ahead, each shifted by the offset.
        if (menstrualStartAlertTime <= 0) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (!(records == null || records.size() <= 0)) {
                MenstrualAlarmHelper.cancelDefaultAlarm(context);
                int startTime = records.get(records.size() - 1).getStartTime();
                FileLogger.debug("mira", " changeInformTipsTime   startTime=  " + startTime);
                // Example: start 1,000,000 and offset 36,000 give 1,000,000 - 518,400 + 36,000 =
                // 517,600 s.
                long alaramTime = (long) (startTime - 86400 * 6 + menstrualStartAlertTime) * 1000;
                if (alaramTime >= System.currentTimeMillis()) {
                    FileLogger.debug("mira", " changeInformTipsTime   setRepeatingAlarm=  " + alaramTime);
                    MenstrualAlarmHelper.setRepeatingAlarm(context, alaramTime, MenstrualAlarmHelper.selectTypeTwo);
                }
                // 3 days ahead with the same inputs: 1,000,000 - 259,200 + 36,000 = 776,800 s.
                long alarmTime1 = (long) (startTime - 86400 * 3 + menstrualStartAlertTime) * 1000;
                if (alarmTime1 >= System.currentTimeMillis()) {
                    FileLogger.debug("mira", " changeInformTipsTime   setRepeatingAlarm=  " + alaramTime);
                    MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime1, MenstrualAlarmHelper.selectTypeFour);
                }
            }
        }

        // A positive end alert offset schedules one alarm at the last start + period days +
        // offset, unless the last record already has an end time.
        if (menstrualEndAlertTime <= 0) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (!(records == null || records.size() <= 0)) {
                MenstrualAlarmHelper.cancelDefaultAlarm(context);

                MenstruationRecord menstruationRecord = records.get(records.size() - 1);
                int startTime = menstruationRecord.getStartTime();   //last  time
                int endTime=menstruationRecord.getEndTime();   //last  time
                // An ended record gets no end reminder. The method returns here, after the other
                // two parts have already run.
                if(endTime>0)
                {
                    MenstrualAlarmHelper.cancelDefaultAlarm(context);
                    return;
                }
                // Example: start 1,000,000, period 28 and offset 36,000 give 1,000,000 + 2,419,200
                // + 36,000 = 3,455,200 s.
                long alarmTime = (long) (startTime + 86400 * setBean.getPeriod() + menstrualEndAlertTime) * 1000;

                if (alarmTime >= System.currentTimeMillis()) {
                    FileLogger.debug("mira", " changeInformTipsTime  ene end  setRepeatingAlarm=  " + alarmTime);
                    MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime, MenstrualAlarmHelper.selectTypeThree);
                }
            }
        }
    }


    /**
     * Variant that uses forecast days from the calendar months. It does nothing unless the
     * calendar manager reports isFemale and records is non-empty. The start reminders use the
     * forecast start from findPeriodForecast instead of the recorded start, and the end reminder
     * uses getDays rather than getPeriod.
     */
    public void changeInformTipsTimeV1(Context context, List<MenstruationRecord> records, List<MenstruationMonthBean> menstruationMonthBeans) {
        if (!MenstruationCalendarManager.getInstance().isFemale() || records == null || records.size() == 0) {
            return;
        }
        CustomDate customDate = new CustomDate(new Date());
        // Index 0 is the first forecast start day found from today on, and index 1 is the first
        // forecast end. Either one is 0 when nothing is found in this month or the next.
        int[] periodForecast = findPeriodForecast(customDate, menstruationMonthBeans);
        CustomDate startForecastDay = new CustomDate(periodForecast[0]);
        CustomDate endForecastDay = new CustomDate(periodForecast[1]);
        MenstruationRecord record = records.get(records.size() - 1);
        int startTime = record.getStartTime();
        int endTime = record.getEndTime();
        CustomDate startRecord = new CustomDate(startTime);
        CustomDate endRecord = new CustomDate(endTime);
        MenstrualSetBean setBean = MenstrualSettingsLoader.loadMenstrualSettings();
        MenstrualAlarmHelper.cancelDefaultAlarm(context);

        int menstrualAlertTime = setBean.getMenstrualAlertTime();
        int menstrualStartAlertTime = setBean.getStartAlertTime();
        int menstrualEndAlertTime = setBean.getEndAlertTime();
        FileLogger.debug("mira", " changeInformTipsTime  menstrualAlertTime =  " + menstrualAlertTime);

        if (menstrualAlertTime == -1) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (menstrualStartAlertTime <= 0) {
                if (records.size() > 0) {
                    MenstrualAlarmHelper.cancelDefaultAlarm(context);
                    long alarmTime = (long) (startTime + 86400 * setBean.getPeriod() - menstrualAlertTime) * 1000;
                    if (alarmTime >= System.currentTimeMillis()) {
                        MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime, MenstrualAlarmHelper.selectTypeOne);
                    }
                }
            }
        }
        if (menstrualStartAlertTime <= 0) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (records.size() > 0) {
                MenstrualAlarmHelper.cancelDefaultAlarm(context);
                FileLogger.debug("mira", " changeInformTipsTime   startTime=  " + startTime);
                // Start reminders are scheduled only when the last recorded start's toZeoDateUnix
                // value is before today's.
                if (startRecord.toZeoDateUnix() < customDate.toZeoDateUnix()) {
                    int miStartRecord;
                    // use the forecast start day only if it is not in the past
                    if (startForecastDay.toZeoDateUnix() >= customDate.toZeoDateUnix())
                    {
                        miStartRecord = startForecastDay.toZeoDateUnix();
                    } else {
                        // With no usable forecast, the base is 0, so both times below fall far
                        // before now and fail the currentTimeMillis check. No start alarm is set
                        // in that case.
                        miStartRecord = 0;
                    }
                    // Same 6-day and 3-day shifts as in changeInformTipsTime, applied to the
                    // forecast start instead of the recorded start.
                    long alaramTime = (long) (miStartRecord - 86400 * 6 + menstrualStartAlertTime) * 1000;
                    FileLogger.debug("mira", " changeInformTipsTime   setRepeatingAlarm=  " + alaramTime);
                    if (alaramTime >= System.currentTimeMillis()) {
                        FileLogger.debug("mira", " changeInformTipsTime   \u524d3\u5929 =  " + alaramTime);
                        MenstrualAlarmHelper.setRepeatingAlarm(context, alaramTime, MenstrualAlarmHelper.selectTypeTwo);
                    }
                    long alarmTime1 = (long) (miStartRecord - 86400 * 3 + menstrualStartAlertTime) * 1000;
                    if (alarmTime1 >= System.currentTimeMillis()) {
                        FileLogger.debug("mira", " changeInformTipsTime   \u5f53\u592910\u70b9 =  " + alaramTime);
                        MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime1, MenstrualAlarmHelper.selectTypeFour);
                    }
                }
            }
        }
        if (menstrualEndAlertTime <= 0) {
            MenstrualAlarmHelper.cancelDefaultAlarm(context);
        } else {
            if (records.size() > 0) {
                MenstrualAlarmHelper.cancelDefaultAlarm(context);
                // The end reminder applies only to a period that has started and has no recorded
                // end.
                if (startTime > 0 && endTime == 0) {
                    // Time = start + (days - 4) days + offset. Example: start 1,000,000, days 5
                    // and offset 36,000 give 1,000,000 + 432,000 - 345,600 + 36,000 = 1,122,400 s.
                    long alarmTime = (long) (startTime + setBean.getDays() * 86400 - 86400 * 4 + menstrualEndAlertTime) * 1000;
                    FileLogger.debug("mira", " changeInformTipsTime  ene end  alarmTime=  " + alarmTime + " setBean.getDays() * ONEDAY:" + setBean.getDays() * 86400 + "startTime:" + startTime + " menstrualEndAlertTime:" + menstrualEndAlertTime + " System.currentTimeMillis():" + System.currentTimeMillis());
                    if (alarmTime >= System.currentTimeMillis()) {
                        FileLogger.debug("mira", " changeInformTipsTime  ene end  setRepeatingAlarm=  " + alarmTime);
                        MenstrualAlarmHelper.setRepeatingAlarm(context, alarmTime, MenstrualAlarmHelper.selectTypeThree);
                    }
                }
            }
        }
    }

    /**
     * Flags the record deleted and finds the local row by cid. RecordDeleteMapper then stores the
     * flag and starts the server delete. Emits the record, completes empty when no row matches, or
     * errors when the local update reports false.
     */
    public Observable<MenstruationRecord> deleteRecord(final MenstruationRecord record) {
        record.setIsDelect(1);
        MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        return database.queryByCid(UserInfoUtil.getInstance().getStoredUId(), record.getCid())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RecordDeleteMapper(this, record, database));
    }

    public final Observable<Boolean> delRecordToServer(MenstruationRecord record) {
        FileLogger.debug("mira ", " delRecordToServer  = " + record.toString());
        // Only a record known to the server (nonzero id) and flagged deleted with 1 is sent.
        // Anything else yields true without a request.
        if (record.getRecordId() == 0 || record.getIsDelect() != 1) {
            return Observable.just(true);
        } else {
            FileLogger.debug("mira ", " delRecordToServer   record = " + record);
            return getRetrofitService(MenstrualHttpService.class)
                    .delMenstrualRecord(record.getRecordId())
                    .subscribeOn(obtainIoThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(HttpResponse<String> stringHttpResponse) throws Exception {

                            FileLogger.debug("mira ", " delRecordToServer  httpresponse update = " + String.valueOf(stringHttpResponse.toString()));
                            // Success is judged by a non-null getResult on the reply, not by
                            // getData.
                            return Observable.just(stringHttpResponse.getResult() != null);
                        }
                    }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                            // On success, the record is stored with isSync 1 and keeps its deleted
                            // flag.
                            record.setIsSync(1);
                            if (aBoolean) {
                                return getDatabase(AppContextHolder.getContext(), MenstruationDao.class).update(record);
                            } else {
                                return Observable.just(false);
                            }
                        }
                    }).onErrorReturn(new Function<Throwable, Boolean>() {
                        @Override
                        public Boolean apply(Throwable throwable) throws Exception {
                            FileLogger.error("mira ", " delRecordToServer  onErrorReturn throwable = " + throwable);
                            // Any error, from the request or from the local update, becomes true,
                            // so a failed delete never fails syncToService's combination. A failed
                            // request leaves the local row unchanged.
                            return true;
                        }
                    });
        }

    }

    /**
     * Deletes the note of the given type, with the same fixed first argument of 1 as the other
     * note calls. Disposal runs on the io scheduler.
     */
    public Observable<SimpleHttpResponse> deleteMenstrualFeelingNote(int type) {
        return getRetrofitService(MenstrualHttpService.class)
                .deleteMenstrualFeelingNoteInfo(1, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Fetches the setting from the server, and caches and emits it when present. Missing data does
     * not error: the locally loaded settings are emitted instead, so subscribers get a setting
     * unless the request itself fails.
     */
    public Observable<MenstrualSetBean> getMenstrualSetting() {
        return getRetrofitService(MenstrualHttpService.class)
                .getMenstrualSetInfo(2)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse<MenstrualSetBean>, ObservableSource<MenstrualSetBean>>() {
                    @Override
                    public ObservableSource<MenstrualSetBean> apply(HttpResponse<MenstrualSetBean> menstrualSetBeanHttpResponse) throws Exception {
                        if (menstrualSetBeanHttpResponse != null && menstrualSetBeanHttpResponse.getData() != null) {
                            FileLogger.debug("mira", " getMenstrualSeting  apply " + menstrualSetBeanHttpResponse);
                            cacheMenstrualSet(menstrualSetBeanHttpResponse.getData());
                            return Observable.just(menstrualSetBeanHttpResponse.getData());
                        } else {
                            return Observable.just(MenstrualSettingsLoader.loadMenstrualSettings());
                        }

                    }
                });
    }


    /**
     * Scans the month beans for the current and the next month and returns the first forecast
     * start and end days as toZeoDateUnix values, 0 when not found. A found value is never
     * overwritten, so with two beans for the same month, the first in list order wins.
     */
    public final int[] findPeriodForecast(CustomDate currentDate, List<MenstruationMonthBean> list) {
        int startForecast = 0;
        int endForecast = 0;
        for (MenstruationMonthBean menstruationMonthBean : list) {
            if (isSameMonth(currentDate, menstruationMonthBean.getMonth())) {
                // Starts at the index equal to today's day number. The check below also requires
                // the cell's own day to be today or later.
                for (int i = currentDate.getDay(), count = menstruationMonthBean.getCellStates().size(); i < count; i++) {
                    MenstruationMonthBean.CellState cellState = menstruationMonthBean.getCellStates().get(i);
                    if (cellState.getCustomDate().getDay() >= currentDate.getDay() && cellState.isPeriodForecastDay()) {
                        // In the current month, one cell can supply both the start and the end.
                        if (cellState.isStart() && startForecast == 0) {
                            FileLogger.debug("pello", "changeInformTipsTimeV1 \u9884\u6d4b\u7ecf\u671f\u5f00\u59cb:" + cellState.getCustomDate().getYear() + "\u5e74" + cellState.getCustomDate().getMonth() + "\u6708" + cellState.getCustomDate().getDay() + "\u65e5 isstart:" + cellState.isStart() + " isend:" + cellState.isEnd());
                            startForecast = cellState.getCustomDate().toZeoDateUnix();
                        }
                        if (cellState.isEnd() && endForecast == 0) {
                            FileLogger.debug("pello", "changeInformTipsTimeV1 \u9884\u6d4b\u7ecf\u671f\u7ed3\u675f:" + cellState.getCustomDate().getYear() + "\u5e74" + cellState.getCustomDate().getMonth() + "\u6708" + cellState.getCustomDate().getDay() + "\u65e5 isstart:" + cellState.isStart() + " isend:" + cellState.isEnd());
                            endForecast = cellState.getCustomDate().toZeoDateUnix();
                        }
                    }
                }
            }

            if (isNextMonth(currentDate, menstruationMonthBean.getMonth())) {
                // The next month is scanned from index 1, with no day filter.
                for (int i = 1, count = menstruationMonthBean.getCellStates().size(); i < count; i++) {
                    MenstruationMonthBean.CellState cellState = menstruationMonthBean.getCellStates().get(i);
                    if (cellState.isPeriodForecastDay()) {
                        if (cellState.isStart() && startForecast == 0) {
                            FileLogger.debug("pello", "changeInformTipsTimeV1 \u4e0b\u4e2a\u6708\u7ecf\u671f\u5f00\u59cb:" + cellState.getCustomDate().getYear() + "\u5e74" + cellState.getCustomDate().getMonth() + "\u6708" + cellState.getCustomDate().getDay() + "\u65e5 isstart:" + cellState.isStart() + " isend:" + cellState.isEnd());
                            startForecast = cellState.getCustomDate().toZeoDateUnix();
                            FileLogger.debug("pello", "changeInformTipsTimeV1 \u4e0b\u4e2a\u6708 start" + startForecast);
                        } else if (cellState.isEnd() && endForecast == 0) {
                            endForecast = cellState.getCustomDate().toZeoDateUnix();
                            FileLogger.debug("pello", "changeInformTipsTimeV1 \u4e0b\u4e2a\u6708\u7ecf\u671f\u7ed3\u675f:" + cellState.getCustomDate().getYear() + "\u5e74" + cellState.getCustomDate().getMonth() + "\u6708" + cellState.getCustomDate().getDay() + "\u65e5 isstart:" + cellState.isStart() + " isend:" + cellState.isEnd());
                        }


                    }
                }
            }
        }
        return new int[]{startForecast, endForecast};
    }

    public Observable<HttpResponse<MenstruationNoteBean>> getMenstrualFeelingNote(int type) {
        return getRetrofitService(MenstrualHttpService.class)
                .getMenstrualFeelingNoteInfo(1, type)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Same request as getMenstrualFeelingNote, with the response delayed by time milliseconds on
     * RxJava's default computation scheduler, then observed on the main thread. This delay
     * overload does not delay errors.
     */
    public Observable<HttpResponse<MenstruationNoteBean>> getMenstrualFeelingNoteDelayed(int type, long time) {
        return getRetrofitService(MenstrualHttpService.class)
                .getMenstrualFeelingNoteInfo(1, type)
                .delay(time, TimeUnit.MILLISECONDS)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Passes bmi, age, cycle and period unchanged to the recommendation endpoint, with the fixed
     * first argument 1. The HttpResponse is returned unchecked.
     */
    public Observable<HttpResponse<MenstruationRecommendBean>> getMenstrualRecommend(float bmi, int age, int cycle, int period) {
        return getRetrofitService(MenstrualHttpService.class)
                .getMenstrualRecommendInfo(1, bmi, age, cycle, period)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread());
    }

    /**
     * Months are counted across years, so the first month of a year follows the last month of the previous one.
     */
    public final boolean isNextMonth(CustomDate currentDate, CustomDate nextDate) {
        // Example: with month m of year y keyed as y*12+m, the last month of y plus 1 equals the
        // key of the first month of y+1, whether months count from 0 or from 1.
        return currentDate.getYear() * 12 + currentDate.getMonth() + 1 == nextDate.getYear() * 12 + nextDate.getMonth();
    }


    /**
     * Compares year and month only, and ignores the day of both dates.
     */
    public final boolean isSameMonth(CustomDate currentDate, CustomDate currentMonth) {
        return (currentDate.getYear() == currentMonth.getYear()) && (currentDate.getMonth() == currentMonth.getMonth());
    }

    /**
     * Local rows for the stored user id. syncToDb diffs the server records against the list this
     * emits.
     */
    public Observable<List<MenstruationRecord>> getLocalRecords() {
        MenstruationDao database = getDatabase(AppContextHolder.getContext(), MenstruationDao.class);
        return database.queryByUserId(UserInfoUtil.getInstance().getStoredUId())
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the JSON string unchanged to the V1 choice endpoint and returns the raw response
     * without checking it.
     */
    public Observable<HttpResponse> saveMenstrualChoiceData(String json) {
        FileLogger.debug("mira", " saveMenstrualChoiceDataV1  jsonData = " + json);
        return getRetrofitService(MenstrualHttpService.class)
                .saveMenstrualChoiceDataV1(json)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
