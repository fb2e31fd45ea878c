package com.fenvatia.scale.ui.activity.sportsdiet.mvp.presenter;

import com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract.FoodRecommendContract;

/**
 * The older food recommendation tab's presenter, written from its callers (it stands nowhere): it would load a
 * meal type's dishes (0 breakfast … 3 snack) in the sort order asked ("asc"/"desc" by calories), page by page.
 * The sources give this list no request (no action id, no URL; only a dish's details have one, 614) and the
 * program has no list of the same dishes, so every load reports no dishes and no further page to the tab, and
 * clear has no loaded pages to drop.
 */
public class FoodRecommendPresenter {

    private final FoodRecommendContract.FoodRecommendView view;

    public FoodRecommendPresenter(FoodRecommendContract.FoodRecommendView view, int type) {
        this.view = view;
    }

    public void loadData(String orderType) {
        view.onLoadListData(null, false);
    }

    public void loadMore() {
        view.onLoadListData(null, false);
    }

    public void clear() {
    }
}
