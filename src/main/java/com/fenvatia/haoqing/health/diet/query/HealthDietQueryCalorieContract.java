/*
 * Declares the two sides of the diet calorie query flow: the presenter looks up foods by bar code,
 * submits meal punches, loads a day's home data and picks a meal type from the clock. It reports
 * every result back through the view's callbacks.
 */
package com.fenvatia.haoqing.health.diet.query;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.List;

public class HealthDietQueryCalorieContract {

    public interface HealthDietQueryCalorieView {
        Context getContext();

        void showLoading(boolean isShow);

        void showPunchHomeData(HealthHomeBean homeData);

        void showToast(String content);

        void showFoodInfoByBarCode(String barCode, FoodBean food);

        void dietPunchSucc(FoodsTypeBean foodsTypeBean);

    }

    public interface Presenter extends IBasePresenter {
        void queryFoodByBarCode(String code);

        /**
         * When sourceBean has the same punch type as typeCurrent, the implementation merges its
         * stored foods into the submission and reuses its id.
         */
        void submitDietPunch(CustomDate currentCustomDate, List<FoodAddBean> beans, FoodsTypeBean sourceBean, int typeCurrent);

        //获取首页数据
        void loadHomeData(CustomDate customDate);

        void clear();

        void init();

        /**
         * 根据当前时间获取近的餐次
         */
        int getCurrentMealType();
    }
}
