package com.fenvatia.scale.ui.activity.sportsdiet.mvp.contract;

/**
 * The older food recommendation screen's contract, written from its caller (it stands nowhere): the screen is its
 * callback and finds its views in bindViews.
 */
public interface RecommendContract {

    interface RecommendCallback {
        void bindViews();
    }
}
