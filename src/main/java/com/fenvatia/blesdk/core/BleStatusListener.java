package com.fenvatia.blesdk.core;

import com.fenvatia.ble.bean.BleDevice;

/**
 * The older BLE SDK's connection status callback: BleBroadcastReceiver hands every action but
 * DEVICE_FOUND on as one of its BleEventCode codes with the result built from the intent (null
 * when the intent had no extras). Written from that caller.
 */
public interface BleStatusListener {
	void onStatusEvent(int code, BleDevice result);
}
