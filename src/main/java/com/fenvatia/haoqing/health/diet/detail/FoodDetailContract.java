/*
 * Declares the contract for the food detail screen. Its view supplies its context, the detail
 * bean, the food name, the nutrition list and the calorie value, and can show a posting warning or
 * a result dialog for a food id; its presenter adds refreshDetail to BasePresenter2.
 */
package com.fenvatia.haoqing.health.diet.detail;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class FoodDetailContract {
    public static final int $stable = 0;

    public interface FoodDetailView {
        @NotNull
        Context getContext();

        @NotNull
        FoodDetailBean getFoodDetailBean();

        @NotNull
        String getFoodName();

        @NotNull
        List<FoodNutritionBean> getNutritionList();

        int getFoodCalorie();

        void showPostWaring(@NotNull String str);

        void showResultDialog(int food_id);
    }

    public interface FoodDetailPresenter extends BasePresenter2 {
        void refreshDetail();
    }
}
