package com.fenvatia.ble.core;

import com.fenvatia.ble.bean.BleDevice;

import io.reactivex.Observable;

/**
 * A connected device as a sender of data sees it (implemented by BleConnection).
 */
public interface BleClient {

    boolean isConnected();

    boolean writeCharacteristic(android.bluetooth.BluetoothGattCharacteristic characteristic);

    Observable<Boolean> disconnect(BleDevice device);

    void setResponseListener(BleManager.ResponseListener listener);
}
