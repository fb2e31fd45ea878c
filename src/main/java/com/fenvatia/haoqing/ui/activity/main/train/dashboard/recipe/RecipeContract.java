/*
 * Pairs the presenter and view interfaces for the dashboard's recipe part: the presenter loads
 * with initData and lets go with release, and the view receives plan lists, details and messages.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecipeContract {
    public interface RecipePresenter{
        void release();
        void initData();
    }
    public interface RecipeView{
        /**
         * The list may be null; isLoadMore tells the view whether this page adds to what it shows
         * or replaces it.
         */
        void showPlanList(@Nullable List<? extends SpecialPlanBean> list, boolean isLoadMore);
        /**
         * 显示无更多数据
         */
        void showNoMoreMsg();

        /**
         * toast show
         */
        void showToastStr(@NotNull String str);

        //显示详情
        void showTrainDetail(@Nullable TrainDetailBean bean);

        //显示详情与分享信息
        void showDetailWithShare(@NotNull TrainDetailBean dataBean, @NotNull HtmlShareBean htmlShareBean);

    }
}
