/*
 * Declares the presenter and view interfaces for a diet-adding screen, where foods are kept in a
 * cart and then submitted for a date. The Presenter edits that cart by adding, updating by
 * position, removing one or many foods, or clearing it. The view gives the presenter its cart
 * widget, cart adapter, punch type and food-type bean, and dietPunchSucc passes a FoodsTypeBean
 * back to the view.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.content.Context;

import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class HealthDietAddContract {
    public interface Presenter extends IBasePresenter{
        void start();

        void submitFoods(CustomDate date, List<FoodAddBean> foodAddBeans);

        void addFood(FoodAddBean foodAddBean);

        /**
         * The position argument lets the presenter replace a cart entry in place rather than look
         * it up.
         */
        void updateFood(FoodAddBean foodAddBean, int position);

        void removeFood(FoodAddBean foodAddBean);

        void clearCart();

        void removeFoods(List<FoodAddBean> beanList);
    }

    public interface HealthDietAddView extends BaseView{
        HealthCartView getCartView();
        Context getContext();
        HealthDietCartAdapter getCartListAdapter();
        int getPunchType();
        HealthHomeBean.FoodsTypeBean getFoodsTypeBean();

        void dietPunchSucc(HealthHomeBean.FoodsTypeBean foodsTypeBean);
    }
}
