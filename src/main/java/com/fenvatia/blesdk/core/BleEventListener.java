package com.fenvatia.blesdk.core;

import com.fenvatia.ble.bean.BleDevice;

/**
 * The older BLE SDK's scan callback: BleBroadcastReceiver hands each DEVICE_FOUND broadcast on as
 * BleEventCode.DEVICE_FOUND_EVENT with the device found. Written from that caller.
 */
public interface BleEventListener {
	void onEvent(int code, BleDevice result);
}
