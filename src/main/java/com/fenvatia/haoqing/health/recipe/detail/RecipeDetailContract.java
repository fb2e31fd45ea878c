package com.fenvatia.haoqing.health.recipe.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;

import java.util.List;

import annotations2.k;
import annotations2.l_2;

/**
 * Groups the presenter and view interfaces of the recipe detail screen and holds no state.
 */
@StabilityInferred(
        parameters = 1
)
public final class RecipeDetailContract {
    public static final int VERSION = 0;

    public interface RecipeDetailPresenter {
        void onStopRecipeClick();

        void setCurrDate(int date);

        /**
         * The date is a string here, while setCurrDate takes an int.
         */
        void syncFood(@k String date, @k List<? extends FoodsRecommend> foods);

        void updateMenuStatus(int menuId, int status);

        void getLatest();
    }

    public interface RecipeDetailView {
        void showLoading(boolean isShow, boolean isTransparent);

        void shareParam(@k HtmlShareInfoBean shareInfo);

        void syncFoodFailure(@k String errorMsg);

        /**
         * recipeData may be null, so implementations must handle having no latest recipe.
         */
        void getLatestSuccess(@l_2 RecipeDataBean recipeData);

        void syncFood();

        void showUsingDetailData(@k RecipeDetailBean result);

        void stopRecipeFailure(@k String errMsg);

        void stopRecipeSuccess();
    }
}
