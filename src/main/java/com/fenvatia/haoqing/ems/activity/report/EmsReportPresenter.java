/*
 * Loads every daily-data bean from EmsManager and passes each one to the view, and reloads
 * whenever a ReportDailyEvent arrives. It registers with EventBus when constructed; onDestroy
 * unregisters it and disposes all pending requests, so onDestroy must be called to end both.
 */
package com.fenvatia.haoqing.ems.activity.report;

import observer.HttpObserver;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ems.net.EmsManager;

import logging.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmsReportPresenter implements EmsReportContract.Presenter {

    private final static String TAG = "EmsReportPresenter";
    private EmsReportContract.View view;
    /**
     * Holds each request's subscription; disposing it in onDestroy stops results from reaching a
     * destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EmsReportPresenter(EmsReportContract.View view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public static EmsReportContract.View getView(EmsReportPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void initData() {

        // Each call makes a new EmsManager and request, so repeated events can leave several
        // requests in flight, all tracked by disposables.
        EmsManager emsManager = new EmsManager();
        emsManager.getAllDailyData().subscribe(new HttpObserver<List<EmsDailyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<EmsDailyBean> listBeanHttpResponse) {
                // An empty list changes nothing and leaves the rows as they were; errors are only
                // logged.
                if (listBeanHttpResponse.size() > 0) {
                    Logger.log("tubage:getAllDailyData dailyBeanList!" + listBeanHttpResponse.size());
                    for (EmsDailyBean dailyBean : listBeanHttpResponse) {
                        view.refreshItem(dailyBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("tubage:getAllDailyData error!" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportDailyEvent(EmsEventBusIds.ReportDailyEvent event) {
        this.initData();
    }
}
