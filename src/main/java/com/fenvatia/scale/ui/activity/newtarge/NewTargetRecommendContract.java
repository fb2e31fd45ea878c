package com.fenvatia.scale.ui.activity.newtarge;

import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRecommendBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupBean;
import com.fenvatia.scale.ui.activity.target.FoodGroupItem;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.Map;

/**
 * The older target recommendation page's contract (older-version contract, written from its callers
 * NewTargetRecommendFragment and NewTargetRecommendPresenter): a day's recommended sport and meals,
 * and the swap of a meal for another food group of its type, reported by the meal's position.
 */
public class NewTargetRecommendContract {

    interface NewTargetRecommendView {
        void showRecommend(NewTargetRecommendBean recommend, int day);

        void refreshfood(FoodGroupBean item, int position);

        void showLoading(boolean show);

        void changeSucc(int position);

        void changeFail(int position);
    }

    interface NewTargetRecommendPresenterContract extends IBasePresenter {
        void init();

        void loadRecommend(int type, float weight);

        void changeFood(int position);

        void setFoodItems(Map<Integer, FoodGroupItem> items);

        void clear();

        void detachView();
    }
}
