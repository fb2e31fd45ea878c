/*
 * Declares the view and presenter interfaces for a sport-adding screen, where SportAddBean entries
 * are collected in a cart and submitted for a date. The presenter loads, adds, updates by
 * position, clears and removes entries. removeSport also takes an int fromSource. The view exposes
 * the cart widget and adapter and receives sportPunchSucc with a list of exercise type beans.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.content.Context;

import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class HealthSportAddContract {

    public interface HealthSportAddView extends BaseView {
        HealthCartView getCartView();

        HealthSportCartAdapter getCartListAdapter();

        void sportPunchSucc(List<HealthHomeBean.ExercisesTypeBean> exercisesTypeBeans);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {
        void loadCart();

        void addSport(SportAddBean sportAddBean);

        void updateSport(SportAddBean sportAddBean, int position);

        void submitSports(CustomDate currentDate, List<SportAddBean> sportAddBeanList);

        void clearSports();

        void removeSport(SportAddBean sportAddBean, int fromSource);
    }
}
