/*
 * Keeps the cart of exercises for the add screen and submits it. The cart has no state of its own:
 * each add, update or remove reads the adapter's list through the view, changes it in place, sets
 * it back and recomputes the item count and calorie total for the cart view. submitCart sends the
 * list with the model created in init, so init must run first. On a response with data it posts a
 * punch change event, hands the data to the view and logs each exercise.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FoodEvents;

public class HealthSportAddPresenter implements SportAddContract.SportAddPresenter {

  /**
   * Created in init rather than the constructor; null until init is called.
   */
  private HealthModel model;

  SportAddContract.SportAddView view;

  public HealthSportAddPresenter(SportAddContract.SportAddView view) {
    this.view = view;
  }

  @Override
  public void init() {
    model = new HealthModel();
  }

  @Override
  public void clear() {

  }

  @Override
  public void addToCart(SportAddBean sportAddBean) {
    // The same list object is changed and then set back on the adapter.
    List<SportAddBean> list = view.getCartListAdapter().getCartList();
    list.add(sportAddBean);
    view.getCartListAdapter().setCartList(list);
    // The total is recomputed from every item; for example, items of 120 and 80 calories give
    // setCartSummary(2, 200).
    int totalCalory = 0;
    for (SportAddBean sportAddBean1 : list) {
      totalCalory += sportAddBean1.getCalory();
    }
    view.getCartView().setCartSummary(list.size(), totalCalory);
  }

  @Override
  public void submitCart(CustomDate customDate, final List<SportAddBean> list) {
    // The second argument is passed as 0, and the date is converted with toZeoDateUnix before
    // sending.
    model.addSportPunch(list, 0, customDate.toZeoDateUnix())
        .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<List<HealthHomeBean.ExercisesTypeBean>>>(
            view.getContext()) {
          @Override
          public void onNext(HttpResponse<List<HealthHomeBean.ExercisesTypeBean>> response) {
            // A null response or null data does nothing here: the screen stays open and no event
            // is posted.
            if (response != null && response.getData() != null) {
              // The change event is posted before the view finishes; each non-null item is then
              // logged with its exercise name and calories.
              EventBus.getDefault().post(new FoodEvents.PunchChangeEvent());
              view.sportPunchSucc(response.getData());

              for (SportAddBean sport : list) {
                if (sport != null){
                  SensorsTracker.getInstance().trackSportPunch(sport.getExercise().getName(), sport.getCalory() + "");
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
  public void removeFromCart(SportAddBean sportAddBean, int position) {
    List<SportAddBean> list = view.getCartListAdapter().getCartList();
    // Removal is by position, so position must match the adapter's current order.
    list.remove(position);
    view.getCartListAdapter().setCartList(list);
    int totalCalory = 0;
    for (SportAddBean sportAddBean1 : list) {
      totalCalory += sportAddBean1.getCalory();
    }
    view.getCartView().setCartSummary(list.size(), totalCalory);
    // An emptied cart also collapses the open cart list.
    if (list.size() == 0){
      view.getCartView().collapseList();
    }
  }

  @Override
  public void updateCartItem(SportAddBean sportAddBean, int position) {
    List<SportAddBean> list = view.getCartListAdapter().getCartList();
    // Replaces rather than inserts, so the count stays the same while the total follows the edited
    // calories.
    list.set(position, sportAddBean);
    view.getCartListAdapter().setCartList(list);
    int totalCalory = 0;
    for (SportAddBean sportAddBean1 : list) {
      totalCalory += sportAddBean1.getCalory();
    }
    view.getCartView().setCartSummary(list.size(), totalCalory);
  }
}
