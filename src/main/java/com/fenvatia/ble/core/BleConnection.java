package com.fenvatia.ble.core;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

/**
 * One GATT connection to one device. BleCallbacks creates one per connect and keeps it under the
 * device address until the device disconnects.
 */
public class BleConnection extends GattConnection implements BleClient {

    public BleConnection(Context context, BleOptions options) {
        super(context, options);
    }

    /** Turns notifications (or indications) of the characteristic on or off. */
    public void enableNotify(BluetoothGattCharacteristic characteristic, boolean enable) {
        enableCharacteristicNotification(characteristic, enable);
    }

    public void setNotify(BluetoothGattCharacteristic characteristic, boolean enable) {
        enableCharacteristicNotification(characteristic, enable);
    }

    /** Receives the data notifications and connection changes of this connection. */
    @Override
    public void setResponseListener(BleManager.ResponseListener listener) {
        setResultCallback(listener);
    }
}
