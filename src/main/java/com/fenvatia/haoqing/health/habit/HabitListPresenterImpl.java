/*
 * Implements the habit-history presenter on top of HealthRepository. Each request method sends one
 * call and, on success, calls back into the view and, for the punch changes, posts event-bus
 * events. init has to run first because it creates habitApi, which every request method
 * dereferences. Both punch-changing methods end by asking the view to reload its history.
 */
package com.fenvatia.haoqing.health.habit;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;

public class HabitListPresenterImpl implements HabitContract.HabitListPresenter {

    /**
     * Supplies the Context for each observer and receives every result; it is fixed for the
     * presenter's lifetime.
     */
    private final HabitContract.HabitListView view;
    /**
     * Null until init.
     */
    private HealthRepository habitApi;

    public HabitListPresenterImpl(HabitContract.HabitListView view) {
        this.view = view;
    }


    @Override
    public void exitHabit(HabitCardBean habit) {
        habitApi.exitHabitCard(habit.getPunchType(), habit.getCustomId())
                .subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                    @Override
                    public void onNext(Boolean success) {
                    // Only a true response reaches the view; false or an error leaves the view
                    // untouched.
                    if(success) view.exitHabitSucc();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void repairPunchCard(HabitCardBean habit, int day) {

        // Sends cancelHabitCardPunch for the given day. On a true response it posts
        // PunchChangeEvent and a HabitCardListHolder built from an empty list, then asks the view
        // to reload its history.
        habitApi.cancelHabitCardPunch(habit.getPunchType(), habit.getCustomId(), day)
                .subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                    @Override
                    public void onNext(Boolean success) {
                        if(success){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.PunchChangeEvent());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(new ArrayList<>()));
                            view.afreshGetHistory();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void clear() {

    }

    @Override
    public void removePunchRecord(HabitCardBean habit, int day) {
        // Sends habitCardPunch2 for the given day. Success here means non-null response data, not
        // a boolean flag.
        habitApi.habitCardPunch2(habit.getPunchType(), habit.getCustomId(), day)
                .subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HabitCardBean> habitCardHistoryBeanHttpResponse) {
                        super.onNext(habitCardHistoryBeanHttpResponse);
                        if(habitCardHistoryBeanHttpResponse != null && habitCardHistoryBeanHttpResponse.getData() !=null){

                            // Here the reload request comes before the events are posted, the
                            // reverse of the order in repairPunchCard.
                            view.afreshGetHistory();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WebViewEventBusIds.PunchSuccessEvent());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.PunchChangeEvent());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.HabitCardListHolder(new ArrayList<>()));
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void init() {
        habitApi = new HealthRepository();
    }

    @Override
    public void loadHistory(CustomDate customDate, HabitCardBean habit, int page, int pageSize) {
        // The day is passed as customDate.toZeoDateUnix(), together with the habit's punch type
        // and custom id.
        habitApi.getHabitCardHistory2(habit.getPunchType(), habit.getCustomId(), page, pageSize, customDate.toZeoDateUnix())
                .subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardHistoryBean>>(view.getContext()) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only page 1 drives the full-screen loading state; later pages rely on
                        // the pull-to-refresh footer.
                        if(page == 1){
                            view.isShowLoading(true);
                        }

                    }

                    @Override
                    public void onNext(HttpResponse<HabitCardHistoryBean> habitHistoryBean) {
                        // The no-more-data toast is only for page 2 onward, when the response, its
                        // data or its rows are empty. Page 1 with no rows shows no toast.
                        if(page>1 && (habitHistoryBean ==null||habitHistoryBean.getData() ==null||habitHistoryBean.getData().getRows().size() ==0)) {
                            view.showToast(view.getContext().getResources().getString(R.string.no_moredata));
                        }
                        // Any non-null data reaches showUi, including a page with zero rows.
                        if(habitHistoryBean != null && habitHistoryBean.getData() !=null){
                        view.showUi(habitHistoryBean.getData());
                    }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(page == 1){
                            view.isShowLoading(false);
                        }
                        // onComplete and onError both stop the pull-to-refresh indicator,
                        // whichever way the request ends.
                        view.getRecycleView().onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(page == 1){
                            view.isShowLoading(false);
                        }
                        view.getRecycleView().onRefreshComplete();
                    }
                });


    }
}
