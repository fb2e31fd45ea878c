/*
 * Declares the contract between a device-binding screen and its presenter. The presenter exposes
 * scan, connect, bind, stop, cancel and reconnect actions on a BleDevice. The view reports back
 * through show callbacks for each stage and failure, accepts scanned devices into its list, and
 * exposes its activity, context and finishing state for the presenter to use.
 */
package com.fenvatia.scale.ui.activity.taldalix.bind;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

public class BindTaldalixContract {

    interface BindTaldalixView extends BaseView {
        boolean isFinishing();
        FragmentActivity getActivity();
        Context getContext();
        boolean hasDeviceList();
        void addDeviceToList(BleDevice bleDevice);

        void showStartBind();
        void showConnected();
        void showBindSucc();
        void postPressureData(double weight);
        void restartBindView();
        void showBindFailText(String errorMsg);
        void showScanTimeoutDialog();
        void showConnectTimeoutDialog();
        void showConnFail133Dialog();
    }

    interface Presenter extends IBasePresenter {
        void startScan();
        void connectDevice(BleDevice device);
        void bindDevice(BleDevice device);
        void stopBind();
        void cancelBind();
        void reconnect();
    }
}
