/*
 * Splits the device search screen into view and presenter: the presenter drives scanning and
 * connecting, and reports back only through ViewContract.
 */
package com.fenvatia.haoqing.device.ui.search;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.ble.bean.BleDevice;

public interface DeviceSearchContract {

    interface ViewContract {

        void showToast(String message);

        void showLoading();

        void closeLoading();

        /**
         * The view calls this itself to restart a search; the presenter only calls searchDevices.
         */
        void startSearch();

        void onSearchSuccess(BleDevice deviceInfo);
        void onSearchFinish();
        void onSearchFail();

        void onConnectSuccess(String mac, String name);
        void onConnectFail();

        Context getContext();

        /**
         * Activity.finish satisfies this in the activity.
         */
        void finish();
    }

    interface PresenterContract extends BasePresenter2 {

        void searchDevices(long groupId);

        void connectDevice(BleDevice deviceInfo);

        void release();
    }
}
