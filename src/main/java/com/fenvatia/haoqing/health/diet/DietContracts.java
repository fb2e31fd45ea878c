/*
 * Groups two interfaces for the diet-adding screen. DietAddView, which extends BasePresenter2,
 * receives whole food lists, one day's foods and cart foods, plus single add, remove and update
 * calls. DietAddHost supplies the context, toasts, punch type, food type, cart view and cart
 * adapter, and is told about barcode lookups and punch success.
 */
package com.fenvatia.haoqing.health.diet;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.view.HealthCartView;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

/**
 * 描述：饮食添加页面接口
 */
public class DietContracts {

    /**
     * Any implementation must also meet BasePresenter2, since this interface extends it.
     */
    public interface DietAddView extends BasePresenter2 {
        void showFoodList(List<FoodAddBean> foodList, int status);

        void showDayFoods(CustomDate customDate, List<FoodAddBean> foodList);

        void removeFood(FoodAddBean bean);

        void addFood(FoodAddBean bean);

        void updateFood(FoodAddBean bean, int status);

        void clear();

        void showMessage(String message);

        void init();

        void showCartFoods(List<FoodAddBean> foodList);
    }

    public interface DietAddHost {
        void showToast(String tips);

        int getPunchType();

        Context getContext();

        FoodsTypeBean getFoodsTypeBean();

        void showFoodInfoByBarCode(final String code, final FoodBean info);

        HealthCartView getCartView();

        HealthDietCartListAdapter getCartListAdapter();

        void dietPunchSucc(FoodsTypeBean foodsType);
    }
}
