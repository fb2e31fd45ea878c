/*
 * Runs one device scan at a time, over either the rope Bluetooth instance or the GardaNia device
 * store, sharing one static scanListener and callback. startScan resets the searching and stopped
 * flags, stores the callback and registers scanListener with the back end that type selects.
 * Accepted results are delivered through onFound on ActivityStack.post. When the scan stops, the
 * callback gets onFail if nothing was found and onFinish otherwise. stopScanning stops and
 * unregisters on both back ends, whichever one was started.
 */
package com.fenvatia.haoqing.device.ui.search;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import galtelin.AppDeviceInfoProvider;
import galtelin.FasciaDeviceInfoProvider;
import galtelin.RopeDeviceInfoProvider;

import bluetooth.scan.BleScanner;

import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaServicesKt;

import com.fenvatia.ble.bean.BleDevice;

import com.fenvatia.haoqing.ui.ActivityStack;

public class DeviceScanManager {
    /**
     * Passed as the scan duration, 30 000 ms, to both back ends.
     */
    public final static int SCAN_TIMEOUT_MS = 30 * 1000;

    // stays true until a device has been found during the current scan
    public static volatile boolean searching = true;
    /**
     * Set to true when a scan ends with no device found. scanListener then drops results until
     * startScan resets it. Both flags are volatile, so each write is visible to other threads that
     * read them.
     */
    public static volatile boolean stopped = false;

    public static ScanCallback2 callback;

    /**
     * startScan compares its type against these two values. Any other value starts no scan and
     * registers no listener, so the callback never fires.
     */
    public static final long SCAN_TYPE_NORMAL = 4L;
    public static final long SCAN_TYPE_BROADCAST = 5L;

    public final static BleScanner.ScanListener scanListener = new BleScanner.ScanListener() {
        @Override
        public void onScannerResult(BleDevice deviceInfo) {
            // Accepts a result only if it has a name and a MAC, the name matches a rope or fascia
            // device, the scan has not been marked stopped, and isMacKnown is false for that MAC.
            // Each accepted result produces its own onFound call.
            if (deviceInfo.getName() != null
                    && deviceInfo.getMac() != null
                    &&(RopeDeviceInfoProvider.INSTANCE.isRopeDevice(deviceInfo.getName()) || FasciaDeviceInfoProvider.INSTANCE.isFasciaDevice(deviceInfo.getName()))
                    && !stopped && !AppDeviceInfoProvider.INSTANCE.isMacKnown(deviceInfo.getMac())) {

                // The callback runs and searching is cleared in the same posted runnable, so
                // searching turns false only after the device has been delivered.
                ActivityStack.getInstance().post(() -> {
                    if (getCallback() != null) {
                        getCallback().onFound(deviceInfo);
                    }
                    searching = false;
                });
            }
        }

        @Override
        public void onScannerState(BleResponse.BleScannerCode code) {
            // A timeout and an explicit stop are handled alike. For example, a 30 s scan that
            // accepted no device gives onFail and sets stopped, while a scan that accepted one
            // gives onFinish.
            if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN || code == BleResponse.BleScannerCode.STOPSCAN) {
               ActivityStack.getInstance().post(() -> {
                   if (searching) {
                       if (getCallback() != null) {
                           getCallback().onFail();
                       }
                       stopped = true;
                   } else {
                       if (getCallback() != null) {
                           getCallback().onFinish();
                       }
                   }
               });
            }
        }
    };

    /**
     * The flags are reset before registering, so a retry clears the stopped flag left by an
     * earlier failed scan.
     */
    public static void startScan(long type, @NonNull ScanCallback2 callback) {
        DeviceScanManager.callback = callback;
        searching = true;
        stopped = false;

        if (type == SCAN_TYPE_NORMAL) {
            RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scanListener);

            RopeLocalBluetoothInstance.Companion.getInstance().startScan("", "", (long) SCAN_TIMEOUT_MS);
        } else {
            if (type == SCAN_TYPE_BROADCAST) {

                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).addDataListener(scanListener);
                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).sendCommand("","",(long) SCAN_TIMEOUT_MS);
            }
        }
    }

    /**
     * Calls stop and removal on both back ends even when only one was started.
     */
    public static void stopScanning() {
        RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
        RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scanListener);

        GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).stopScan();
        GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).removeDataListener(scanListener);
    }

    public static ScanCallback2 getCallback() {
        return callback;
    }

    public interface ScanCallback2 {
        void onFail();
        void onFound(BleDevice deviceInfo);
        void onFinish();
    }
}
