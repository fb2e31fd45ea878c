/*
 * Drives the add-sport screen: it submits the chosen sports as a punch for a date and keeps the
 * cart in step with the view's adapter. init must run before submitPunch, since it creates the
 * HealthRepository that submitPunch uses. Each cart change takes the adapter's item list, changes
 * it in place, gives it back through setItems, then sums every item's calories so the cart badge
 * shows the count and total.
 */
package com.fenvatia.haoqing.health.sport;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

import analytics2.SensorsTracker;
import app.health4.ResultHolders;

public class SportAddPresenter implements SportAddContract.Presenter {
    public HealthRepository model;
    public SportAddContract.View2 view;

    public SportAddPresenter(SportAddContract.View2 view) {
        this.view = view;
    }

    @Override
    public void init() {
        this.model = new HealthRepository();
    }

    @Override
    public void submitPunch(CustomDate customDate, List<SportAddBean> datas) {
        // The date is sent as customDate.toZeoDateUnix() together with the items and a fixed 0L;
        // errors are passed on to the base observer through the super calls.
        model.saveSportPunch2(datas, 0L, customDate.toZeoDateUnix()).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(view.getContext()) {
            @Override
            public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> listHttpResponse) {
                // Only a response with data counts as success: it posts SportPunchEvent, passes
                // the returned exercise types to the view, then records each non-null item's name
                // and calories with SensorsTracker.
                if (null != listHttpResponse && null != listHttpResponse.getData()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ResultHolders.SportPunchEvent());
                    view.sportPunchSucc(listHttpResponse.getData());


                    for (SportAddBean item : datas) {
                        if (item != null) {
                            SensorsTracker.getInstance().trackRecordSport(item.getExercise().getName(), item.getCalory() + "");
                        }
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
    public void addToCart(SportAddBean item) {
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        items.add(item);
        view.getCartListAdapter().setItems(items);

        // Example: items of 120 and 80 calories give a badge of 2 items and 200.
        int calories = 0;
        for (SportAddBean addBean : items) {
            calories += addBean.getCalory();
        }
        view.getCartView().updateBadge(items.size(), calories);
    }

    @Override
    public void clear() {
    }

    @Override
    public void removeFromCart(SportAddBean item, int position) {
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        // Removes by position; once the cart is empty its list is also collapsed.
        items.remove(position);
        view.getCartListAdapter().setItems(items);

        int calories = 0;
        for (SportAddBean addBean : items) {
            calories += addBean.getCalory();
        }
        view.getCartView().updateBadge(items.size(), calories);

        if (items.size() == 0) {
            view.getCartView().collapseList();
        }

    }

    @Override
    public void updateInCart(SportAddBean item, int position) {
        List<SportAddBean> items = view.getCartListAdapter().getItems();
        // The edited item replaces the one at position, leaving the count unchanged and changing
        // only the calorie total.
        items.set(position, item);
        view.getCartListAdapter().setItems(items);
        int calories = 0;
        for (SportAddBean addBean : items) {
            calories += addBean.getCalory();
        }
        view.getCartView().updateBadge(items.size(), calories);
    }
}
