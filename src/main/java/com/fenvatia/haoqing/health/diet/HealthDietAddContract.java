/*
 * Defines the contract between the add-diet screen and its presenter. The view side gives access
 * to the cart widgets and cart list adapter, the current punch type and meal record, and result
 * callbacks. The presenter side covers cart edits, submitting or punching a list of foods, and
 * barcode lookup.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class HealthDietAddContract {
    /**
     * Implemented by the screen; the presenter reads and writes the cart through
     * getCartListAdapter and getCartView.
     */
    public interface HealthDietAddView {

        HealthCartView getCartView();

        HealthDietCartListAdapter getCartListAdapter();

        void showFoodInfoByBarCode(String code, FoodBean foodBean);

        Context getContext();

        int getPunchType();

        HealthHomeBean.FoodsTypeBean getFoodsTypeBean();

        /**
         * Receives the meal record the server returns after a successful punch.
         */
        void dietPunchSucc(HealthHomeBean.FoodsTypeBean data);

        void showToast(String msg);

    }

    /**
     * init has to run before any call that needs the repository.
     */
    public interface Presenter extends IBasePresenter {

        void init();

        void addToCart(FoodAddBean food);

        void updateCartItem(FoodAddBean food, int pos);

        void removeFromCart(FoodAddBean food);

        void addAllToCart(List<FoodAddBean> foods);

        void submitFoodList(List<FoodAddBean> items, int foodsTypeId);

        /**
         * Records the given foods for the day given by exerciseDate, possibly merged into an
         * existing record of the same meal.
         */
        void punchDiet(CustomDate exerciseDate, List<FoodAddBean> foodAddBeanList);

        void searchByBarCode(String barCode);

        void clear();
    }
}
