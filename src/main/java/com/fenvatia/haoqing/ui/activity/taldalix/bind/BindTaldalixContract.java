/*
 * Declares the two sides of the binding screen. BindView lists the states, dialogs, scan results
 * and readings the presenter can push to the screen. BindPresenter lists the actions the screen
 * asks the presenter for.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.ble.bean.BleDevice;

public class BindTaldalixContract {

    public interface BindView  {
        void showBindFailText(String error);
        void showBindSucc();

        void restartBindView();

        boolean hasDeviceList();

        // 扫描到设备
        void addDeviceToList(BleDevice device);

        void showConnectTimeoutDialog();

        void showStartBind();

        void showConnected();

        void showConnFail133Dialog();

        void showScanTimeoutDialog();

        FragmentActivity getActivity();

        Context getContext();

        /**
         * An Activity implementing this interface meets this method with its own isFinishing.
         */
        boolean isFinishing();

        void postPressureData(double pressure);
    }

    public interface BindPresenter extends BasePresenter2 {

        void initBind();

        void completeBind();

        /**
         * deviceInfo may be null. The screen passes null after a connect timeout and the last
         * picked device on refresh or retry.
         */
        void scanDevices(BleDevice deviceInfo);

        void selectDevice(BleDevice device);

        void stopBind();

        void onDestroy();
    }
}
