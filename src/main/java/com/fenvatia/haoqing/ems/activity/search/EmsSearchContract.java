/*
 * Declares the search screen's two sides: the presenter starts and stops BLE scans tagged with an
 * int type and also acts as a BleManager.ResponseListener, while the view receives found devices,
 * connection success, timeouts and disconnect messages.
 */
package com.fenvatia.haoqing.ems.activity.search;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import com.fenvatia.ble.bean.BleDevice;

public class EmsSearchContract {

    public interface Presenter extends BasePresenter2, BleManager.ResponseListener {
        void startScan(int type);
        void stopScan();
        void onDestory();
    }

    public interface View {
        FragmentActivity getActivity();
        Context getContext();

        void initConnect();
        void refreshData(BleDevice bean );
        //连接成功
        void showConnSuccess();
        //连接超时
        void showConnTimeout();
        void showDissConn();
        void showDissConnByDesc(String desc);

        void showScannerTimeout();
        void showToast(String s);
    }
}
