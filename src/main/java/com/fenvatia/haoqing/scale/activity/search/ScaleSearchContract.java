/*
 * Defines the two sides of the scale search and bind screen. The view calls the presenter to scan,
 * connect, bind and send Wi‑Fi settings. The presenter calls back the view to switch between the
 * search, weighing, bind result and Wi‑Fi stages.
 */
package com.fenvatia.haoqing.scale.activity.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.ArrayList;

import com.fenvatia.ble.bean.BleDevice;

public interface ScaleSearchContract {

    interface ScaleSearchView {


        Context getContext();

        void showLoading(String msg);

        void closeLoading();

        void showFullUser(String name, ArrayList<Integer> usedIdxList);

        void showSearch();

        void showWeighting(float weight);

        void showWeighTips();

        void showWeighingFinish();

        void showBindFail(String msg);

        void showCheckUserDialog(ScaleSearchActivity.CheckUserListener listener);

        void showBindSuccess(long userId, BleDevice bleDeviceInfo);

        void showSetWifiPasswordSuccess(long userId, @NonNull BleDevice bleDeviceInfo);

        void showSetWifiPasswordFail(String msg);

        /**
         * The flag is passed through unchanged to the Wi‑Fi dialog's refreshWifiList.
         */
        void refreshWifiList(ArrayList<WifiBasicInfo> wifiBasicInfoList, boolean b);

        void showToast(String msg);
    }

    interface ScaleSearchPresenterApi extends BasePresenter2 {

        void checkWeight(BleDevice bleDeviceInfo);

        void init();

        void connectDevice(String code);

        void release();

        void startScan();

        /**
         * Called from the Wi‑Fi dialog with the entered password and the type the dialog reports.
         */
        void sendWifiConfig(long userId, BleDevice device, String password, int wifiType);

        void bindDevice(BleDevice device);
    }

}
