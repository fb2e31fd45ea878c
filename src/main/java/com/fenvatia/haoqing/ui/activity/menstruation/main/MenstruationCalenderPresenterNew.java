/*
 * Mediates between the calendar view and its data sources. Calendar loads and record edits go
 * through the MenstruationManager singleton, whose callbacks hand month lists back to the view
 * through the sync helpers. Recommendations, the note, the ad and sleep-meditation items come from
 * network observables and reach the view on success. init must run first to register on the
 * default EventBus and load stored data, and clear unregisters and disposes the pending
 * recommendation and note requests. Those two requests keep their latest observer in a field, so a
 * repeat call cancels the earlier one.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.locator.SportTextUtils;
import com.fenvatia.haoqing.export.HttpApiExtKt;
import com.fenvatia.haoqing.export.http.HttpApi;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementService;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationManager;
import com.fenvatia.haoqing.ui.activity.menstruation.MenstruationRepository;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import config.AppConfig;

import unnamed.EventMessages;

import logging.Logger;

public class MenstruationCalenderPresenterNew implements MenstruationCalenderContractNew.Presenter {

    private MenstruationCalenderContractNew.MenstruationCalenderView view;
    /**
     * Holds the latest recommendation subscription; loadRecommendInfo and clear dispose it if it
     * is still active.
     */
    private SimpleDisposableObserver<HttpResponse<MenstruationRecommendBean>> recommendObserver;
    private SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>> noteObserver;

    public MenstruationCalenderPresenterNew(MenstruationCalenderContractNew.MenstruationCalenderView view) {
        this.view = view;
    }


    /**
     * These helpers differ only in the change type sent after syncCalender: 1 for add, 3 for
     * delete, and 2 for query and update. syncCalender2 sends no type. Each does nothing when view
     * is null.
     */
    private void syncCalenderNotifyAdd(List<MenstruationMonthBean> menstruationMonthBeans) {
        if (view != null) {
            view.syncCalender(menstruationMonthBeans);
            view.onMenstrulChange(1);
        }
    }

    private void syncCalenderNotifyDelete(List<MenstruationMonthBean> menstruationMonthBeans) {
        if (view != null) {
            view.syncCalender(menstruationMonthBeans);
            view.onMenstrulChange(3);
        }
    }

    private void syncCalenderNotifyQuery(List<MenstruationMonthBean> menstruationMonthBeans) {
        if (view != null) {
            view.syncCalender(menstruationMonthBeans);
            view.onMenstrulChange(2);
        }
    }

    private void syncCalender2(List<MenstruationMonthBean> menstruationMonthBeans) {
        if (view != null) {
            view.syncCalender(menstruationMonthBeans);
        }
    }

    private void syncCalenderNotifyUpdate(List<MenstruationMonthBean> menstruationMonthBeans) {
        if (view != null) {
            view.syncCalender(menstruationMonthBeans);
            view.onMenstrulChange(2);
        }
    }


    @Override
    public MenstrualSetBean getMenstrualSet() {
        return MenstruationManager.getInstance().getMenstrualSet();
    }

    @Override
    public void loadCalenderByRange(int startUnix, int endUnix) {
        // The manager's callback delivers the month list, which is reported to the view as an add
        // (type 1).
        MenstruationManager.getInstance().loadCalenderByRange(startUnix, endUnix, data -> {
            syncCalenderNotifyAdd(data);
        });
    }

    @Override
    public void deleteRecord(MenstruationRecord record) {
        // The sync flag is set to 0 and the update time stamped in Unix seconds before the record
        // goes to the manager. For example, 12345678 ms becomes 12345.
        record.setIsSync(0);
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        Logger.d("wenny ", " delectRecord = " + record.toString());
        MenstruationManager.getInstance().deleteRecord(record, data -> {
            syncCalenderNotifyDelete(data);
        });
    }

    @Override
    public void loadRecommendInfo() {
        // Cancels an earlier recommendation request that is still running, so only the newest
        // result can reach the view.
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }
        // Only the first value of the returned array is sent with the request.
        float[] bmrAB = SportTextUtils.getBodyStats(BaseApplication.mContext);
        CustomDate today = new CustomDate();
        List<MenstruationMonthBean.CellState> list = MenstruationManager.getInstance().getMonthBean(today).getMenstrualCellList();
        int startMenstTime = 0;
        int endMenstrualTime = 0;
        int nextStartMensTime = 0;
        // The first period cell of today's month sets all three times. With no cells, all three
        // stay 0 and are still sent.
        if (list != null && !list.isEmpty()) {
            MenstruationMonthBean.CellState cellItem;
            cellItem = list.get(0);
            startMenstTime = cellItem.getCustomDate().toZeoDateUnix();
            // Period and cycle lengths are in days, converted at 86400 seconds per day. A 5-day
            // period ends 4 days (345600 s) after its start, and a 28-day cycle puts the next
            // start 2419200 s later.
            endMenstrualTime = startMenstTime + (cellItem.getPeriodDays() - 1) * 86400;
            nextStartMensTime = startMenstTime + cellItem.getCycleDays() * 86400;
        }
        Logger.e("wenny", " startTimestamp = " + startMenstTime + " endTimestamp = " + endMenstrualTime + " nextStartTimestamp = " + nextStartMensTime);
        recommendObserver = new SimpleDisposableObserver<HttpResponse<MenstruationRecommendBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<MenstruationRecommendBean> menstruationRecommendBeanHttpResponse) {
                super.onNext(menstruationRecommendBeanHttpResponse);
                // Only a successful response updates the view; any other response is dropped after
                // the base class's onNext has run.
                if (menstruationRecommendBeanHttpResponse.checkIsAskSuccess(false)) {
                    if (view != null) {
                        view.showRecommendInfo(menstruationRecommendBeanHttpResponse.getData());
                    }
                }
            }
        };
        // debounce holds each emission for 200 ms and drops it if another one arrives within that
        // window.
        new MenstruationRepository()
                .loadRecommend(bmrAB[0], startMenstTime, endMenstrualTime, nextStartMensTime)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(recommendObserver);

    }

    @Override
    public void loadRecommendProduct() {
        AdvertisementService advertisementService = new AdvertisementService();
        // A new service and observer are created on each call. This subscription is not kept in a
        // field, so clear does not cancel it.
        advertisementService.loadAd(AdPosition.MENSTRUAL).subscribe(new SimpleDisposableObserver<HttpResponse<AdvertisementBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<AdvertisementBean> advertisementBeanHttpResponse) {
                super.onNext(advertisementBeanHttpResponse);
                if (advertisementBeanHttpResponse.checkIsAskSuccess(false)) {
                    if (view != null) {
                        view.showRecommendProduct(advertisementBeanHttpResponse.getData());
                    }
                }
            }
        });
    }

    @Override
    public void loadAllCalenderData() {
        // Unlike the other loads, this sync sends no change type.
        MenstruationManager.getInstance().loadAllCalenderData(data -> syncCalender2(data));
    }

    @Override
    public void clear() {
        // The registration check lets clear be called again, or without a prior init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }
        if (noteObserver != null && !noteObserver.isDisposed()) {
            noteObserver.dispose();
        }
    }

    @Override
    public void loadSleepMeditation() {
        // Returns without any request when the AppConfig flag is off.
        if (!AppConfig.enabled) {
            return;
        }
        // Requests the dictionary entry named white_noises. Errors, completion and the
        // subscription handle are all ignored.
        HttpApiExtKt.getInstance(HttpApi.instance).getCommonDictList("white_noises")
                .subscribe(new Observer<HttpResponse<JSONObject>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        if (response.checkIsAskSuccess(false)) {
                            JSONObject data = response.getData();
                            // The value field holds a JSON array string that is parsed into
                            // meditation items; a response without that key changes nothing.
                            if (data.containsKey("value")) {
                                List<MenstruationSleepMeditationBean> sleepMeditationList = JSON.parseArray(data.getString("value"), MenstruationSleepMeditationBean.class);
                                view.showSleepMeditation(sleepMeditationList);
                            }
                        }
                    }
                });
    }


    @Override
    public void init() {
        // The guard keeps a second init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MenstruationManager.getInstance().loadData();
        Logger.d("wenny ", " menstrualSetBean = " + (MenstruationManager.getInstance().getMenstrualSet()).toString());
    }

    @Override
    public void loadMenstruationNote(int protectTag) {
        // As with the recommendation, a newer note request cancels the previous one.
        if (noteObserver != null && !noteObserver.isDisposed()) {
            noteObserver.dispose();
        }
        noteObserver = new SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<MenstruationNoteBean> menstruationNoteBeanHttpResponse) {
                super.onNext(menstruationNoteBeanHttpResponse);
                // A failed response shows no note, as a day without one does.
                view.refreshMenstruationNote(menstruationNoteBeanHttpResponse.checkIsAskSuccess(false) ? menstruationNoteBeanHttpResponse.getData() : null);
            }
        };
        new MenstruationRepository()
                .loadMenstruationNote(protectTag, 200)
                .subscribe(noteObserver);
    }

    @Override
    public List<MenstruationRecord> getRecords() {
        return MenstruationManager.getInstance().getRecords();
    }

    /**
     * Receives events only while registered, from init until clear. A settings change re-queries
     * the records and reports the result as type 2.
     */
    @Subscribe
    public void menstrueSetChangeEvent(EventMessages.MenstrueSetChangeEvent event) {
        MenstruationManager.getInstance().queryRecords(data -> syncCalenderNotifyQuery(data));
    }

    @Override
    public void updateRecord(MenstruationRecord record) {
        Logger.d("wenny ", " updateRecord = " + record.toString());
        // Only the update time is stamped here. Unlike deleteRecord, the sync flag is left as the
        // caller set it.
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        MenstruationManager.getInstance().updateRecord(record, data -> {
            syncCalenderNotifyUpdate(data);
        });
    }
}
