/*
 * Drives the device search screen by wiring the view to the shared RopeLocalBluetoothInstance
 * singleton. init builds one scan listener and one connection listener and registers both. Scan
 * results flow to the view until a scan timeout sets scanStopped. Connection responses update
 * connectingDevice, connected and the stored rope status. searchAgain asks for the BLE permissions
 * and then starts a scan, and the EventBus handler reruns it when Bluetooth turns back on. clear
 * undoes init: it unregisters both listeners, stops an active scan and disconnects a device whose
 * connection began but never finished.
 */
package com.fenvatia.haoqing.rope.ble;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.base.view.R;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.biz.config.AppConfig;
import app.rope.home.RopeBleUtils;
import com.fenvatia.ble.bean.BleDevice;
import org.greenrobot.eventbus.Subscribe;
import app.share.ShareHolders;
import logging.Logger;
import app.logging.FileLogger;
import app.permission.PermissionRequester;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import bluetooth.scan.BleScanner;
import schedulers.RxSchedulers;


public class BleSearchPresenter implements BleSearchContract.Presenter {

    public static final String TAG = "BleSearchPresenter";

    public BleSearchContract.BleSearchView view;
    public boolean scanStopped; //扫描是否停止
    public boolean connected;
    public BleDevice connectingDevice;
    public BleScanner.ScanListener scannerListener;
    public BleManager.ResponseListener connectListener;

    public BleSearchPresenter(BleSearchContract.BleSearchView view) {
        this.view = view;
    }

    @Override
    public void searchAgain() {
        // The top activity must be a FragmentActivity or the cast fails. The grant result is
        // observed on the main thread, so the scan start and the toast run there.
        new PermissionRequester(
                (FragmentActivity) ActivityStack.getInstance().getTopActivity())
                .request(AppConfig.BLE_PERMISSIONS).observeOn(RxSchedulers.mainThread()).subscribe(granted -> {
                    if (granted) {
                        RopeLocalBluetoothInstance.Companion.getInstance().startScan("",
                                "", 30000L);
                    } else {
                        // From API level 31, Android scans need the Bluetooth scan permission
                        // rather than location, so the tip shown on denial names the permission
                        // that applies.
                        int tipStringId = Build.VERSION.SDK_INT >= 31 ? R.string.scandevice_permission_tip : R.string.location_permission_tip;
                        toast.ToastHelper.makeShortToast(tipStringId);
                    }
        });
    }


    @Override
    public void clear() {
        // Both listeners are null until init runs, so these checks let clear run first. Removing
        // them stops the singleton calling back into a view that is going away.
        if (scannerListener != null) {
            RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scannerListener);
        }

        if (connectListener != null) {
            RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(connectListener);
        }
        if (RopeLocalBluetoothInstance.Companion.getInstance().isScanning()) {
            FileLogger.debug(TAG, "clear stopScan!!!!!!");
            RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
        }

        // A device that reached BLEDISCOVERED has connected set to true and stays connected; only
        // a connection that is still unfinished is dropped.
        if (connectingDevice != null && !connected) {
            RopeLocalBluetoothInstance.Companion.getInstance().disconnectDevice(connectingDevice);
        }

    }

    @Override
    public void stopScan() {

    }

    @Override
    public void init() {
        scannerListener = new BleScanner.ScanListener() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                // Once a timeout has set scanStopped, late results are not added to the list.
                if (!scanStopped) {
                    FileLogger.debug(TAG, "fenvatia:onScannerResult adddevice:" + bleDevice.toString());
                    view.addDeviceToList(bleDevice);
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode code) {
                if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                    FileLogger.debug(TAG, "fenvatia:localBluetooth TIMEOUTSTOPSCAN!" + view.hasDeviceList());
                    // The empty-list check runs when the posted Runnable executes, and scanStopped
                    // is set whether or not any devices were found.
                    ActivityStack.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!view.hasDeviceList()) {
                                FileLogger.debug(TAG, "fenvatia:localBluetooth stopscan!");
                                view.showSearchNoDevice();
                            }
                            scanStopped = true;
                        }
                    });
                } else if (code == BleResponse.BleScannerCode.STARTSCAN) {
                    FileLogger.debug(TAG, "fenvatia:localBluetooth STARTSCAN!");
                }

            }
        };

        connectListener = new BleManager.ResponseListener() {

            @Override
            public void onResult(BleResponse bleResponse) {
                switch (bleResponse.getCode()) {
                    case STARTCONN:
                        connectingDevice = bleResponse.getDevice();
                        FileLogger.debug(TAG, "fenvatia:onResult STARTCONN......");
                        break;
                    // The stored rope status is cleared for every disconnect, but the failure view
                    // is shown only for a device that reports a name.
                    case DISCONNECT:
                        connected = false;
                        Logger.error(" 蓝牙监听 连接失败 BleSearchPresenter " + bleResponse.getDevice());
                        RopeBleUtils.updateRopeConnectStatus(false, bleResponse);
                        if (bleResponse.getDevice().getName() != null) {
                            view.showConnectfail(bleResponse.getDevice());
                        }
                        break;
                    case BLEDISCOVERED:
                        RopeBleUtils.updateRopeConnectStatus(true, bleResponse);
                        view.connectSucc();
                        connected = true;
                        break;
                    default:
                        break;

                }
            }

        };

        // clear removes only the listener objects stored by the latest init, so each init should
        // be paired with one clear.
        RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerListener);
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(connectListener);
    }

    /**
     * @param bindData 设备信息
     */
    @Override
    public void connectDevice(BleDevice bindData) {
        FileLogger.debug(TAG, "fenvatia:startConnect bean home:" + bindData.toString());
        RopeLocalBluetoothInstance.Companion.getInstance().connect(bindData);
    }


    @Subscribe//Bluetooth state changes
    public void onBleStateEvent(ShareHolders.ResponseHolder event) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Events are acted on only while the top activity's simple class name contains
        // BleSearchActivity, so Bluetooth toggles on other screens are ignored.
        if (activity == null || !activity.getClass().getSimpleName().contains("BleSearchActivity")) {
            // 当前不在 这个界面 Activity
            return;
        }
        // Bluetooth off clears the rope status with no response object. Bluetooth on reruns
        // searchAgain, which asks for permissions again before scanning.
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            RopeBleUtils.updateRopeConnectStatus(false, null);
        } else if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
            searchAgain();
        }
    }

}
