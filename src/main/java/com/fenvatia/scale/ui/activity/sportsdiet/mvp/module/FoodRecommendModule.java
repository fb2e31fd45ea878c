package com.fenvatia.scale.ui.activity.sportsdiet.mvp.module;

import com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract.FoodRecommendContract;
import com.fenvatia.scale.ui.activity.sportsdiet.mvp.presenter.FoodRecommendPresenter;

/**
 * The older food recommendation tab's DI module, written from its callers (it stands nowhere): it gives the tab's
 * presenter for the tab's view and meal type.
 */
public class FoodRecommendModule {

    private final FoodRecommendContract.FoodRecommendView view;
    private final int type;

    public FoodRecommendModule(FoodRecommendContract.FoodRecommendView view, int type) {
        this.view = view;
        this.type = type;
    }

    public FoodRecommendPresenter providePresenter() {
        return new FoodRecommendPresenter(view, type);
    }
}
