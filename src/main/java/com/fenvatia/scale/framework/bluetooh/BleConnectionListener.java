package com.fenvatia.scale.framework.bluetooh;

import com.fenvatia.ble.bean.BleDevice;

/**
 * Connection callback of the older BleBroadcastReceiver: every other BLE action arrives as one of
 * its BleEventCode codes with the result built from the intent (null when it had no extras).
 * Written from that caller.
 */
public interface BleConnectionListener {
    void onBleEvent(int code, BleDevice result);
}
