package com.fenvatia.scale.framework.bluetooh;

import com.fenvatia.ble.bean.BleDevice;

/**
 * Scan callback of the older BleBroadcastReceiver: each DEVICE_FOUND broadcast arrives as
 * BleEventCode.DEVICE_FOUND with the device found. Written from that caller.
 */
public interface BleScanListener {
    void onBleEvent(int code, BleDevice result);
}
