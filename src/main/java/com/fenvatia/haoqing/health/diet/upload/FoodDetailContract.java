/*
 * Declares two interfaces for a food detail screen: a callback with one no-argument notification,
 * and a view that supplies a non-null nutrition list and detail bean and can close itself.
 */
package com.fenvatia.haoqing.health.diet.upload;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.diet.detail.FoodNutritionBean;

import java.util.List;

import androidx.annotation.NonNull;

public interface FoodDetailContract {
    public interface FoodDetailCallback {
        void onDetailNotified();
    }

    public interface FoodDetailView {
        @NonNull
        List<FoodNutritionBean> getNutritionList();

        @NonNull
        FoodDetailBean getFoodDetailBean();

        void finish();
    }
}
