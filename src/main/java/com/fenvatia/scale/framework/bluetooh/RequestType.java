/*
 * Kinds of BLE operation a BleRequest can name; BleRequest equality pairs this with the device
 * address.
 */
package com.fenvatia.scale.framework.bluetooh;

public enum RequestType {
    CONNECT_GATT,
    DISCOVER_SERVICE,
    CHARACTERISTIC_NOTIFICATION,
    CHARACTERISTIC_INDICATION,
    READ_CHARACTERISTIC,
    READ_DESCRIPTOR,
    READ_RSSI,
    WRITE_CHARACTERISTIC,
    WRITE_DESCRIPTOR,
    CHARACTERISTIC_STOP_NOTIFICATION
}
