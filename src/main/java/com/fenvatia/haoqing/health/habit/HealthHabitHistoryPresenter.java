/*
 * Loads one habit card's punch history page by page and sends punch, repair and exit requests for
 * that card through a HealthModel, passing results back to the view. init() must run before any
 * other method, because it creates the model that every request uses. A successful punch or repair
 * posts EventBus events so other habit screens refresh, then asks the view to fetch the history
 * again. Page 1 drives the loading indicator, while every page ends the pull-to-refresh state.
 */
package com.fenvatia.haoqing.health.habit;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.bean.HabitCardHistoryBean;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HealthHabitHistoryPresenter implements HealthHabitHistoryContract.Presenter {


    /**
     * Null until init() assigns it.
     */
    private HealthModel habitRepository;

    private final HealthHabitHistoryContract.HealthHabitHistoryView view;




    public HealthHabitHistoryPresenter(HealthHabitHistoryContract.HealthHabitHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadHistory(CustomDate date, HabitCardBean bean, int page, int pageSize) {
        // The query sends the card's punch type and custom id, the page and page size, and the
        // date converted with toZeoDateUnix.
        habitRepository.getHabitHistory(bean.getPunchType(), bean.getCustomId(), page, pageSize, date.toZeoDateUnix()).subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardHistoryBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<HabitCardHistoryBean> response) {
                // An empty or missing result shows the no-more-data toast only for later pages; an
                // empty first page shows no toast.
                if (page > 1) {
                    if (response == null || response.getData() == null || response.getData().getRows().size() == 0) {
                        view.showToast(view.getContext().getResources().getString(R.string.no_moredata));
                    }
                }
                // Any non-null data reaches showUi, even when its rows are empty, so the view
                // decides how to show an empty list.
                if (response != null && response.getData() != null) {
                    view.showUi(response.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only page 1 turned the loading indicator on in onStart, so only page 1 turns it
                // off. The refresh control is reset on every page.
                if (page == 1) {
                    view.isShowLoading(false);
                }
                view.getRecycleView().onRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Error mirrors onComplete so the loading indicator and the pull state are reset
                // whether or not the request succeeds.
                super.onError(e);
                if (page == 1) {
                    view.isShowLoading(false);
                }
                view.getRecycleView().onRefreshComplete();
            }

            @Override
            protected void onStart() {
                super.onStart();
                if (page == 1) {
                    view.isShowLoading(true);
                }
            }
        });
    }

    @Override
    public void repairHabit(HabitCardBean bean, int addDate) {
        habitRepository.repairHabitCard(bean.getPunchType(), bean.getCustomId(), addDate).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
            @Override
            public void onNext(Boolean s) {
                // Nothing happens on false beyond the base observer's handling. On true, the
                // history list and other habit screens refresh, and HabitListEvent carries an
                // empty list.
                if (s) {
                    EventBus.getDefault().post(new HealthEvents.HabitRefreshEvent());
                    EventBus.getDefault().post(new HealthEvents.HabitListEvent(new ArrayList<HabitCardBean>()));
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
    public void punchHabit(HabitCardBean bean, int addDate) {
        habitRepository.punchHabitCard(bean.getPunchType(), bean.getCustomId(), addDate).subscribe(new SimpleDisposableObserver<HttpResponse<HabitCardBean>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<HabitCardBean> s) {
                super.onNext(s);

                // Any non-null data counts as a successful punch. Compared with repair, one more
                // event is posted, a web-view habit card refresh.
                if (s != null && s.getData() != null) {
                    view.afreshGetHistory();
                    EventBus.getDefault().post(new WebViewEventBusIds.HabitCardRefreshEvent());
                    EventBus.getDefault().post(new HealthEvents.HabitRefreshEvent());
                    EventBus.getDefault().post(new HealthEvents.HabitListEvent(new ArrayList<HabitCardBean>()));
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
    public void exitHabit(HabitCardBean bean) {
        habitRepository.exitHabitCard(bean.getPunchType(), bean.getCustomId()).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
            @Override
            public void onNext(Boolean s) {

                // Only a true result is reported to the view; false is ignored here.
                if (s) {
                    view.exitHabitSucc();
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
        // Creates the model used by every request above.
        habitRepository = new HealthModel();
    }

    @Override
    public void clear() {
    }
}
