/*
 * Declares the view and presenter pair for a target recommendation screen. The presenter loads and
 * saves recommendations and targets, selects a food group column and takes a map of food groups
 * keyed by integer. The view answers with refreshes of recommendations and food, a loading toggle,
 * and per-position success or failure callbacks.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupItem;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.Map;

public class NewTargetRecommendContract {

    interface NewTargetRecommendView extends BaseView {

        void refreshRecommendView(NewTargetRecommendBean recommendBean,int position);

        //刷新推荐食物
        void refreshfood(FoodGroupBean foodGroupBean,int position);

        void showLodding(boolean isShow);

        void changeSucc(int position);

        void changeFail(int position);

        public Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void loadData();

        void loadRecommend();

        void saveRecommend();

        void saveTarget(int weight, float fat);

        void selectGroup(int column);

        void setFoodGroups(Map<Integer,FoodGroupItem> foodGroups);
    }
}
