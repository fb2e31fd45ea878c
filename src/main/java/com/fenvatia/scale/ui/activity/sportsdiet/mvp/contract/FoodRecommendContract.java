package com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract;

import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;

import java.util.List;

/**
 * The older food recommendation tab's contract, written from its callers (it stands nowhere): the tab finds its
 * views, takes a page of dishes (and whether more can be pulled) and shows or hides its spinner.
 */
public interface FoodRecommendContract {

    interface FoodRecommendView {
        void bindViews();

        void onLoadListData(List<FoodRecommendBean> data, boolean canPull);

        void loadingViewState(boolean show);
    }
}
