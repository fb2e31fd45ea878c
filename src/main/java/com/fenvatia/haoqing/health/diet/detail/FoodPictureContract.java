package com.fenvatia.haoqing.health.diet.detail;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import annotations2.k;
import annotations2.l_2;

@StabilityInferred(parameters = 1)
public final class FoodPictureContract {
    public static final int $stable = 0;

    /**
     * View side: shows the detail UI and the info for the picture currently selected.
     */
    public interface FoodPictureView {
        @k
        Context getContext();

        void showFoodDetailUI(@k FoodDetailBean data);

        void showFoodPictureInfo(@l_2 FoodPictureInfoBean data);
    }

    public interface FoodPicturePresenter extends BasePresenter2 {
        void showPictureAt(int index);
    }
}
