/*
 * Coordinates the current user's jump-rope records between the local database, the server and the
 * UI. Sync methods chain RxJava steps through the shared RopeRemoteStore: local writes or queries
 * come first, server calls follow, and results are posted on EventBus so screens can refresh. The
 * helper methods filter device rows, slice and group records into per-day totals, and build the
 * JSON upload body. queryWeekData combines these helpers to post the day list, today's record and
 * the last seven days. Most chains subscribe on an io scheduler and deliver results on the main
 * thread.
 */
package app.rope3;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;

import app.date.DateUtils2;
import app.date.StringUtil;
import app.rope.dao2.RopeDetailDao;
import app.util7.UserInfoUtil;

import schedulers.RxSchedulers;
import logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import org.greenrobot.eventbus.EventBus;

import rope.ble.RopeModels;
import rope.decode.RopeDecodeBean;

public class RopeDataManager {

    public final Context context;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile RopeDataManager instance;

    /**
     * One store serves both database access and server calls for every method here and for
     * NoUploadObserver.
     */
    public final RopeRemoteStore remoteStore;

    public RopeDataManager(Context context) {
        this.context = context;
        remoteStore = new RopeRemoteStore();
    }

    /**
     * Only the context of the first call is kept; contexts passed later are ignored once instance
     * is set.
     */
    public static RopeDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RopeDataManager.class) {
                if (instance == null) {
                    instance = new RopeDataManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes locally first, then asks the server to delete the row by its start time. The server
     * call runs whatever the local result was. The posted TrainState carries the start time and
     * the server's answer.
     */
    public void deleteRow(RopeRowDetailBean data) {
        // 删除单条数据
        remoteStore.getDatabase(context, RopeDetailDao.class)
                .delete(data)
                .flatMap(result -> {
                    Logger.e(" delectData 本地" + result);
                    return remoteStore.deleteRowObservable(data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        Logger.e(" delectData 服务端" + aBoolean);
                        RopeModels.TrainState refreshEvent = new RopeModels.TrainState(data.getStartTime(), aBoolean);
                        EventBus.getDefault().post(refreshEvent);
                    }
                });
    }

    //过滤无效数据：次数小于1、时长少于10秒或超过一天
    public final List<RopeRowDetailBean> filterValidRows(List<RopeDecodeBean> rows) {
        List<RopeRowDetailBean> newList = new ArrayList<>();
        for (RopeDecodeBean row : rows) {
            // Bounds are inclusive: userTime 10 and 86400 (24*60*60) pass, while 9 or 86401 fail,
            // and a count of 0 fails. Example: count 5 with userTime 9 is dropped.
            if (row.getCount() >= 1 && row.getUserTime() >= 10 && row.getUserTime() <= 24 * 60 * 60) {
                newList.add(row.toRopeRowDetailBean());
            }
        }
        return newList;
    }

    //取最后days条数据
    public final List<RopeDailyBean> getRecentDays(List<RopeDailyBean> models, int days) {
        Logger.e("getDataFordays" + models.toString());
        List<RopeDailyBean> dataList = new ArrayList<>();
        // Keeps the tail of the list in its existing order. With 10 models and days 7, startIndex
        // is 3 and indices 3 to 9 are returned. With 5 models, all of them are kept.
        int startIndex = (models.size() >= days) ? models.size() - days : 0;
        for (int i = startIndex; i < models.size(); i++) {
            dataList.add(models.get(i));
        }
        return dataList;
    }

    //从今天往前找days天内的数据
    public final List<RopeDailyBean> filterDaysFromToday(List<RopeDailyBean> models, int days) {
        Logger.e("getSevenDataFromToday" + models.toString());
        List<RopeDailyBean> list = new ArrayList<>();
        int today = DateUtils2.todaySeconds();
        // The window is (today - days*86400, today]. For days 7, the entries dated today and the
        // six previous day starts are kept; the one exactly seven days back is not.
        int lastTime = today - 24 * 60 * 60 * days;
        // Walks from the newest end and stops at the first entry outside the window, so models are
        // expected in ascending day order. The result comes out newest first.
        for (int i = models.size() - 1; i >= 0; i--) {
            if (models.get(i).getDayTimestamp() <= today && models.get(i).getDayTimestamp() > lastTime) {
                list.add(models.get(i));
                Log.d("owen", "model time 1111111");
            } else {
                Log.d("owen", "model time:" + models.get(i).getDayTimestamp() + " lasttime:" + lastTime + " todayTime:" + today);
                break;
            }
        }
        return list;
    }

    //找当日的数据
    public final RopeDailyBean findTodayRecord(List<RopeDailyBean> models) {
        int today = DateUtils2.todaySeconds();
        Log.d("owen", "taday:" + today);
        // Only the last entry is checked, and only for an exact match with
        // DateUtils2.todaySeconds(). models must be non-empty, because the last element is read
        // unconditionally. Returns null when the newest day is not today.
        RopeDailyBean record = today == models.get(models.size() - 1).getDayTimestamp() ?
                models.get(models.size() - 1) : null;
        Log.d("owen", "taday:" + (record != null ? record.toString() : ""));
        return record;
    }

    //从数据库数据生成DailyModel
    public final RopeDailyBean toDailyRecord(RopeRowDetailBean todayDetail) {
        RopeDailyBean todayRecord = new RopeDailyBean();
        todayRecord.setEnergy(todayDetail.getEnergy());
        todayRecord.setDuration(todayDetail.getDuration());
        todayRecord.setRopeNum(1);
        todayRecord.setCount(todayDetail.getCount());
        // startTime is in seconds, so it is scaled by 1000L, as a long to avoid int overflow,
        // before building the Date.
        todayRecord.setDate(DateUtils2.formatDateOnly(new Date(todayDetail.getStartTime() * 1000L)));
        // The day key comes from the row's stored zeroTime rather than from startTime; saveRows
        // fills zeroTime when it stores rows.
        todayRecord.setDayTimestamp(todayDetail.getZeroTime());
        // A fresh mutable list, so that groupRowsByDay can append the other rows of the same day
        // to it.
        List<RopeRowDetailBean> rowDetailModelList = new ArrayList<>();
        rowDetailModelList.add(todayDetail);
        todayRecord.setRowDetailModels(rowDetailModelList);
        return todayRecord;
    }

    //拉取服务端数据并保存到本地
    public void syncFromServer() {
        // Passes the stored sync time to the server query; this is 0 before any successful pull.
        remoteStore.fetchRopeRows(RopePrefs.getSyncTime())
                .flatMap(rows -> {
                    // A missing or empty data list emits false, which leaves the sync time
                    // unchanged, so the next pull starts from the same point.
                    if (rows.getData() != null && rows.getData().size() > 0) {
                        return remoteStore.saveRows(rows.getData());
                    }
                    return Observable.just(false);
                })
                .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        Logger.e("下拉加载保存数据 " + aBoolean);
                        if (aBoolean) {
                            EventBus.getDefault().post(new RopeModels.FlagHolder(aBoolean));
                            // The sync time advances only when saveRows reports true. Because
                            // saveRows emits the last row's result, a pull whose last row was
                            // already stored does not advance it.
                            RopePrefs.setSyncTime(DateUtils2.nowSeconds());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //将未上传的数据上传到服务端
    public void uploadUnsynced() {
        //查询本地未上传数据然后上传
        SimpleDisposableObserver<Boolean> saveAfterUploadObserver = new SimpleDisposableObserver<Boolean>(context) {
            // Runs at the end of the upload chain; true means the server accepted the batch and
            // the status update reported true for the last row.
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                Logger.e(" queryNoUploadToService  updateRopeData " + aBoolean);
                if (aBoolean) {
                    //刷新界面数据
                    EventBus.getDefault().post(new RopeModels.FlagHolder(true));
                    // Medals are unlocked only after both the upload and the status update
                    // succeed.
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(7);
                }
            }
        };

        // NoUploadObserver uses this manager for remoteStore and toUploadJsonString, and hands its
        // final result to saveAfterUploadObserver.
        NoUploadObserver queryAfterUploadObserver = new NoUploadObserver(this, context, saveAfterUploadObserver);

        // Local query for the stored user id; the upload itself starts in NoUploadObserver.onNext
        // once the rows arrive on the main thread.
        remoteStore.getDatabase(context, RopeDetailDao.class)
                .queryUnsynced(UserInfoUtil.getInstance().getStoredUId())
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(queryAfterUploadObserver);
    }

    //查询指定设备的跳绳数据并按天汇总
    public void queryWeekData(@NonNull String macNo) {
        Logger.e("queryWeekData" + " 开始查");
        // Passes the current time in seconds as the query's cut-off, then filters by device on the
        // main thread.
        remoteStore.getDatabase(context, RopeDetailDao.class)
                .queryUntilEndTime(UserInfoUtil.getInstance().getStoredUId(), (int) (System.currentTimeMillis() / 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<List<RopeRowDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<RopeRowDetailBean> ropeRowDetailModels) {
                        // A null or empty query result posts nothing, so screens keep whatever
                        // sticky DailyData they already had. If rows exist but none come from
                        // macNo, a DailyData of three nulls is posted.
                        if (ropeRowDetailModels != null && ropeRowDetailModels.size() > 0) {
                            List<RopeRowDetailBean> newList = new ArrayList<>();
                            for (RopeRowDetailBean bean : ropeRowDetailModels) {
                                if (bean.getMacNo().equals(macNo)) {
                                    newList.add(bean);
                                }
                            }
                            if (newList.size() > 0) {
                                // The grouping, the today lookup and the seven-day window all
                                // assume newList is in ascending start-time order.
                                List<RopeDailyBean> dailyBeens = groupRowsByDay(newList);
                                RopeDailyBean todayRecord = findTodayRecord(dailyBeens);
                                List<RopeDailyBean> seven = filterDaysFromToday(dailyBeens, 7);
                                RopeModels.DailyData weekData = new RopeModels.DailyData(todayRecord, seven, dailyBeens);
                                // postSticky keeps the latest DailyData, so a screen that
                                // registers later still receives it.
                                EventBus.getDefault().postSticky(weekData);
                            } else {
                                EventBus.getDefault().postSticky(new RopeModels.DailyData(null, null, null));
                            }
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

    //收到离线数据触发
    public void syncOfflineData(List<RopeDecodeBean> dataList) {
        Logger.e("同步离线数据 " + dataList.toString());
        List<RopeRowDetailBean> newList = filterValidRows(dataList);
        if (newList.size() == 0) { //没有有效数据
            // IntState(0) tells listeners that no valid rows arrived, and the save-and-upload
            // chain below is never started.
            EventBus.getDefault().post(new RopeModels.IntState(0));
            return;
        }
        // The order is: save locally, announce the row count, upload, then mark as uploaded. Each
        // step passes false on failure, so the later steps are skipped.
        remoteStore.saveRows(newList)
                .flatMap(result -> {
                    Logger.e("同步离线数据 存本地 " + result);
                    if (result) {
                        //离线数据保存成功后上报
                        EventBus.getDefault().post(new RopeModels.IntState(newList.size()));
                        return remoteStore.uploadRopeJson(toUploadJsonString(newList));
                    }
                    return Observable.just(false);
                })
                .flatMap(upResult -> {
                    if (upResult) {
                        Logger.e("同步离线数据 数据上报 " + upResult);
                        // Status 1 is the value uploadRecord also sets after a successful upload.
                        return remoteStore.markUploadStatus(newList, 1);
                    }
                    return Observable.just(false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        Logger.e("同步离线数据 数据库数据更新 " + result);
                        if (result) {
                            // Medals are unlocked only when every step of the chain ended true.
                            ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(7);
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
     * Runs the queryRecentSevenDays query for the stored user and only logs the rows it returns.
     */
    public void testQuery() {
        Logger.e("test" + " 开始查");
        remoteStore.getDatabase(context, RopeDetailDao.class)
                .queryRecentSevenDays(UserInfoUtil.getInstance().getStoredUId())
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<List<RopeRowDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<RopeRowDetailBean> ropeRowDetailModels) {
                        Logger.e("test" + " 测试" + ropeRowDetailModels);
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
     * Merges consecutive rows into per-day records, comparing each row with the previous row's
     * start time. rowList must be non-empty and in ascending start-time order. Example: rows at
     * day A 08:00, day A 09:00 and day B 07:00 give a record for A with ropeNum 2 and summed
     * count, energy and duration, then a record for B with ropeNum 1.
     */
    public final List<RopeDailyBean> groupRowsByDay(List<RopeRowDetailBean> rowList) {
        List<RopeDailyBean> dailyLists = new ArrayList<>();
        RopeRowDetailBean firstRow = rowList.get(0);
        int compareTime = firstRow.getStartTime();
        RopeDailyBean dailyBean = toDailyRecord(firstRow);

        for (int i = 0; i < rowList.size(); i++) {
            // The first row has already seeded dailyBean; it is added here only when it is the
            // sole row.
            if (i == 0) {
                if (i == rowList.size() - 1) {
                    //只有一条数据
                    dailyLists.add(dailyBean);
                }
                continue;
            }
            //判断是否同一天
            RopeRowDetailBean row = rowList.get(i);
            if (DateUtils2.isSameDay(compareTime, row.getStartTime())) {
                //同一天数据，取第一个数据时间为当天0点的时间戳
                //当天  插入
                List<RopeRowDetailBean> detailList = dailyBean.getRowDetailModels();
                detailList.add(row);
                dailyBean.setRowDetailModels(detailList);

                int energy = dailyBean.getEnergy() + row.getEnergy();
                dailyBean.setEnergy(energy);
                int count = dailyBean.getCount() + row.getCount();
                dailyBean.setCount(count);
                int duration = dailyBean.getDuration() + row.getDuration();
                dailyBean.setDuration(duration);
                int ropeNum = dailyBean.getRopeNum() + 1;
                dailyBean.setRopeNum(ropeNum);
            } else {
                // The day has changed: close the current record and start a new one seeded from
                // this row.
                dailyLists.add(dailyBean);
                dailyBean = toDailyRecord(row);
            }

            // The last record is never closed by a day change, so it is added here whether it was
            // merged into or just started.
            if (i == rowList.size() - 1) {
                dailyLists.add(dailyBean);
            }
            // Each row is compared with the previous row, not with the first row of the day; for
            // sorted input, both lie on the same day.
            compareTime = row.getStartTime();
        }
        return dailyLists;
    }

    /**
     * Builds the upload bean field by field; the speed and keep data are stored as JSON strings
     * and are parsed back into lists here.
     */
    public UploadRopeBean toUploadRope(RopeRowDetailBean ropeRowDetailModel) {
        List<DradeFenSpeedBean> speedBeans = null;
        List<DradeFenKeepBean> keepBeans = null;
        String speedList = ropeRowDetailModel.getSpeedList();
        String keepList = ropeRowDetailModel.getKeepList();
        try {
            // An empty or missing string leaves the matching list null.
            if (StringUtil.hasValue(speedList)) {
                speedBeans = JSON.parseArray(speedList, DradeFenSpeedBean.class);
            }

            if (StringUtil.hasValue(keepList)) {
                keepBeans = JSON.parseArray(keepList, DradeFenKeepBean.class);
            }
        } catch (Throwable throwable) {
            // A parse failure is only logged and the upload still goes ahead. If speedList fails,
            // keepList is never parsed and both lists stay null; if only keepList fails, the
            // parsed speed list is kept.
            Logger.w("上报跳绳数据时，解析速度/连续模块数据异常");
        }

        UploadRopeBean ropeData = new UploadRopeBean(ropeRowDetailModel.getChallengeId(),
                ropeRowDetailModel.getChallengeStatus(), ropeRowDetailModel.getCount(),
                ropeRowDetailModel.getDuration(), ropeRowDetailModel.getEnergy(),
                ropeRowDetailModel.getIsChallenge(), ropeRowDetailModel.getTargetCount(),
                ropeRowDetailModel.getTargetDuration(), ropeRowDetailModel.getTargetType(),
                ropeRowDetailModel.getStartTime(), ropeRowDetailModel.getMacNo(),
                ropeRowDetailModel.getDeviceName(), ropeRowDetailModel.getCourseName(),
                ropeRowDetailModel.getCourseNo(), ropeRowDetailModel.getModeType(),
                ropeRowDetailModel.getCourseType(), speedBeans, keepBeans,
                ropeRowDetailModel.getCourseCount(), ropeRowDetailModel.getTripCount(),
                ropeRowDetailModel.getMaxSpeed(), ropeRowDetailModel.getAvgSpeed(),
                ropeRowDetailModel.getMaxContinueCount(), ropeRowDetailModel.getAvgContinueCount());
        return ropeData;
    }

    //上报数据str
    public final String toUploadJsonString(List<RopeRowDetailBean> rowList) {
        // Converts every row in order and serializes them as one JSON array, which is the body
        // passed to uploadRopeJson.
        List<UploadRopeBean> ropeDataList = new ArrayList<>();

        for (int i = 0; i < rowList.size(); i++) {
            ropeDataList.add(toUploadRope(rowList.get(i)));
        }
        String source = JSON.toJSONString(ropeDataList);
        Logger.e("toUploadData String  " + source);
        return source;
    }
}
