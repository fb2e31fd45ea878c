/*
 * Forwards BleScanner and BleConnector callbacks to DeviceSearchContract.View. Scan success,
 * failure and finish map one-to-one onto view methods, and release() stops scanning and
 * disconnects.
 */
package com.fenvatia.scale.ui.activity.device.activity.search;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;

public class DeviceSearchPresenter implements DeviceSearchContract.Presenter {

    private final DeviceSearchContract.View view;

    public DeviceSearchPresenter(DeviceSearchContract.View view) {
        this.view = view;
    }

    @Override
    public void searchDevice(long groupId) {
        if (this.view == null) {
            return;
        }
        BleScanner.startScan(groupId, new BleScanner.ScanListener() {
            @Override
            public void onSearchSuccess(BleDevice bleDevice) {
                view.onSearchSuccess(bleDevice);
            }

            @Override
            public void onSearchFail() {
                view.onSearchFail();

            }

            @Override
            public void onFinish() {
                view.onSearchFinish();
            }
        });
    }

    @Override
    public void connectDevice(BleDevice bleDevice) {
        if (view == null) {
            return;
        }
        view.showLoading();
        BleConnector.connect(bleDevice, new BleConnector.ConnectListener() {
            @Override
            public void onConnectSuccess(String name, String mac) {
                view.onConnectSuccess(name, mac);
                view.closeLoading();
            }

            @Override
            public void onConnectFail() {
                // This path does not call closeLoading. The view handles the
                // dialog.
                view.onConnectFail();
            }

            @Override
            public void onBindError() {
                view.closeLoading();
                view.showToast(view.getContext().getString(R.string.device_bind_error));
            }
        });

    }

    @Override
    public void release() {
        BleScanner.stopScan();
        BleConnector.disconnect();
    }

}
