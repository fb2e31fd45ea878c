package com.fenvatia.scale.dralerex.bind.main;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * The older rope V2 bind screen's contract (written from its callers, RopeV2BindActivity and
 * RopeV2BindPresenter): the presenter turns the pages' back/forward events into the view's page
 * moves.
 */
public interface RopeV2BindContract {

    interface View2 {
        Context getContext();

        void gotoBackPage();

        void gotoBackPageByIndex(int index);

        void gotoNextPage();

        void gotoNextPageByIndex(int index);

        void showLoading();

        void hideLoading();

        void showMsg(String msg);

        void toMainActivity();
    }

    interface Presenter extends BasePresenter2 {
        void onDestroy();
    }
}
