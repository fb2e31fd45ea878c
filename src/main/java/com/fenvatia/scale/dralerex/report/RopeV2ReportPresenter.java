/*
 * Loads report data through RopeDataRepository and hands each result back to the view together
 * with the date type it was asked for. Each load method subscribes to one repository observable. A
 * response counts as good only when its data is not null and its result code is 0. Rope-record
 * loads report failures to the view as null, while the two statistics loads only log failures and
 * leave the view untouched.
 */
package com.fenvatia.scale.dralerex.report;

import android.content.Context;

import com.fenvatia.haoqing.common.HttpResponse;
import logging.Logger;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class RopeV2ReportPresenter implements RopeV2ReportContract.ReportPresenter {


    /**
     * 当前的view对象
     */
    private final RopeV2ReportContract.ReportView view;

    /**
     * 业务类
     */
    private final RopeDataRepository repository;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 日志标签
     */
    private final String tag = RopeV2ReportPresenter.class.getSimpleName();

    /**
     * The view must be non-null and already able to supply a context, since both are used here;
     * each presenter creates its own repository.
     */
    public RopeV2ReportPresenter(@io.reactivex.annotations.NonNull RopeV2ReportContract.ReportView view) {
        repository = new RopeDataRepository();
        this.view = view;
        WeakReference<Context> contextWeakReference = new WeakReference<>(view.getContext());
        context = contextWeakReference.get();
    }


    @Override
    public void loadRopeData(RopeV2Enums.DateType type, int current, int size) {
        repository.getRopeData(type, size, current).subscribe(new Observer<HttpResponse<RopeV2RecordPageBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RopeV2RecordPageBean> ropeV2NetBean) {
                // Data is checked first, so a response with null data is treated as a failure even
                // with code 0, and its result is only logged.
                if (null != ropeV2NetBean.getData() && ropeV2NetBean.getResult().getCode() == 0) {
                    Logger.info(tag, "refreshRopeData()成功 " + type + "  " + ropeV2NetBean.getData().toString());
                    view.refreshRopeData(ropeV2NetBean.getData(), type);
                } else {
                    Logger.error(tag, "refreshRopeData()失败" + ropeV2NetBean.getResult());
                    // Null is passed on both a bad response and an error, so the view gets one
                    // refreshRopeData call for each emission or error.
                    view.refreshRopeData(null, type);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Logger.error(tag, "refreshRopeData()出错" + e.getMessage());
                view.refreshRopeData(null, type);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadStatisticsData(RopeV2Enums.DateType type, int count) {
        repository.getStatisticsData(type, count).subscribe(new Observer<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean> responseObj) {
                // Same success test as loadRopeData; on failure nothing reaches the view, so the
                // tab keeps its earlier statistics.
                if (null != responseObj.getData() && responseObj.getResult().getCode() == 0) {
                    Logger.info(tag, "refreshStaticsData() " + type + "  " + responseObj.toString());
                    view.refreshStaticsData(responseObj.getData(), type);
                } else {
                    Logger.error(tag, "refreshStaticsData()失败 " + type + "  " + responseObj.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Errors are only logged; the view gets no call.
                Logger.error(tag, "refreshStaticsData()出错 " + type + "  " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadStatisticsPageData(RopeV2Enums.DateType type, int count) {
        repository.getStatisticsPageData(type, count).subscribe(new Observer<HttpResponse<RopeV2StatisticPageBean>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull HttpResponse<RopeV2StatisticPageBean> responseObj) {
                // A success hands the whole page bean to the view, which still drops it if its
                // rows are null.
                if (null != responseObj.getData() && responseObj.getResult().getCode() == 0) {
                    Logger.info(tag, "refreshStaticsPageData()成功 " + type + "  " + responseObj.toString());
                    view.refreshStaticsPageData(responseObj.getData(), type);
                } else {
                    Logger.error(tag, "refreshStaticsPageData()失败 " + type + "  " + responseObj.getResult());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // As with the other statistics load, an error reaches only the log.
                Logger.error(tag, "refreshStaticsPageData()出错 " + type + "  " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
