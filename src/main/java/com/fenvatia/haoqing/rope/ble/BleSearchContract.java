/*
 * Pairs the search presenter's commands with the callbacks the search screen implements, so each
 * side reaches the other only through these interfaces.
 */
package com.fenvatia.haoqing.rope.ble;

import android.app.Activity;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.ble.bean.BleDevice;

public class BleSearchContract {

    public interface Presenter extends BasePresenter2 {

        void clear();

        void init();

        void searchAgain();

        void connectDevice(BleDevice deviceInfo);

        void stopScan();
    }

    /**
     * Implemented by BleSearchActivity, whose getContext returns the activity itself.
     */
    public interface BleSearchView {

        void addDeviceToList(BleDevice deviceInfo);

        Activity getContext();

        boolean hasDeviceList();

        void showSearchNoDevice();

        void showConnectfail(BleDevice deviceInfo);

        void connectSucc();
    }
}
