/*
 * Loads one week of EMS data at a time and pages between weeks. init fixes the current-week key
 * and the earliest allowed week from the view's minimum creation time, then requests the current
 * week. onLast and onNext move the requested key seven days and request again; each request first
 * disposes the previous one. A successful response updates the button states, pushes the data to
 * the view and records the shown week, and an error rolls the requested key back to it.
 */
package com.fenvatia.haoqing.ems.activity.report.detail;

import observer.HttpObserver;

import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.ems.net.EmsWeekBean;

import logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

import app.date.DateUtils2;
import app.ui.ViewUtils;

public class EmsReportDetailPresenter implements EmsReportDetailContract.Presenter {

    private static final String TAG = "EmsReportDetailPresenter";
    private final EmsReportDetailContract.View view;
    /**
     * The earliest and the current week keys bound paging: currWeekDateUnix is the week requested,
     * and shownWeekDateUnix is the last week displayed.
     */
    private int minWeekDateUnix;
    private int nowWeekDateUnix;

    private int currWeekDateUnix;

    private int shownWeekDateUnix;

    private Disposable weekDisposable;

    public EmsReportDetailPresenter(EmsReportDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        nowWeekDateUnix = DateUtils2.getSecondsOfDay(new Date());

        currWeekDateUnix = nowWeekDateUnix;
        shownWeekDateUnix = nowWeekDateUnix;

        // A minimum of 0 means there is no bean, so the earliest week equals now and Last starts
        // disabled.
        if (view.getMinCreatTime() == 0) {
            minWeekDateUnix = nowWeekDateUnix;
        } else {
            minWeekDateUnix = DateUtils2.getSecondsOfDay(new Date(view.getMinCreatTime() * 1000L));
        }



        getData();
    }

    @Override
    public void onLast() {
        currWeekDateUnix = DateUtils2.subtractDaysFromSeconds(7,currWeekDateUnix);

        getData();
    }

    @Override
    public void onNext() {
        currWeekDateUnix = DateUtils2.plusDaysSeconds(7, currWeekDateUnix);

        getData();
    }

    private void getData() {
        EmsManager emsManager = new EmsManager();
        // Disposing the pending request means a slow earlier week cannot arrive after the user has
        // paged on.
        ViewUtils.dispose(weekDisposable);

        emsManager.getWeekDailyData(3, view.getType(), currWeekDateUnix).subscribe(new HttpObserver<EmsWeekBean>() {
            @Override
            public void onError(Throwable e) {
                // On error, a log line is written. The views keep the previous week's data
                // and button states, and currWeekDateUnix returns to the shown week.
                Logger.error("emsdebug:getAllDailyData error!" + e.getMessage());
                currWeekDateUnix = shownWeekDateUnix;
            }

            @Override
            public void onSubscribe(Disposable d) {
                weekDisposable = d;

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(EmsWeekBean bean) {
                if (bean != null) {
                    Logger.info("emsdebug:getWeekDailyData ok!" + bean);
                    // Next is enabled while the requested week is before now, and Last while it is
                    // after the minimum. On the first load the requested week equals now, so Next
                    // is off.
                    view.nextEnable(currWeekDateUnix < nowWeekDateUnix);
                    view.lastEnable(currWeekDateUnix > minWeekDateUnix);
                    view.recycleData(bean, currWeekDateUnix);
                    // The shown week is recorded only on success, which lets onError restore the
                    // last week actually on screen.
                    shownWeekDateUnix = currWeekDateUnix;
                } else {
                    Logger.info("emsdebug:getWeekDailyData nulllllllll!");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Stops delivery of any pending week so that callbacks do not reach a destroyed view.
        ViewUtils.dispose(weekDisposable);

    }


    /**
     * Keeps today's date at 00:00:00, then moves to the Monday of the current week as the default
     * locale's Calendar defines the week.
     */
    public static Date getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }
}
