/*
 * Pairs a view contract and a presenter contract for searching for a scale by mac. The view shows
 * loading, countdown text, toasts and a success or failure fragment, and it can schedule a delayed
 * restart of the search.
 */
package com.fenvatia.haoqing.scale.activity.searchnew;

import android.content.Context;

import app.settings2.SettingsChecker;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public interface SearchContract {
    interface SearchView {
        @NonNull
        Context getContext();

        void showFailFragment(@NonNull String mac);

        /**
         * Only the success case receives a device id and a name along with the mac.
         */
        void showSuccessFragment(long deviceId, @NonNull String name, @NonNull String mac);

        void closeLoading();

        void showLoading(@NonNull String mac);

        void showSearch();

        void delayStartSearch(long waitTime);

        void showToastStr(@NonNull String info);

        void refreshCounDownText(@NonNull String countdownTitle);
    }

    interface SearchPresenter extends BasePresenter2 {

        void init();

        void release();

        @NonNull
        SettingsChecker getViewModel();

        void onStop();
    }
}
