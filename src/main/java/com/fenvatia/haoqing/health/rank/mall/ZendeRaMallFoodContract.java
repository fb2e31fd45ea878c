package com.fenvatia.haoqing.health.rank.mall;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;

/** The food card of the ranking's mall: the presenter loads one food by id and hands it to the view. */
public interface ZendeRaMallFoodContract {

    interface ZendeRaMallView {
        void showFoodDetail(@NonNull FoodDetailBean detailBean);
    }

    interface ZendeRaMallPresenter {
        void loadFoodDetail(int foodId);
    }
}
