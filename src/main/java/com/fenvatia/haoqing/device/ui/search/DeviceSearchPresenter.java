/*
 * Bridges the search screen and the static scan and connect managers, turning their callbacks into
 * ViewContract calls. Each search and each connect builds a new anonymous callback that replaces
 * the single callback the manager holds, and release tears both managers down.
 */
package com.fenvatia.haoqing.device.ui.search;

import com.fenvatia.haoqing.device.R;

import com.fenvatia.ble.bean.BleDevice;

public class DeviceSearchPresenter implements DeviceSearchContract.PresenterContract {

    public final DeviceSearchContract.ViewContract view;

    public DeviceSearchPresenter(DeviceSearchContract.ViewContract view) {
        this.view = view;
    }

    /**
     * The anonymous callbacks reach the view through this. Since view is final, it always returns
     * the object passed to the constructor.
     */
    public static DeviceSearchContract.ViewContract getView(DeviceSearchPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void searchDevices(long groupId) {
        // view is null only if the constructor was given null; in that case no scan starts.
        if (view == null) {
            return;
        }
        // groupId is used as the scan type, so only 4 or 5 start a scan.
        DeviceScanManager.startScan(groupId, new DeviceScanManager.ScanCallback2() {
            @Override
            public void onFound(BleDevice deviceInfo) {
                getView(DeviceSearchPresenter.this).onSearchSuccess(deviceInfo);
            }

            @Override
            public void onFinish() {
                getView(DeviceSearchPresenter.this).onSearchFinish();
            }

            @Override
            public void onFail() {
                getView(DeviceSearchPresenter.this).onSearchFail();
            }
        });
    }

    @Override
    public void connectDevice(BleDevice deviceInfo) {
        if (view == null) {
            return;
        }
        // Loading is shown before connect, because connect may call onError synchronously for an
        // unrecognised name, and onError closes the dialog again.
        view.showLoading();
        DeviceConnectManager.connect(deviceInfo, new DeviceConnectManager.ConnectCallback() {
            @Override
            public void onConnected(String mac, String name) {
                // onConnectSuccess already routes onward and finishes the screen. Loading is
                // closed here and on the bind error path.
                getView(DeviceSearchPresenter.this).onConnectSuccess(mac, name);
                getView(DeviceSearchPresenter.this).closeLoading();
            }

            @Override
            public void onDisconnected() {
                // Loading is not closed here; the view reports the failure through onConnectFail.
                getView(DeviceSearchPresenter.this).onConnectFail();
            }

            @Override
            public void onError() {
                getView(DeviceSearchPresenter.this).closeLoading();
                getView(DeviceSearchPresenter.this).showToast(getView(DeviceSearchPresenter.this).getContext().getString(R.string.device_bind_error));
            }
        });
    }

    @Override
    public void release() {
        // Scanning is stopped first, then the connect listeners and callback are dropped.
        DeviceScanManager.stopScanning();
        DeviceConnectManager.release();
    }

}
