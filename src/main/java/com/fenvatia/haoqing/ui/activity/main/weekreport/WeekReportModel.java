/*
 * Wraps the weekly report service calls and two helpers that read other state. Each service call
 * returns a cold Observable that runs on the base model's IO thread and delivers on the main
 * thread, so callers can update views in their observers. queryWeekWeightCount reads the local
 * weight database from this week's Monday through today. checkLatestTimestamp compares the
 * server's newest report timestamp with the one kept in the service registry, then posts an update
 * event. The public loading flag is shared by that check's observer callbacks.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.content.Context;

import app.registry.ServiceRegistry;
import app.scale.config.ScaleModels;

import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.WeekReportLatestBean;
import com.fenvatia.haoqing.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.ResultCallback2;
import com.fenvatia.haoqing.logic.httpmanager.service.WeekReportService;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.utils.common.EnumDateFormatter;

import schedulers.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.date.DateUtils2;

public class WeekReportModel extends BaseModel {

    public static final String TAG = "WeekReportModel";
    /**
     * Set when the timestamp request subscribes and cleared on its response or error, so repeat
     * calls to checkLatestTimestamp return early while a request is pending.
     */
    public boolean loading;

    public WeekReportModel() {
        super();
    }

    /**
     * Nothing is sent until a caller subscribes; the presenter both subscribes and decides success
     * from the response.
     */
    public Observable<HttpResponse<WeekReportListBean>> deleteWeekReport(int year, int week, int type) {
        return getRetrofitService(WeekReportService.class)
                .delete(year, week, type)
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .subscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<WeekReportListBean>> getWeekReportList3(int pageNum, int pageSize) {
        return getRetrofitService(WeekReportService.class)
                .getWeekReportList(pageNum, pageSize)
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .subscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<WeekReportServiceData.ItemsBean>> getWeekReportDetail(int year, int week) {
        return getRetrofitService(WeekReportService.class)
                .getOldDetail(year, week)
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .subscribeOn(obtainIoThread());
    }

    public Observable<HttpResponse<YouzanRecommendBean>> getWeekReportRecommend2(String deviceSn, int type, String nextTypes) {
        return getRetrofitService(WeekReportService.class)
                .getWeekReportRecommend(deviceSn, "" + type, nextTypes, "1")
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Reports how many weight records exist from this week's Monday through today, and whether the
     * first returned record is dated today. The callback fires even when the query yields null or
     * an empty list, with size 0 and currentWeek false.
     */
    public void queryWeekWeightCount(Context context, app.util7.ResultCallback2<WeekListState> callback) {
        Calendar calendar = Calendar.getInstance();

        // The day is turned into a DATE_NUM integer so it can be compared directly with
        // WeightChart.getDateNum() and passed as a query bound.
        final int today = DateUtils2.formatAsInt(new Date(calendar.getTimeInMillis()), EnumDateFormatter.DATE_NUM);

        // Setting DAY_OF_WEEK keeps the calendar's current week, which can put Monday in the
        // future. For example, on a Sunday in a locale whose week starts on Sunday, it yields
        // tomorrow, so a week is subtracted to reach the Monday six days earlier.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
        }
        int monday = DateUtils2.formatAsInt(new Date(calendar.getTimeInMillis()), EnumDateFormatter.DATE_NUM);

        WeightChartDBManager manager = new WeightChartDBManager(context, 11,
                new Object[]{UserInfoUtil.getInstance().getStoredUId(), monday, today});
        manager.asyncQueryAll(WeightChart.class, new ResultCallback2() {
            @Override
            public void onResult(Object result) {
                WeekListState listState = new WeekListState();
                if (result != null) {
                    List<WeightChart> list = (List<WeightChart>) result;
                    if (list.size() > 0) {
                        listState.size = list.size();
                        // Only the first row is checked, so this depends on the order in which the
                        // database query returns rows.
                        listState.currentWeek = today == list.get(0).getDateNum();
                    }
                    callback.onResult(listState);
                } else {
                    callback.onResult(listState);
                }
            }
        });
    }

    /**
     * Plain result holder. The defaults of 0 and false stand for "no records this week".
     */
    public static class WeekListState {
        public int size;
        public boolean currentWeek;
    }

    /**
     * Returns early while a request is pending, when there is no current user, or for the user id
     * 199999999.
     */
    public void checkLatestTimestamp(Context context) {
        //本地存储的最新的周报时间戳
        if (loading || UserInfoUtil.getInstance().getCurrentUser() == null || UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }

        getRetrofitService(WeekReportService.class)
                .getWeekReportLatestTimestamp()
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
                .subscribeOn(obtainIoThread())
                .subscribe(new HttpObserver<HttpResponse<WeekReportLatestBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(HttpResponse<WeekReportLatestBean> httpResponse) {
                        loading = false;
                        if (httpResponse.checkIsAskSuccess(false)) {
                            long timestamp = httpResponse.getData().getTimestamp();
                            long lastTimestamp = ServiceRegistry.getInstance().getWeekReport().getLatestTimestamp();
                            // A newer positive server timestamp resets the stored value to 0, and
                            // a failed response stores -1. In every onNext case an update event is
                            // posted so listeners re-read the registry; a network error posts
                            // nothing.
                            if (timestamp > 0 && timestamp > lastTimestamp) {
                                ServiceRegistry.getInstance().getWeekReport().setLatestTimestamp(0L);
                            }
                        } else {
                            ServiceRegistry.getInstance().getWeekReport().setLatestTimestamp(-1L);
                        }
                        EventBus.getDefault().post(new ScaleModels.WeekReportUpdateEvent());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loading = true;
                    }
                });
    }
}
