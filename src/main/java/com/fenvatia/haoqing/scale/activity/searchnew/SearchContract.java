package com.fenvatia.haoqing.scale.activity.searchnew;

import android.content.Context;

import app.settings2.SettingsChecker;

import annotations2.NonNull2;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * Contract between the device search screen and its presenter. Search results are reported to the
 * view with the mac string of the device.
 */
public interface SearchContract {
    interface SearchView {
        @NonNull2
        Context getContext();

        void showFailFragment(@NonNull2 String mac);

        void showSuccessFragment(long deviceId, @NonNull2 String name, @NonNull2 String mac);

        void closeLoading();

        void showLoading(@NonNull2 String mac);

        void showSearch();

        /**
         * The unit of waitTime is not fixed by this interface.
         */
        void delayStartSearch(long waitTime);

        void showToastStr(@NonNull2 String info);

        void refreshCounDownText(@NonNull2 String countdownTitle);
    }

    interface SearchPresenter extends BasePresenter2 {

        void init();

        void release();

        /**
         * Must return a non-null SettingsChecker.
         */
        @NonNull2
        SettingsChecker getViewModel();

        void onStop();
    }
}
