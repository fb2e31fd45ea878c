/*
 * Declares two presenter and view pairs for recipe detail pages as nested interfaces with no
 * logic. RecipeDetailPresenter takes a stop click, a date, food syncs, menu status updates and a
 * latest-data request, and RecipeDetailView's callbacks carry loading state, share data, success
 * data and error messages. Presenter submits fast-diet choices, loads a recipe detail and shares a
 * recipe URL. View answers with loading state, the use-or-change outcome, detail data and share
 * data.
 */
package com.fenvatia.haoqing.health.recipe.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
        parameters = 1
)
public final class RecipeDetailContract {
    public static final int VERSION = 0;

    public interface RecipeDetailPresenter {
        void onStopRecipeClick();

        void setCurrDate(int date);

        /**
         * The date here is a String, while setCurrDate takes an int, so callers handle two date
         * forms.
         */
        void syncFood(@NotNull String date, @NotNull List<? extends FoodsRecommend> foods);

        void updateMenuStatus(int menuId, int status);

        void getLatest();
    }

    public interface RecipeDetailView {
        void showLoading(boolean isShow, boolean isTransparent);

        void shareParam(@NotNull HtmlShareInfoBean shareInfo);

        void syncFoodFailure(@NotNull String errorMsg);

        void getLatestSuccess(@Nullable RecipeDataBean recipeData);

        void syncFood();

        void showUsingDetailData(@NotNull RecipeDetailBean result);

        void stopRecipeFailure(@NotNull String errMsg);

        void stopRecipeSuccess();
    }

    /** The recommend/substitute recipe pages, as RecipeDetailPresenter drives them. */
    public interface View {
        /** hide true closes the loading dialog; the second flag is passed through to it. */
        void showLoading(boolean hide, boolean flag);

        void useOrChangeRecipe();

        void useOrChangeRecipeFailure(@NotNull String msg);

        /**
         * Both defaults do nothing, so an implementer may leave out detail and share handling.
         */
        default void showRecipeDetailData(@NotNull RecipeDetailBean detailBean) {
        }

        default void shareParam(@NotNull HtmlShareInfoBean shareInfo) {
        }

        @Nullable
        RecipeBean getUsingRecipeData();

        @NotNull
        String enterMode();
    }

    public interface Presenter {
        /**
         * fastDietDays is passed as a String beside the int totalDays.
         */
        void submitFastDiet(int fastingId, int type, boolean isChange, int changeType, int totalDays, @NotNull String fastDietDays);

        void loadRecipeDetail(int recipeId, int recipeType);

        void shareRecipe(@NotNull String recipeUrl);
    }
}
