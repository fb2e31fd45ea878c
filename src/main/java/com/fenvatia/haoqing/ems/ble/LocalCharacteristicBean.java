package com.fenvatia.haoqing.ems.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations2.Nullable2;

@StabilityInferred(parameters = 0)
public final class LocalCharacteristicBean {
    public static final int $stable = 8;

    @Nullable2
    private BluetoothGattCharacteristic localreadCharacteristic;
    @Nullable2
    private BluetoothGattCharacteristic localwriteCharacteristic;
    @Nullable2
    private BluetoothGattCharacteristic localWifireadCharacteristic;

    @Nullable2
    public final BluetoothGattCharacteristic getLocalWifireadCharacteristic() {
        return this.localWifireadCharacteristic;
    }

    @Nullable2
    public final BluetoothGattCharacteristic getLocalreadCharacteristic() {
        return this.localreadCharacteristic;
    }

    @Nullable2
    public final BluetoothGattCharacteristic getLocalwriteCharacteristic() {
        return this.localwriteCharacteristic;
    }

    /**
     * Passing null clears the stored characteristic.
     */
    public final void setLocalWifireadCharacteristic(@Nullable2 BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localWifireadCharacteristic = bluetoothGattCharacteristic;
    }

    public final void setLocalreadCharacteristic(@Nullable2 BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localreadCharacteristic = bluetoothGattCharacteristic;
    }

    public final void setLocalwriteCharacteristic(@Nullable2 BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localwriteCharacteristic = bluetoothGattCharacteristic;
    }
}
