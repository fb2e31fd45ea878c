package com.fenvatia.scale.dralerex.setting;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

/**
 * The older rope V2 settings page's contract (written from its callers, RopeV2SettingActivity and
 * RopeV2SettingPresenter): the presenter reads, sets and cancels the daily target; the view shows
 * loading, messages and the refreshed target. The live page's contract of this name
 * (haoqing.dralerex.setting) serves another presenter.
 */
public interface RopeV2SettingContract {

    interface View {
        Context getContext();

        void showLoading();

        void dismissLoading();

        void showToast(String msg);

        void refreshData();
    }

    interface Presenter extends BasePresenter2 {
        void getDailyTarget2();

        void uploadDailyTarget2(RopeV2Enums.TrainMode trainMode, int targetVal, int time);

        void cancelDailyTarget2();
    }
}
