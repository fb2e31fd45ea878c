/*
 * Drives the menstrual calendar screen by sending record and settings operations to the
 * MenstruationDataManager singleton and passing the resulting month list back to the view. Each
 * operation ends in one of the sync helpers, which push the months to the view and report the
 * trigger: 1 after a load, 2 after an update or a settings change, 3 after a delete, and no
 * trigger for a plain refresh. Recommendation, advertisement and sleep-meditation requests are
 * sent over the network, and their subscriptions are kept in fields so that a repeat request or
 * clear can cancel them. init registers this object on the default EventBus, so settings changes
 * posted elsewhere reload the calendar until clear unregisters it.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.ResponseObserver;
import logging.AppLogger;
import com.fenvatia.haoqing.export.DeviceMetrics;
import com.fenvatia.haoqing.export.HttpApiExtKt;
import com.fenvatia.haoqing.export.api.ApiHolder;
import com.fenvatia.haoqing.export.config.ConfigFlags;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementRequest;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenstruationCalenderPresenterNew implements MenstruationCalenderContractNew.Presenter{

    /**
     * View层代理
     */
    private MenstruationCalenderContractNew.MenstruationCalenderView view;


    /**
     * Kept so that a new loadRecommendInfo call and clear can dispose a request that is still
     * pending.
     */
    private ResponseObserver<HttpResponse<MenstruationRecommendBean>> recommendObserver;

    /**
     * Kept for the same reason as the recommendation observer, for the advertisement request.
     */
    private ResponseObserver<HttpResponse<AdvertisementBean>> advertisementObserver;

    /**
     * Captured in onSubscribe, because the anonymous Observer offers no other handle for clear to
     * cancel.
     */
    private Disposable sleepMeditationDisposable;




    public MenstruationCalenderPresenterNew( MenstruationCalenderContractNew.MenstruationCalenderView view) {
        this.view = view;
    }

    /**
     * 同步日历数据
     *
     * @param cutomCells
     */
    private void syncCalendar(List<MenstruationMonthBean> cutomCells) {
        // The null check lets data-manager callbacks arrive after the view reference is gone
        // without throwing.
        if (view != null) {
            view.syncCalender(cutomCells);
        }
    }


    /**
     * 同步日历数据
     *
     * @param cutomCells
     */
    private void syncCalendarAfterUpdate(List<MenstruationMonthBean> cutomCells) {
        if (view != null) {
            view.syncCalender(cutomCells);
            view.onMenstrulChange( 2);
        }
    }



    /**
     * 同步日历数据
     *
     * @param cutomCells
     */
    private void syncCalendarAfterLoad(List<MenstruationMonthBean> cutomCells) {
        if (view != null) {
            view.syncCalender(cutomCells);
            view.onMenstrulChange( 1);
        }
    }

    /**
     * 同步日历数据
     *
     * @param cutomCells
     */
    private void syncCalendarAfterDelete(List<MenstruationMonthBean> cutomCells) {
        if (view != null) {
            view.syncCalender(cutomCells);
            view.onMenstrulChange( 3);
        }
    }



    /**
     * 同步日历数据
     *
     * @param cutomCells
     */
    private void syncCalendarAfterSetChange(List<MenstruationMonthBean> cutomCells) {
        if (view != null) {
            view.syncCalender(cutomCells);
            view.onMenstrulChange( 2);
        }
    }

    /**
     * 获取月经设置
     *
     * @return
     */
    @Override
    public MenstrualSetBean getMenstrualSet() {
        // Reads from the data manager, so it reflects whatever init or a later reload loaded.
        return MenstruationDataManager.getInstance().getMenstrualSet();
    }



    @Override
    public void loadMonthData(int startTime, int endTime) {
        // The data manager calls syncCalendarAfterLoad with the month list, which tells the view
        // the change came from a load (type 1).
        MenstruationDataManager.getInstance().loadMonthData(startTime, endTime, this::syncCalendarAfterLoad);
    }







    /**
     * 删除记录
     * @param menstruationRecord
     */
    @Override
    public void deleteRecord(MenstruationRecord menstruationRecord) {
        // Marks the record as not yet synced and stamps it with the current time in whole seconds
        // before the data manager deletes it; the view then gets type 3.
        menstruationRecord.setIsSync(0);
        menstruationRecord.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        AppLogger.debug("wenny ", " delectRecord = " + menstruationRecord.toString());
        MenstruationDataManager.getInstance().deleteRecord(menstruationRecord, this::syncCalendarAfterDelete);
    }







    @Override
    public void loadRecommendInfo() {
        // Cancels any earlier recommendation request so that only the latest response reaches the
        // view.
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }
        float[] deviceInfo = DeviceMetrics.get(BaseApplication.mContext);


        // All three timestamps stay 0 when the current month has no menstrual cells, and they are
        // sent as 0.
        int startTimestamp = 0;
        int  endTimestamp = 0;
        int nextStartTimestamp = 0;


        // Only the first menstrual cell of the current month is used for the request.
        List<MenstruationMonthBean.CellState> stateList = MenstruationDataManager.getInstance().getMonthBean(new CustomDate()).getMenstrualCellList();
        if (stateList != null && !stateList.isEmpty()) {
            MenstruationMonthBean.CellState mainState = stateList.get(0);
             startTimestamp = mainState.getCustomDate().toZeoDateUnix();
             // Unix seconds. For example, with a start of T, 5 period days and a 28-day cycle: end
             // = T + 4*86400 = T + 345600, and next start = T + 28*86400 = T + 2419200.
             endTimestamp = startTimestamp+ (mainState.getPeriodDays() - 1) * 24 * 3600;
             nextStartTimestamp = startTimestamp + mainState.getCycleDays() * 24 * 3600;
        }


        AppLogger.error("wenny"," startTimestamp = " +startTimestamp + " endTimestamp = " + endTimestamp +" nextStartTimestamp = " + nextStartTimestamp);

        recommendObserver =   new ResponseObserver<HttpResponse<MenstruationRecommendBean>>(BaseApplication.mContext){
            @Override
            public void onNext(HttpResponse<MenstruationRecommendBean> httpResponse) {
                super.onNext(httpResponse);
                // A failed check leaves the view untouched; checkIsAskSuccess is passed false.
                if (httpResponse.checkIsAskSuccess(false)) {

                    if (view != null) {
                        view.showRecommendInfo(httpResponse.getData());
                    }

                }

            }

        };
        MenstruationRequest request = new MenstruationRequest();
        Observable<HttpResponse<MenstruationRecommendBean>> advertisementObservable = request.getRecommendInfo(deviceInfo[0],startTimestamp,endTimestamp,nextStartTimestamp);
        // debounce holds each emission until 200 ms pass with no newer one, then delivers it to
        // the stored observer.
        advertisementObservable.debounce(200, TimeUnit.MILLISECONDS).subscribe(recommendObserver);



    }

    @Override
    public void loadAdvertisement() {
        AdvertisementRequest advertisementRequest = new AdvertisementRequest();
        Observable<HttpResponse<AdvertisementBean>> advertisementObservable = advertisementRequest.getAdvertisement(AdPosition.MENSTRUAL);
        // Disposes the earlier advertisement observer before the new one replaces it in the field.
        if (advertisementObserver != null && !advertisementObserver.isDisposed()) {
            advertisementObserver.dispose();
        }
        advertisementObserver = new ResponseObserver<HttpResponse<AdvertisementBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse<AdvertisementBean> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.checkIsAskSuccess(false)) {
                    if (view != null) {
                        view.showRecommendProduct(httpResponse.getData());
                    }
                }
            }
        };
        advertisementObservable.subscribe(advertisementObserver);






    }


    @Override
    public void refreshCalendar() {
        // Pushes the refreshed months without calling onMenstrulChange, unlike the other sync
        // paths.
        MenstruationDataManager.getInstance().refreshCalendar(monthBeans->{
            syncCalendar(monthBeans);
        });
    }


    @Override
    public void loadSleepMeditation() {
        // With the flag off, no request is made and the view never receives sleep-meditation data.
        if (!ConfigFlags.featureEnabled) {
            return;
        }

        // Fetches the common dictionary entry named "white_noises".
        HttpApiExtKt.getAppApi(ApiHolder.INSTANCE)
                .getCommonDictList("white_noises")
                .subscribe(new Observer<HttpResponse<JSONObject>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        sleepMeditationDisposable = d;
                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> httRrsponse) {
                        if (httRrsponse.checkIsAskSuccess(false)) {
                            JSONObject jsonObject = httRrsponse.getData();
                            // The data is used only when it has a "value" key, whose string
                            // content is parsed as a JSON array of beans.
                            if (jsonObject.containsKey("value")) {
                                List<MenstruationSleepMeditationBean> infos = JSON.parseArray(jsonObject.getString("value"), MenstruationSleepMeditationBean.class);
                                view.showSleepMeditation(infos);
                            }
                        }
                    }

                    // Errors and completion produce no change in the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public List<MenstruationMonthBean> getMonthBeans() {

        return MenstruationDataManager.getInstance().getMonthBeans();

    }

    @Override
    public void clear() {
        // The registration check keeps a second clear call, or a clear without init, from
        // unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (recommendObserver != null && !recommendObserver.isDisposed()) {
            recommendObserver.dispose();
        }
        if (advertisementObserver != null && !advertisementObserver.isDisposed()) {
            advertisementObserver.dispose();
        }
        if (sleepMeditationDisposable != null && !sleepMeditationDisposable.isDisposed()) {
            sleepMeditationDisposable.dispose();
        }
    }

    @Override
    public void init() {

        // The guard stops a repeated init from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Initializes the data manager before getMenstrualSet is read for the log line that
        // follows.
        MenstruationDataManager.getInstance().init();

        AppLogger.debug("wenny ", " menstrualSetBean = " + MenstruationDataManager.getInstance().getMenstrualSet().toString());
    }

    /**
     * 获取月经记录
     */
    @Override
    public List<MenstruationRecord> getRecords() {
        return MenstruationDataManager.getInstance().getRecords();
    }


    /**
     * Received while init has registered this presenter, for example after the guide screen posts
     * a SetChangeEvent; it reloads the calendar and reports type 2.
     */
    @Subscribe
    public void menstrueSetChangeEvent(MenstruationEvents.SetChangeEvent event) {

       MenstruationDataManager.getInstance().reloadCalendar(this::syncCalendarAfterSetChange);

    }




    @Override
    public void updateRecord(MenstruationRecord record) {
        AppLogger.debug("wenny ", " updateRecord = " + record.toString());
        // Only the update time is stamped here (in seconds); unlike deleteRecord, the sync flag is
        // left as it is.
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        MenstruationDataManager.getInstance().updateRecord(record, this::syncCalendarAfterUpdate);
    }
}
