/*
 * Pairs the presenter and view interfaces for adding sports. The presenter edits a cart of
 * SportAddBean entries and submits it for a date, while the view exposes the cart list adapter and
 * cart view the presenter writes to and receives the result list after a successful submit.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class HealthSportAddContract {
    public interface	Presenter extends IBasePresenter {
        void		submitSports(CustomDate targetDate, List<SportAddBean> sportsCart);
        void		removeItem(SportAddBean item, int index);
        void		addItem(SportAddBean item);
        void		clear();
        void		updateItem(SportAddBean item, int index);
        /**
         * In HealthSportAddPresenter this creates the model, so it must run before submitSports.
         */
        void 		init();
    }

    public interface HealthSportAddView {
        void        sportPunchSucc(List<HealthHomeBean.ExercisesTypeBean> dataTypes);
        HealthSportCartListAdapter  getCartListAdapter();
        HealthCartView              getCartView();
        Context getContext();
    }
}
