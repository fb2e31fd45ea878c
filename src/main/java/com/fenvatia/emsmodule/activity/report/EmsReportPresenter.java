/*
 * Loads the daily totals for all positions and passes each bean to the view, once on request and
 * again on every ReportDailyEvent. It registers with EventBus when constructed and keeps the load
 * subscriptions in one CompositeDisposable; onDestroy releases both.
 */
package com.fenvatia.emsmodule.activity.report;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ems.net.EmsManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class EmsReportPresenter implements EmsReportContract.Presenter {

    private EmsReportContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private static final String TAG = "EmsReportPresenter";

    public EmsReportPresenter(EmsReportContract.View view) {
        this.view = view;

        // Registration is per instance, so each presenter must reach onDestroy to be removed from
        // EventBus.
        EventBus.getDefault().register(EmsReportPresenter.this);

    }

    @Override
    public void initData() {
        EmsManager emsManager = new EmsManager();

        // A new EmsManager is created on each call, the Disposable is kept until onDestroy, and no
        // scheduler is set here.
        emsManager.getAllDailyData().subscribe(new Observer<List<EmsDailyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<EmsDailyBean> emsDailyBeans) {
                // An empty list changes nothing, so the items keep what they already show.
                if (emsDailyBeans.size() > 0) {
                    Timber.d("tubage:getAllDailyData dailyBeanList!" + emsDailyBeans.size());
                    for (EmsDailyBean b : emsDailyBeans) {
                        view.refreshItem(b);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view is not told about them.
                Timber.e("tubage:getAllDailyData error!" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(EmsReportPresenter.this);
        // After dispose, RxJava disposes any later addition at once, so a load started after this
        // point never delivers.
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportDailyEvent(EmsEventBusIds.ReportDailyEvent reportDailyEvent) {
        // Each event starts a full reload, and its subscription joins the same composite.
        initData();
    }
}
