/*
 * Declares the contract between the sport-adding screen and its presenter: the view supplies its
 * context, cart widget and cart list adapter and receives the exercise types returned after a
 * punch, while the presenter submits a dated punch and edits the cart by item and position.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class SportAddContract {
    public interface View2 {
        void sportPunchSucc(List<HealthHomeBean.ExercisesTypeBean> bean);
        HealthCartView getCartView();
        Context getContext();
        HealthSportCartListAdapter getCartListAdapter();

    }

    public interface Presenter extends BasePresenter2 {

        void init();

        void submitPunch(CustomDate customDate, List<SportAddBean> datas);

        void addToCart(SportAddBean item);

        void clear();

        void removeFromCart(SportAddBean item, int position);

        void updateInCart(SportAddBean item, int position);
    }

}
