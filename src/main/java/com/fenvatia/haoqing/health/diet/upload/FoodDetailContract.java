package com.fenvatia.haoqing.health.diet.upload;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean;

import java.util.List;

import annotations2.NonNull2;

public interface FoodDetailContract {
    public interface FoodDetailCallback {
        void onDetailNotified();
    }

    /**
     * Both getters are annotated non-null, so presenters can read them without null checks.
     */
    public interface FoodDetailView {
        @NonNull2
        List<FoodNutritionBean> getNutritionList();

        @NonNull2
        FoodDetailBean getFoodDetailBean();

        void finish();
    }
}
