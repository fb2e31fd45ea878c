/*
 * Turns the habit HTTP calls into Observables that run the request on the RxJava io scheduler and
 * deliver results on the Android main thread. It also manages the local reminder alarms for habit
 * tasks. Most methods pass the HttpResponse through untouched. fetchPlanStatus reduces it to an
 * Integer, and openNextTask2, deletePlan and saveAlarm2 reduce it to a Boolean. scheduleAlarm and
 * cancelTaskAlarms work through HabitAlarmStore, HabitTimeAlertReceiver and HabitAlarmScheduler,
 * using the user task id as the alarm id. Each call gets its service from
 * BaseModel.getRetrofitService.
 */
package com.fenvatia.scale.ui.activity.habit;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.MainApplication;
import logging.AppLogger;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.scale.ui.activity.habit.bean.DelectReasonBean;
import com.fenvatia.scale.ui.activity.habit.bean.FatReasonBean;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskAllRecordBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;
import com.fenvatia.haoqing.ui.base.BaseModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import retrofit2.http.Field;

public class HabitModel extends BaseModel {
    /**
     * This tag is passed to AppLogger.log by openNextPlan2, openNextTask2 and saveSingIn.
     */
    public String logTag = "lena + HabitModel";

    public HabitModel() {
    }

    /**
     * subscribeOn puts the request on the io pool, and observeOn returns the result on the main
     * thread, so a subscriber can update views directly.
     */
    public Observable<HttpResponse<HabitPlanBean>> fetchMyHabitPlan() {
        return getRetrofitService(HabitHttpServer.class)
                .getMyHabitPlan()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits 1 when hasPlan is 1, and 0 when hasPlan is present with any other value. It emits -1
     * when the response, its result, its data or the key is missing.
     */
    public Observable<Integer> fetchPlanStatus() {
        return getRetrofitService(HabitHttpServer.class)
                .getMyPlanStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, HttpResponse<JSONObject>>() {
                    @Override
                    public HttpResponse<JSONObject> apply(Throwable throwable) throws Exception {
                        // A failure is replaced by a freshly built HttpResponse, so the stream
                        // goes on into the flatMap instead of ending in an error.
                        return new HttpResponse<>();
                    }
                })
                .flatMap(new Function<HttpResponse<JSONObject>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(HttpResponse<JSONObject> data) throws Exception {
                        if (data != null && data.getResult() != null && data.getData() != null) {
                            JSONObject jsonObject = data.getData();
                            // For example, data {"hasPlan":1} gives 1, {"hasPlan":2} gives 0, and
                            // {} falls through to -1.
                            if (jsonObject.containsKey("hasPlan")) {
                                if (jsonObject.getInteger("hasPlan") == 1) {
                                    return (Observable.just(1));
                                }
                                return (Observable.just(0));
                            }
                        }
                        return (Observable.just(-1));
                    }
                });
    }

    public Observable<HttpResponse<List<HabitPlanBean>>> fetchAllPlans() {
        return getRetrofitService(HabitHttpServer.class)
                .getMyAllPlan()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Logs the current plan id, then posts it with type. The response, including any plan it
     * carries, reaches the caller unchanged.
     */
    public Observable<HttpResponse<HabitPlanBean>> openNextPlan2(int planId, int type) {
        AppLogger.log(logTag, " post openNextPlan :  currPlanId = " + planId);
        return getRetrofitService(HabitHttpServer.class)
                .openNextPlan(planId, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> openNextTask2(int currTaskId, int nextTaskId) {
        AppLogger.log(logTag, " post openNextTask :  currTaskId = " + currTaskId + ", nextTaskId = " + nextTaskId);
        return getRetrofitService(HabitHttpServer.class)
                .openNextTask(currTaskId, nextTaskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse data) throws Exception {
                        // True only when the response has a result with code 0, and false for any
                        // other code. A network error is not caught here, so it still reaches the
                        // subscriber as an error.
                        return (Observable.just(data != null && data.getResult() != null && data.getResult().getCode() == 0));
                    }
                });
    }

    public Observable<HttpResponse<List<FatReasonBean>>> fetchFatReasonList() {
        return getRetrofitService(HabitHttpServer.class)
                .getFatReasonList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * Posts one task item id as taskItemIds together with the user task id. The String payload
     * passes through unchanged.
     */
    public Observable<HttpResponse<String>> saveSingIn(int taskId, int userTaskId, @Field("weight") float weight) {
        AppLogger.log(logTag, " post saveSingIn :  taskItemIds = " + taskId + ", userTaskId = " + userTaskId);
        return getRetrofitService(HabitHttpServer.class)
                .saveSignIn(taskId, userTaskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<TaskAllRecordBean>> fetchTaskAllRecord(int taskItemId, int userTaskId) {
        return getRetrofitService(HabitHttpServer.class)
                .getTaskAllRecord(taskItemId, userTaskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Because rows is fixed here, callers choose only which page to load.
     */
    public Observable<HttpResponse<List<JSONObject>>> fetchTaskBBSCardData(int taskItemId, int userTaskId, int pages) {
        // 每页固定 21 条
        return getRetrofitService(HabitHttpServer.class)
                .getTaskBBSCardData(taskItemId, userTaskId, 21, pages)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<TaskDetailBean>> fetchTaskItemDetail(int taskItemId, int userTaskId) {
        return getRetrofitService(HabitHttpServer.class)
                .getTaskItemDetail(taskItemId, userTaskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<HttpResponse<DelectReasonBean>> fetchDelReasonList() {
        return getRetrofitService(HabitHttpServer.class)
                .getDelReasonList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The reasons go as one reasonIds string plus free text in otherReason. As in openNextTask2,
     * the response is reduced to true only for result code 0.
     */
    public Observable<Boolean> deletePlan(int planId, String reasonIds, String otherReason, int isDel) {
        return getRetrofitService(HabitHttpServer.class)
                .delectPlan(planId, reasonIds, otherReason, isDel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse data) throws Exception {
                        return (Observable.just(data != null && data.getResult() != null && data.getResult().getCode() == 0));
                    }
                });
    }

    public Observable<HttpResponse<List<HabitPlanBean>>> saveHabitPlan2(List<FatReasonBean> reasonBeans, float weight) {
        // Builds the planIds field from the reason ids. For example, ids 3, 7 and 9 give "3,7,9",
        // and an empty list sends an empty string.
        StringBuffer planIds = new StringBuffer();
        for (int i = 0; i < reasonBeans.size(); i++) {
            FatReasonBean bean = reasonBeans.get(i);
            // The last element skips the separator, so the string never ends in a comma.
            if (i == reasonBeans.size() - 1) {
                planIds.append(bean.getId());
            } else {
                planIds.append(bean.getId()).append(",");
            }
        }
        return getRetrofitService(HabitHttpServer.class)
                .saveHabitPlan(planIds.toString(), weight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Cancels the system alarm of each task in the plan whose local alarm flag is open, and leaves
     * tasks with the flag off alone. It does not touch the saved times or flags in
     * HabitAlarmStore.
     */
    public void cancelTaskAlarms(HabitPlanBean planBean) {
        for (HabitPlanBean.UserTasksListBean taskBean : planBean.getUserTasksList()) {
            if (taskBean.getLocalAlarmIsOpen()) {
                HabitTimeAlertReceiver.cancelAlert(MainApplication.mContext, taskBean.getId());
            }
        }
    }

    /**
     * The time and the open flag are saved before anything else, because cancelAlert reads the
     * saved time back through HabitAlarmStore.getAlarmTime.
     */
    public void scheduleAlarm(int secondsFromMidnight, int id, boolean isOpenAlarm) {
        HabitAlarmStore.saveAlarmTime(id, secondsFromMidnight);
        HabitAlarmStore.saveAlarmOpen(isOpenAlarm, id);
        if (isOpenAlarm) {
            // Clears any alarm already set for this id before setting the new one.
            HabitTimeAlertReceiver.cancelAlert(MainApplication.mContext, id);

            // The trigger time is today's start plus the offset, in milliseconds. For 8:30,
            // secondsFromMidnight is 30600, so the alarm falls at day start + 30600 s, multiplied
            // by 1000L so the product stays a long.
            long alarmTimeMillis = (DateUtils2.toDayStartSeconds(new Date()) + secondsFromMidnight) * 1000L;

            HabitAlarmScheduler.setAlarm(MainApplication.mContext, alarmTimeMillis, id);

        } else {
            HabitTimeAlertReceiver.cancelAlert(MainApplication.mContext, id);
        }
    }

    public Observable<Boolean> saveAlarm2(int time, int id, boolean isOpenAlarm) {

        // status 为 0 表示开启提醒，1 表示关闭
        return getRetrofitService(HabitHttpServer.class)
                .saveAlarm(isOpenAlarm ? 0 : 1, time, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse data) throws Exception {
                        // Every response maps to true whatever its result code, so false is never
                        // emitted. A network failure still arrives as an error.
                        return (Observable.just(true));
                    }
                });
    }
}
