/*
 * Syncs body-weight records between the local database and the cloud for the signed-in user and
 * for family members, and offers local lookups and deletion for those records. The two sync entry
 * points start four steps in a fixed order: upload the user's offline weight records, pull chart
 * data, upload other users' records, then pull the weight list. Uploads group records by device
 * and send one request per group through RxJava, and only groups whose response code is 0 are
 * marked synced or deleted locally. Pulls send the creation time of the newest local record, in
 * seconds, as their start point, or 0 when there is none.
 */
package com.fenvatia.haoqing;

import android.annotation.SuppressLint;
import android.content.Context;

import app.bodyweight.WeightUtils;
import core.CoreProvidedType;
import app.date.DateUtils2;
import org.greenrobot.eventbus.EventBus;
import events.WeightEvents;
import app.locator.BodyLocator;
import app.logging.FileLogger;
import observer.HttpObserver;
import io.reactivex.Observable;
import schedulers.RxSchedulers;
import app.util7.NetworkStateUtils;
import app.util7.UserInfoUtil;
import api.WeightDataHttpModel;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.bean.WeightOthers;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.disposables.Disposable;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

/**
 * 体重-基础服务类
 *
 */
public class WeightBaseService extends BaseService{

    public static final String TAG = "WeightBaseService";

    /**
     * The context passed here is what every database manager below is built with, through the
     * inherited context field.
     */
    public WeightBaseService(Context context) {
        super(context);
    }

    /**
     * 上传他人离线数据
     */
    @SuppressLint("CheckResult")
    public void uploadOtherUsersWeightData(Integer userId) {
        // Any exception from the query or while building the pipeline is swallowed, so a calling
        // sync method goes on to its next step.
        try {
            WeightInfoDBManager weightDB = new WeightInfoDBManager(context, 7, null);
            List<WeightOthers> weightOthersList = weightDB.query(WeightOthers.class);
            // This method checks the network itself instead of reading the networkAvailable field,
            // so it behaves the same whether or not a sync method ran first.
            if (weightOthersList == null || weightOthersList.isEmpty() || !NetworkStateUtils.isActiveNetworkAvailable(context)) {
                return;
            }

            // Records are split per device key so that each device's records go out as one request
            // and succeed or fail on their own.
            Map<String, List<WeightOthers>> groupByDeviceMap =
                    WeightUtils.INSTANCE.groupRecordsByDevice(weightOthersList);

            WeightDataHttpModel weightDataHttpModel = new WeightDataHttpModel();
            // A batch counts as uploaded only when the response and its result are non-null and
            // the code is 0; any other outcome, including a request error, ends that batch's inner
            // stream without an item, so the other batches still go ahead.
            Observable.fromIterable(groupByDeviceMap.entrySet())
                    .flatMap(deviceEntry ->
                            weightDataHttpModel.uploadOtherWeight(deviceEntry.getValue(), userId)
                                    .map(response ->
                                            (response != null && response.getResult() != null && response.getResult().getCode() == 0) ? deviceEntry : null)
                                    .onErrorResumeNext(Observable.empty()) // 单批次失败不影响其他批次
                    )
                    .filter(entry -> entry != null) // 过滤失败批次
                    .subscribeOn(weightDataHttpModel.obtainIoThread())
                    .observeOn(RxSchedulers.mainThread())
                    .unsubscribeOn(weightDataHttpModel.obtainIoThread())
                    .subscribe(entry -> {
                        // 仅删除成功批次对应的 WeightOthers 数据
                        for (WeightOthers weightOthers : entry.getValue()) {
                            // Because of observeOn, these deletes run on the main thread, one row
                            // at a time through a manager built without a query selector.
                            new WeightInfoDBManager(context).delete(weightOthers);
                        }
                    }, e -> {
                        // Per-batch failures are already absorbed above, so this handler runs only
                        // if the outer stream itself fails.
                        FileLogger.logError("上传他人离线数据 失败 error = " + e);
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 体重数据同步：
     * ①:上传离线体重数据
     * ②:拉取体重报告数据
     * ③:上传他人离线数据
     * ④:拉取体重列表数据
     *
     * @param userId 用户自己
     */
    public void syncUserData(int userId) {
        // The network state is stored once per run and read later by uploadOfflineWeightInfo, so
        // calling that method on its own uses whatever value was stored last. The uploads finish
        // asynchronously, so a later pull step may start before an upload batch has been written
        // back.
        networkAvailable = NetworkStateUtils.isActiveNetworkAvailable(context);
        // ①:上传离线体重数据
        uploadOfflineWeightInfo(userId);
        // ②:拉取体重报告数据
        pullOwnChartFromCloud(userId);
        // ③:上传他人离线数据
        uploadOtherUsersWeightData(userId);
        // ④:拉取体重列表数据
        pullWeightInfoFromCloud(userId, false);
    }

    /**
     * 家庭成员体重数据同步：
     * ①:上传离线体重数据
     * ②:拉取家庭成员体重报告数据
     * ③:上传他人离线数据
     * ④:拉取体重列表数据
     *
     * @param userId 家庭成员用户id
     */
    public void syncFamilyMemberData(int userId) {
        // Same order as syncUserData, but it pulls the member's chart without refreshing the goal
        // and passes true so the weight list pull is treated as a family-member pull.
        networkAvailable = NetworkStateUtils.isActiveNetworkAvailable(context);
        FileLogger.debug("scale", "syncFamilyMemberData userId:" + userId);
        uploadOfflineWeightInfo(userId);
        pullFamilyMemberChartFromCloud(userId);
        uploadOtherUsersWeightData(userId);
        pullWeightInfoFromCloud(userId, true);
    }

    /**
     * 上传自己的体重离线数据
     */
    @SuppressLint("CheckResult")
    public void uploadOfflineWeightInfo(final int userId) {
        if (!UserInfoUtil.getInstance().isLoggedIn(context)) {
            return;
        }

        // Query selector 8 with the user id reads this user's pending records.
        WeightInfoDBManager weightInfoDBManager = new WeightInfoDBManager(context, 8, new Object[]{userId});
        List<WeightInfo> weightList = weightInfoDBManager.query(WeightInfo.class);

        if (weightList != null && weightList.size() == 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(Calendar.getInstance().getTime());
            cal.add(Calendar.MONTH, -3);
        }

        // The timestamp is captured once, before any request, so every record and chart row marked
        // in this run shares the same sync time.
        final Date uploadEndDate = DateUtils2.now();
        // A null or empty list, or no network as stored by a sync method, ends the upload without
        // a request.
        if (weightList == null || weightList.size() <= 0 || !networkAvailable) {
            return;
        }

        Map<String, List<WeightInfo>> groupByDeviceMap =
                WeightUtils.INSTANCE.groupWeightInfoByDevice(weightList);
        WeightDataHttpModel weightDataHttpModel = new WeightDataHttpModel();
        Observable.fromIterable(groupByDeviceMap.entrySet())
                .flatMap(deviceEntry ->
                        weightDataHttpModel.uploadWeight(deviceEntry.getValue(), userId)
                                .map(response ->
                                        (response != null && response.getResult() != null && response.getResult().getCode() == 0) ? deviceEntry : null)
                                .onErrorResumeNext(Observable.empty())
                )
                .filter(entry -> entry != null)
                .subscribeOn(weightDataHttpModel.obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(weightDataHttpModel.obtainIoThread())
                .subscribe(deviceEntry -> {
                    // These run once per successful device batch, not once per run: if two devices
                    // both succeed, the medal unlock and the submit event each happen twice.
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(1);
                    EventBus.getDefault().post(new WeightEvents.WeightSubmitSuccessEvent());
                    for (WeightInfo entity : deviceEntry.getValue()) {
                        // Each record is saved as synced before its chart is marked, and a failure
                        // while marking the chart is only printed, so the loop goes on to the next
                        // record.
                        if (entity == null) continue;
                        entity.setSyncCloudTime(uploadEndDate);
                        entity.setSyncCloud(true);
                        new WeightInfoDBManager(context).update(entity);
                        try {
                            Date createTime = entity.getCreateTime();
                            // The chart key is the record's creation date formatted as a DATE_NUM
                            // integer, and the record's own user id is used rather than the method
                            // argument.
                            markWeightChartSynced(entity.getUserId(), DateUtils2.formatAsInt(createTime, EnumDateFormatter.DATE_NUM), uploadEndDate);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }, e -> {
                    FileLogger.logError("上传自己离线数据 失败 error = " + e);
                });
    }

    /**
     * Sets the sync flag and upload time on every matching chart row for this date and user that
     * isn't synced yet; rows already synced keep their earlier sync time, and a null or empty
     * result changes nothing.
     */
    public final void markWeightChartSynced(int userId, int date, Date uploadTime) throws SQLException {
        WeightChartDBManager chartDB = new WeightChartDBManager(context, 2, new Object[]{date, userId});
        List<WeightChart> chartList = chartDB.query(WeightChart.class);
        if (chartList != null && chartList.size() > 0) {
            for (WeightChart chart : chartList) {
                if (!chart.isSyncCloud()) {
                    chart.setSyncCloud(true);
                    chart.setSyncTime(uploadTime);
                    new WeightChartDBManager(context).update(chart);
                }
            }
        }
    }

    /**
     * 最新一条体重数据
     */
    public WeightInfo getLatestWeightInfo(int userId) {
        // pullWeightInfoFromCloud treats a null result here as "no local record" and then pulls
        // from 0.
        WeightInfoDBManager dbManager = new WeightInfoDBManager(context, 9, new Object[]{userId});
        return dbManager.queryLast(WeightInfo.class);
    }

    public WeightChart getWeightChart(int userId, int currentSectionEndDate) {
        // Selector 3 takes the user id first and the date second, while markWeightChartSynced
        // passes selector 2 the date first.
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(context, 3, new Object[]{userId, currentSectionEndDate});
        return weightChartDBManager.queryOne(WeightChart.class);
    }

    /**
     * 拉取体重列表数据
     */
    public void pullWeightInfoFromCloud(final int userId, boolean isFamilyMember) {
        // Skips the pull when the user id is 199999999 or no one is logged in.
        if (userId == 199999999 || !UserInfoUtil.getInstance().isLoggedIn(context)) {
            return;
        }
        WeightInfo weightInfo = getLatestWeightInfo(userId);
        // The start time is the newest record's creation time in whole seconds: a creation time of
        // 86,400,000 ms gives 86,400, and a user with no records gets 0.
        int startTime = 0;
        if (weightInfo != null && weightInfo.getCreateTime() != null) {
            startTime = (int) (weightInfo.getCreateTime().getTime() / 1000);
        }
        FileLogger.debug("scale", "weightInfoCloudTolocalData startTime:" + startTime + " userId:" + userId + " isFamilyMember:" + isFamilyMember);

        new WeightDataHttpModel().syncWeightInfo(startTime, userId, context, isFamilyMember).
                subscribe(new HttpObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        FileLogger.debug("scale", "ACTION_GET_WEIGHTINFO_DATA_LIST ..... aBoolean = " + aBoolean);
                        // A true result copies the newest list record into the latest chart.
                        // syncLatestWeightToChart reads the current user, not userId, so a
                        // family-member pull updates the signed-in user's chart.
                        if (aBoolean) {
                            syncLatestWeightToChart(BaseApplication.mContext);

                            WeightInfo latestWeightInfo =
                                    new WeightInfoDBManager(WeightBaseService.this.context, 9, new Object[]{userId}).
                                            queryLast(WeightInfo.class);
                        }

                    }

                    // Pull errors are ignored here; the next sync retries from the same start
                    // time.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the passed context and the current user's id instead of the service's context or a user
     * argument.
     */
    public void syncLatestWeightToChart(Context context) {
        final int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        WeightInfoDBManager infoDBManager = new WeightInfoDBManager(context, 9, new Object[]{userId});
        WeightInfo lastWeightInfo = infoDBManager.queryLast(WeightInfo.class);

        WeightChartDBManager chartDBManager = new WeightChartDBManager(context, 4, new Object[]{userId});
        WeightChart lastWeightChart = chartDBManager.queryOne(WeightChart.class);

        // The chart is updated only when both rows and both creation times exist and the record is
        // strictly newer: a chart at 10:00 and a record at 10:05 update it, while equal times
        // leave it unchanged.
        if (lastWeightInfo != null && lastWeightChart != null
                && lastWeightInfo.getCreateTime() != null && lastWeightChart.getCreateTime() != null
                && lastWeightInfo.getCreateTime().getTime() > lastWeightChart.getCreateTime().getTime()) {
            // The new chart takes its measurements from the record but keeps the old row's id,
            // sync type, server ids and sync time, so the update overwrites that same row.
            WeightChart newChart = lastWeightInfo.entityToWeightChart();
            newChart.setId(lastWeightChart.getId());
            newChart.setSyncType(lastWeightChart.getSyncType());
            newChart.setwChartId(lastWeightChart.getwChartId());
            newChart.setWeightId(lastWeightChart.getWeightId());
            newChart.setSyncTime(lastWeightChart.getSyncTime());

            new WeightChartDBManager(context).update(newChart);
        }
    }

    /**
     * 清除用户体重数据
     */
    public void deleteUserWeightData(int userId) {
        // Clears both tables for the user with selector 1; neither call checks the network or the
        // cloud.
        new WeightInfoDBManager(context, 1, new Object[]{userId}).delete(WeightInfo.class);
        new WeightChartDBManager(context, 1, new Object[]{userId}).delete(WeightChart.class);
    }

    public int getChartCount(int userId) throws SQLException {
        WeightChartDBManager dbManager = new WeightChartDBManager(context, 5, new Object[]{userId});
        // The count returned by the manager is narrowed to int.
        return (int) dbManager.getCount(WeightChart.class);
    }

    public WeightChart getLatestChart(int userId) {
        // Selector 4 is the same lookup that syncLatestWeightToChart treats as the latest chart.
        WeightChartDBManager chartDB = new WeightChartDBManager(context, 4, new Object[]{userId});
        return chartDB.queryOne(WeightChart.class);
    }

    /**
     * Asynchronous form of getLatestChart. A null callback drops the result, and success is false
     * only when no chart is found.
     */
    public void getLatestChartAsync(UserBase userBase, ChartCallback<WeightChart> callback) {
        new WeightChartDBManager(context, 4, new Object[]{userBase.getUserId()})
                .asyncQueryOne(WeightChart.class, new ResultCallback2() {
                    @Override
                    public void onResult(Object chart) {
                        if (callback == null) return;

                        if (chart == null) {
                            callback.onChartLoaded(null, false);
                        } else {
                            WeightChart weightChart = (WeightChart) chart;
                            // A stored age of zero or less is replaced with the user's current age
                            // on the returned object only; nothing is written back.
                            if (weightChart.getSomaAge() <= 0) {
                                weightChart.setSomaAge(userBase.getAge());
                            }
                            callback.onChartLoaded(weightChart, true);
                        }
                    }
                });
    }

    public interface ChartCallback<T> {
        void onChartLoaded(T data, boolean success);
    }

    /**
     * 拉取体重报告数据[本人]
     */
    public void pullOwnChartFromCloud(final int userId) {
        // Skips the pull when no one is logged in or the user id is 199999999.
        if (!UserInfoUtil.getInstance().isLoggedIn(context) ||
                userId == 199999999 || userId == 199999999) {
            return;
        }

        // Only the user's own pull refreshes the current goal, and it does so before the start
        // time is read.
        BodyLocator.resolve(CoreProvidedType.Companion).refreshCurrentGoal(context);
        WeightChart weightChart = getLatestChart(userId);
        int starttime = 0;
        if (weightChart != null && weightChart.getCreateTime() != null) {
            starttime = (int) (weightChart.getCreateTime().getTime() / 1000);
        }

        // The start time comes from the newest local chart in seconds, or 0 if none; false marks
        // this as the user's own pull.
        new WeightDataHttpModel().syncWeightChart(starttime, userId, context, false);
    }

    /**
     * 拉取体重报告数据[家庭成员]
     */
    public void pullFamilyMemberChartFromCloud(final int userId) {
        if (!UserInfoUtil.getInstance().isLoggedIn(context) ||
                userId == 199999999 || userId == 199999999) {
            return;
        }

        WeightChart weightChart = getLatestChart(userId);
        int starttime = 0;
        if (weightChart != null && weightChart.getCreateTime() != null) {
            starttime = (int) (weightChart.getCreateTime().getTime() / 1000);
        }

        FileLogger.debug("scale", "familyMemberChartCloudToLocalData memberUserId:" + userId + " starttime:" + starttime);

        // Same start-time rule as pullOwnChartFromCloud, with true marking a family-member pull.
        new WeightDataHttpModel().syncWeightChart(starttime, userId, context, true);
    }

    public boolean hasWeightInfo(int userId, float weight) {
        // Selector 23 matches on the user id and this weight value; the method returns true if at
        // least one row comes back, and false for a null or empty result.
        WeightInfoDBManager dbManager = new WeightInfoDBManager(context, 23, new Object[]{userId, weight});
        List<WeightInfo> weightInfos = dbManager.query(WeightInfo.class);
        return weightInfos != null && weightInfos.size() > 0;
    }
}
