package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;

import java.util.List;

import annotations2.k;
import annotations2.l_2;

/**
 * Groups the presenter and view interfaces of the recipe screen. The class holds no state of its
 * own.
 */
public final class RecipeContract {
    public interface RecipePresenter{
        void release();
        void initData();
    }
    public interface RecipeView{
        /**
         * The list is the only argument allowed to be null here. isLoadMore is passed along with
         * it to tell the two calls apart.
         */
        void showPlanList(@l_2 List<? extends SpecialPlanBean> list, boolean isLoadMore);
        /**
         * 显示无更多数据
         */
        void showNoMoreMsg();

        /**
         * toast show
         */
        void showToastStr(@k String str);

        //显示详情
        void showTrainDetail(@l_2 TrainDetailBean bean);

        //显示详情与分享信息
        void showDetailWithShare(@k TrainDetailBean dataBean, @k HtmlShareBean htmlShareBean);

    }
}
