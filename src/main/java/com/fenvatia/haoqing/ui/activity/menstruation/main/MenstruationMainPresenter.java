/*
 * Connects the main period screen to the shared MenstruationCalendarManager and to network
 * repositories. Record and calendar calls delegate to the manager with a callback that pushes the
 * new month list and a change type to the view. Network loads use RxJava observers; the recommend
 * and note observers are kept in fields so a repeat call or clear disposes the one still pending.
 * init registers with EventBus and resets the manager, and clear disposes, drops the view and
 * unregisters; every callback checks mView, so results arriving after clear are ignored.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main;

import observer.HttpObserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import advertisement.AdvertisementModel;

import app.logging.FileLogger;
import app.menstrual.MenstruationCalendarManager;
import app.menstrual.MenstruationRepository;
import app.api.CourseApi;
import app.locator.RecordLocator;
import app.locator.SportTextUtils;
import app.ui.state.StateHolders;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import flags.AppFlags;

public class MenstruationMainPresenter implements MenstruationMainContract.Presenter {
    /**
     * Set to null by clear, which is why each callback tests it before use.
     */
    public MenstruationMainContract.View2 mView;
    /**
     * Kept so the next loadRecommendInfo, or clear, can cancel a request still in flight.
     */
    public SimpleDisposableObserver<HttpResponse<MenstruationRecommendBean>> recommendObserver;
    public SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>> noteObserver;

    public MenstruationMainPresenter(MenstruationMainContract.View2 mView) {
        this.mView = mView;
    }

    @Override
    public void refreshCalendar() {
        MenstruationCalendarManager.getInstance().loadRecords(monthList -> {
            if (mView != null) {
                // The cast assumes the manager hands back a list of MenstruationMonthBean.
                mView.syncCalender((List<MenstruationMonthBean>) monthList);
            }
        });
    }

    @Override
    public void loadCalendar(int year, int month) {
        // Despite its name, this adds a record for the given year and month, then reports change
        // type 1.
        MenstruationCalendarManager.getInstance().addRecord(year, month, monthList -> {
            if (mView != null) {
                mView.syncCalender((List<MenstruationMonthBean>) monthList);
                mView.onMenstrulChange(1);
            }
        });
    }

    @Override
    public MenstrualSetBean getMenstrualSet() {
        return MenstruationCalendarManager.getInstance().getSetBean();
    }

    @Override
    public List<MenstruationRecord> getRecords() {
        return MenstruationCalendarManager.getInstance().getRecords();
    }

    //删除记录
    @Override
    public void deleteRecord(MenstruationRecord recordBean) {
        // Marks the record unsynced and stamps updateTime in seconds (milliseconds divided by
        // 1000) before the manager deletes it.
        recordBean.setIsSync(0);
        recordBean.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        FileLogger.debug("jordan ", " delectRecord = " + recordBean.toString());
        MenstruationCalendarManager.getInstance().deleteRecord(recordBean, monthList -> {
            if (mView != null) {
                mView.syncCalender((List<MenstruationMonthBean>) monthList);
                mView.onMenstrulChange(3);
            }
        });
    }

    @Override
    public void updateRecord(MenstruationRecord recordBean) {
        FileLogger.debug("jordan ", " updateRecord = " + recordBean.toString());
        // Only the update time changes here; unlike delete, the sync flag is left as it is.
        recordBean.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        MenstruationCalendarManager.getInstance().updateRecord(recordBean, monthList -> {
            if (mView != null) {
                mView.syncCalender((List<MenstruationMonthBean>) monthList);
                mView.onMenstrulChange(2);
            }
        });
    }

    @Override
    public void loadRecommendInfo() {
        // Cancel the previous recommendation request so an older reply cannot overwrite a newer
        // one.
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }

        // The first value of the body stats array is sent as the weight.
        float weight = SportTextUtils.getBodyStats(BaseApplication.mContext)[0];

        // These stay 0 when today's cycle has no period cells, and the request is made with zeros.
        int startTimestamp = 0;
        int endTimestamp = 0;
        int nextStartTimestamp = 0;
        CustomDate today = new CustomDate();
        List<MenstruationMonthBean.CellState> menstrualCellList = MenstruationCalendarManager.getInstance().getCycleBean(today).getMenstrualCellList();
        if (menstrualCellList != null && !menstrualCellList.isEmpty()) {
            // The first period cell of today's cycle supplies the start, the length and the cycle
            // length.
            MenstruationMonthBean.CellState cellState = menstrualCellList.get(0);
            startTimestamp = cellState.getCustomDate().toZeoDateUnix();
            // Example: periodDays 5 gives start plus 4 × 86,400 = 345,600 seconds, and cycleDays
            // 28 gives a next start of start plus 2,419,200 seconds.
            endTimestamp = (cellState.getPeriodDays() - 1) * 24 * 60 * 60 + startTimestamp;
            nextStartTimestamp = cellState.getCycleDays() * 24 * 60 * 60 + startTimestamp;
        }
        FileLogger.error("jordan", " startTimestamp = " + startTimestamp + " endTimestamp = " + endTimestamp + " nextStartTimestamp = " + nextStartTimestamp);
        recommendObserver = new SimpleDisposableObserver<HttpResponse<MenstruationRecommendBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<MenstruationRecommendBean> response) {
                super.onNext(response);
                // A failed response leaves the current recommendation on screen.
                if (response.checkIsAskSuccess(false)) {
                    if (mView != null) {
                        mView.showRecommendInfo(response.getData());
                    }
                }
            }
        };

        MenstruationRepository repository = new MenstruationRepository();
        // Subscribes through the stored observer so that loadRecommendInfo or clear can dispose
        // it.
        repository.getMenstrualRecommend(weight, startTimestamp, endTimestamp, nextStartTimestamp)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(recommendObserver);
    }

    @Override
    public void loadRecommendProduct() {

        // This observer is not kept in a field, so clear cannot dispose it; only the mView check
        // stops a late reply.
        AdvertisementModel advertisementModel = new AdvertisementModel();
        advertisementModel.getAdvertisement(AdPosition.MENSTRUAL)
                .subscribe(new SimpleDisposableObserver<HttpResponse<AdvertisementBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<AdvertisementBean> response) {
                        super.onNext(response);
                        if (response.checkIsAskSuccess(false)) {
                            if (mView != null) {
                                mView.showRecommendProduct(response.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadSleepMeditation() {
        // When the flag is off, no request is made and the view is never called.
        if (!AppFlags.sleepMeditationEnabled) {
            return;
        }
        // Loads the "white_noises" dictionary entry, whose "value" string holds a JSON array of
        // meditation items.
        RecordLocator.resolve(CourseApi.DEFAULT).getCommonDictList("white_noises")
                .subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        if (response.checkIsAskSuccess(false)) {
                            JSONObject data = response.getData();
                            // If "value" is missing, nothing is shown.
                            if (data.containsKey("value")) {
                                List<MenstruationSleepMeditationBean> beanList = JSON.parseArray(data.getString("value"), MenstruationSleepMeditationBean.class);
                                if (mView != null) {
                                    mView.showSleepMeditation(beanList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void loadMenstruationNote(int noteId) {
        // Dispose the previous note request so only the latest noteId's result reaches the view.
        if (noteObserver != null && !noteObserver.isDisposed()) {
            noteObserver.dispose();
        }
        noteObserver = new SimpleDisposableObserver<HttpResponse<MenstruationNoteBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<MenstruationNoteBean> response) {
                super.onNext(response);
                // A failed response shows no note, as a day without one does.
                if (mView != null) {
                    mView.refreshMenstruationNote(response.checkIsAskSuccess(false) ? response.getData() : null);
                }
            }
        };

        MenstruationRepository repository = new MenstruationRepository();
        repository.getMenstrualFeelingNoteDelayed(noteId, 200L).subscribe(noteObserver);
    }

    @Override
    public void clear() {
        // Order matters: pending requests are disposed first, then the view is dropped, then
        // EventBus stops delivering events.
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }
        if (noteObserver != null && !noteObserver.isDisposed()) {
            noteObserver.dispose();
        }
        mView = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {

        // The guard matters because EventBus throws when a subscriber registers twice, and init
        // may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resets the shared manager so it does not carry state from an earlier screen.
        MenstruationCalendarManager.getInstance().reset();
        FileLogger.debug("jordan ", " menstrualSetBean = " + MenstruationCalendarManager.getInstance().getSetBean().toString());

    }

    /**
     * Any IntValueState event triggers a full reload; the event's content is not read, and the
     * view gets change type 2, as after an update.
     */
    @Subscribe
    public void menstrueSetChangeEvent(StateHolders.IntValueState event) {
        MenstruationCalendarManager.getInstance().reload(monthList -> {
            if (mView != null) {
                mView.syncCalender((List<MenstruationMonthBean>) monthList);
                mView.onMenstrulChange(2);
            }
        });
    }


}
