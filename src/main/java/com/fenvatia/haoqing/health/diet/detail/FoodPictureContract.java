/*
 * Declares the contract for the food picture screen. Its presenter extends BasePresenter2 and can
 * be asked to show the picture at an index, while its view renders a full FoodDetailBean or
 * picture info that may be null.
 */
package com.fenvatia.haoqing.health.diet.detail;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.FoodDetailBean;
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class FoodPictureContract {
    public static final int $stable = 0;

    public interface FoodPictureView {
        @NotNull
        Context getContext();

        void showFoodDetailUI(@NotNull FoodDetailBean data);

        void showFoodPictureInfo(@Nullable FoodPictureInfoBean data);
    }

    public interface FoodPicturePresenter extends BasePresenter2 {
        void showPictureAt(int index);
    }
}
