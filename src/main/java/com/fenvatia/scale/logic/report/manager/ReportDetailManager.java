/*
 * Deletion runs in a fixed order: the server request goes out on an IO thread, and only when its
 * result code is 0 are the local rows and day charts changed on the main thread, then the event is
 * posted and the callback told. Reads build a fresh reversed copy of the ordered query on each
 * call. The singleton keeps one field of state, the latest delete request, which release disposes.
 */
package com.fenvatia.scale.logic.report.manager;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.logic.http.WeightDataHttpService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.date.CalendarUtil;
import app.util7.ApiManager2;
import app.util7.UserInfoUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.EventMessages;

/**
 * The older weight report's record keeper (older-version helper, written from its callers: the
 * report detail and weighing detail screens list the user's weighings and delete the ones picked).
 * It reads the signed-in user's weighings, newest first, and deletes weighings the way the
 * program's weight history does (the server's update-weight request with their times in seconds,
 * then the rows, and each day's chart rebuilt from the day's first remaining weighing or dropped);
 * a delete that went through is posted as {@link EventMessages.WeightDataDeletedEvent}.
 */
public final class ReportDetailManager {

    /** Told on the main thread whether a delete went through. */
    public interface DeleteCallback {
        void onDeleted(boolean success);
    }

    private static ReportDetailManager instance;

    private final Context context;
    private DisposableObserver<HttpResponse<String>> pending;

    private ReportDetailManager(Context context) {
        // The application context is kept so the singleton holds no screen's context.
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportDetailManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDetailManager(context);
        }
        return instance;
    }

    /** The signed-in user's weighings, newest first. */
    public List<WeightInfo> getRecords() {
        List<WeightInfo> records = new WeightInfoDBManager(context, WeightInfoDBManager.ACTION_BY_USER_ORDERED,
                UserManager.getInstance().getUserId()).query(WeightInfo.class);
        // The query's list is copied before reversing so it is not reordered in place; a null
        // query gives an empty list.
        List<WeightInfo> result = records == null ? new ArrayList<WeightInfo>() : new ArrayList<>(records);
        Collections.reverse(result);
        return result;
    }

    public void deleteWeights(final List<WeightInfo> records, final DeleteCallback callback) {
        // A null or empty list returns at once and the callback is never told.
        if (records == null || records.isEmpty()) {
            return;
        }
        StringBuilder times = new StringBuilder();
        for (WeightInfo record : records) {
            if (times.length() > 0) {
                times.append(',');
            }
            // Times are whole seconds, comma-joined: creation times of 1700000000123 ms and
            // 1700000060999 ms give "1700000000,1700000060".
            times.append(record.getCreateTime().getTime() / 1000);
        }
        // The family user's id is sent when one is set, otherwise 0.
        int childUserId = UserInfoUtil.getInstance().getFamilyUser() != null
                ? UserInfoUtil.getInstance().getFamilyUser().getUserId() : 0;
        // Only the latest request is kept here; a second delete started before the first ends
        // replaces it, so release disposes only that one.
        pending = ApiManager2.getInstance().getRetrofitService(WeightDataHttpService.class)
                .deleteWeightObservable(childUserId, times.toString(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<String>>() {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // A null response or null result counts as failure, as does any code other
                        // than 0.
                        boolean success = response != null && response.getResult() != null
                                && response.getResult().getCode() == 0;
                        if (success) {
                            // Local rows are removed before the event and the callback, so whoever
                            // reacts to either reads the database without the deleted weighings.
                            removeLocally(records);
                            EventBus.getDefault().post(new EventMessages.WeightDataDeletedEvent());
                        }
                        if (callback != null) {
                            callback.onDeleted(success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onDeleted(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void removeLocally(List<WeightInfo> records) {
        int userId = UserManager.getInstance().getUserId();
        for (WeightInfo record : records) {
            // The row is deleted first so the day query below no longer returns it.
            new WeightInfoDBManager(context).deleteById(WeightInfo.class, record.getId(), record);
            int dateNum = CalendarUtil.dateToIntDate(record.getCreateTime());
            List<WeightInfo> left = new WeightInfoDBManager(context, WeightInfoDBManager.ACTION_DAY, userId, dateNum)
                    .query(WeightInfo.class);
            WeightChart dayChart = new WeightChartDBManager(context, WeightChartDBManager.ACTION_BY_DAY, dateNum, userId)
                    .queryOne(WeightChart.class);
            if (left != null && !left.isEmpty()) {
                // The day's chart is rebuilt from the first row the day query returns among those
                // left.
                WeightChart chart = left.get(0).entityToWeightChart();
                if (dayChart != null) {
                    // The existing chart's id, sync fields and chart id are copied so
                    // createOrUpdate replaces that row rather than adding a second chart for the
                    // day.
                    chart.setId(dayChart.getId());
                    chart.setSyncType(dayChart.getSyncType());
                    chart.setwChartId(dayChart.getwChartId());
                    chart.setWeightId(left.get(0).getId());
                    chart.setSyncTime(dayChart.getSyncTime());
                    new WeightChartDBManager(context).createOrUpdate(chart);
                } else {
                    // The day had no chart yet, so a new one is created.
                    new WeightChartDBManager(context).create(chart);
                }
            } else if (dayChart != null) {
                // The day has no weighings left, so its chart is deleted too.
                new WeightChartDBManager(context).deleteById(WeightChart.class, dayChart.getId(), dayChart);
            }
        }
    }

    /** Drops a delete still under way; its callback is not told. */
    public void release() {
        if (pending != null) {
            pending.dispose();
            // Cleared so a second release, or one with no request, does nothing.
            pending = null;
        }
    }
}
