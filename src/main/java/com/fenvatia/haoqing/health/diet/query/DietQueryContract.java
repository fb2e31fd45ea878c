/*
 * Pairs the presenter and view interfaces of the calorie query screen. The presenter takes bar
 * code lookups, home data loading, punch submission and meal type queries. It answers through the
 * view callbacks, which in this package are implemented by HealthDietQueryCalorieActivity.
 */
package com.fenvatia.haoqing.health.diet.query;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class DietQueryContract {
    public interface Presenter extends BasePresenter2 {
        void searchByBarCode(String serialNo); //饮食 条形码搜索 获取食物详情信息

        void loadHomeData(CustomDate selectDate);

        void submitPunch(CustomDate selectDate, List<FoodAddBean> foodAddBeanList, FoodsTypeBean foodTypeBean, int mealTypePost);

        void clear();

        /**
         * In DietQueryPresenter this creates the repository, so it has to run before any request
         * method.
         */
        void init();

        int getMealType();
    }

    public interface View2 {

        void showLoading(boolean isShow);

        void showFoodInfoByBarCode(String serialNo, FoodBean foodBean); //饮食 条形码搜索 获取食物详情信息

        Context getContext();

        void dietPunchSucc(FoodsTypeBean foodTypeBean);

        void showPunchHomeData(HealthHomeBean healthHomeBean);

        void showToast(String msg);
    }
}
