/*
 * Mutable holder for three Bluetooth GATT characteristic references: a read one, a write one and a
 * Wifiread one. Each starts null and is set and read through plain accessors with no checks.
 * Callers must handle null, because a getter returns whatever was last set, or null if nothing
 * was.
 */
package com.fenvatia.haoqing.ems.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

/**
 * Stability markers read by Compose; the class has mutable fields, so Compose cannot treat it as
 * stable.
 */
@StabilityInferred(parameters = 0)
public final class LocalCharacteristicBean {
    public static final int $stable = 8;

    /**
     * Setting a characteristic to null clears it; nothing stops the read and write slots from
     * holding the same object.
     */
    @Nullable
    private BluetoothGattCharacteristic localreadCharacteristic;
    @Nullable
    private BluetoothGattCharacteristic localwriteCharacteristic;
    @Nullable
    private BluetoothGattCharacteristic localWifireadCharacteristic;

    @Nullable
    public final BluetoothGattCharacteristic getLocalWifireadCharacteristic() {
        return this.localWifireadCharacteristic;
    }

    @Nullable
    public final BluetoothGattCharacteristic getLocalreadCharacteristic() {
        return this.localreadCharacteristic;
    }

    @Nullable
    public final BluetoothGattCharacteristic getLocalwriteCharacteristic() {
        return this.localwriteCharacteristic;
    }

    public final void setLocalWifireadCharacteristic(@Nullable BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localWifireadCharacteristic = bluetoothGattCharacteristic;
    }

    public final void setLocalreadCharacteristic(@Nullable BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localreadCharacteristic = bluetoothGattCharacteristic;
    }

    public final void setLocalwriteCharacteristic(@Nullable BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        this.localwriteCharacteristic = bluetoothGattCharacteristic;
    }
}
