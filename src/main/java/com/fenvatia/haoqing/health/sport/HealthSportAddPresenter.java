/*
 * Edits a sports cart held in the view's list adapter and submits it through HealthModel. Each
 * cart edit reads the adapter's list, changes it in place, sets it back and recomputes the entry
 * count and calorie total shown by the cart view. submitSports posts the entries for the given
 * date; on a response with data it posts a DietPunchEvent, passes the data to the view and records
 * one tracker event per non-null sport. The model is null until init is called, so init must come
 * before any submit.
 */
package com.fenvatia.haoqing.health.sport;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.export.HealthEvents;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthSportAddPresenter implements HealthSportAddContract.Presenter {
    HealthSportAddContract.HealthSportAddView      view;
    private HealthModel                            model;

    public HealthSportAddPresenter(HealthSportAddContract.HealthSportAddView view) {
        this.view = view;
    }

    @Override
    public void submitSports(CustomDate targetDate, List<SportAddBean> sports) {
        model.postSports(sports, 0, targetDate.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> listHttpResponse) {
                // A null response or one without data ends here silently: no event, no view
                // callback and no tracking.
                if (listHttpResponse == null || listHttpResponse.getData() == null) {
                    return;
                }
                EventBus.getDefault().post(new HealthEvents.DietPunchEvent());
                view.sportPunchSucc(listHttpResponse.getData());

                // Tracking runs after the view callback and skips null entries; the calorie value
                // is sent as a string, e.g. 120 becomes "120".
                for (SportAddBean sport : sports) {
                    if (sport != null) {
                        SensorsTracker.getInstance().trackSportPunch(sport.getExercise().getName(), "" + (sport.getCalory()));
                    }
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
        model = new HealthModel();
    }

    @Override
    public void removeItem(SportAddBean item, int index) {
        // The list is changed in place and then set again so the adapter refreshes; index must be
        // from 0 to size-1 or remove throws IndexOutOfBoundsException.
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        items.remove(index);
        view.getCartListAdapter().setItems(items);
        // The total is summed afresh over every remaining item, e.g. entries of 120 and 80 give
        // 200, shown with a count of 2.
        int totalCalory = 0;
        for( SportAddBean it : items) {
            totalCalory += it.getCalory();
        }
        view.getCartView().setSummary(items.size(), totalCalory);
        // Of the three edits, only removal can shrink the cart, so only here is the empty state
        // shown.
        if (items.size() == 0) {
            view.getCartView().showEmpty();
        }
    }

    @Override
    public void addItem(SportAddBean item) {
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        items.add(item);
        view.getCartListAdapter().setItems(items);
        int totalCalory = 0;
        for( SportAddBean it : items) {
            totalCalory += it.getCalory();
        }
        view.getCartView().setSummary(items.size(), totalCalory);
    }

    @Override
    public void clear() {
    }

    @Override
    public void updateItem(SportAddBean item, int index) {
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        // set replaces the entry at an existing index without changing the count, so the summary
        // count stays the same and only the calorie total can change.
        items.set(index, item);
        view.getCartListAdapter().setItems(items);
        int totalCalory = 0;
        for( SportAddBean it : items) {
            totalCalory += it.getCalory();
        }
        view.getCartView().setSummary(items.size(), totalCalory);
    }

}
