/*
 * Turns the app's own BLE broadcasts into numeric event codes for two listeners. onReceive builds
 * one BleDevice from the intent extras and then picks a listener by the action string.
 * DEVICE_FOUND goes to the scan listener; every other handled action goes to the connection
 * listener. Both listeners are static fields, so every instance of this receiver shares them. They
 * must be set before a broadcast arrives, or that event is dropped. register must run before any
 * broadcast can be received, and unregister must be called on the same context to stop delivery.
 */
package com.fenvatia.scale.framework.bluetooh;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.date.ByteUtil;
import logging.Logger;
import com.fenvatia.ble.bean.BleDevice;

/**
 * Turns the BLE actions in BleActionNames into BleEventCode calls on the static scan or connection
 * listener, passing a BleDevice built from the intent extras.
 */
public class BleBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "BleBroadcastReceiver";


    /**
     * Integer codes handed to onBleEvent. onReceive maps several action strings onto one code:
     * NOT_SUPPORTED and NO_BTADAPTER both become NOT_SUPPORTED, and CHARACTERISTIC_READ and
     * CHARACTERISTIC_CHANGED both become CHARACTERISTIC_CHANGED.
     */
    public interface BleEventCode {

        public static final int ON = 0;
        public static final int NOT_SUPPORTED = 1;
        public static final int GATT_CONNECTED = 2;
        public static final int CHARACTERISTIC_CHANGED = 3;
        public static final int CHARACTERISTIC_WRITTEN = 4;
        public static final int GATT_DISCONNECTED = 5;
        public static final int DEVICE_FOUND = 6;
        public static final int SERVICE_DISCOVERED = 7;
        public static final int REQUEST_FAILED = 8;
        public static final int STATUS_ABNORMAL = 9;
        public static final int SOFTWARE_KILLED = 10;
        public static final int OFF = 11;
        public static final int SCAN_FAILED = 12;
    }

    /**
     * Action strings that createIntentFilter subscribes to and onReceive compares against. An
     * action with no branch in onReceive is only logged.
     */
    public interface BleActionNames {
        public static final String NOT_SUPPORTED = "com.fenvatia.scale.ble.not_supported";
        public static final String NO_BTADAPTER = "com.fenvatia.scale.ble.no_bt_adapter";
        public static final String ON = "com.fenvatia.scale.ble.on";
        public static final String OFF = "com.fenvatia.scale.ble.off";
        public static final String STATUS_ABNORMAL = "com.fenvatia.scale.ble.status_abnormal";
        public static final String REQUEST_FAILED = "com.fenvatia.scale.ble.request_failed";
        public static final String DEVICE_FOUND = "com.fenvatia.scale.ble.device_found";
        public static final String GATT_CONNECTED = "com.fenvatia.scale.ble.gatt_connected";
        public static final String GET_UUID = "com.fenvatia.scale.ble.getuuid";
        public static final String GATT_DISCONNECTED = "com.fenvatia.scale.ble.gatt_disconnected";
        public static final String SERVICE_DISCOVERED = "com.fenvatia.scale.ble.service_discovered";
        public static final String CHARACTERISTIC_READ = "com.fenvatia.scale.ble.characteristic_read";
        public static final String CHARACTERISTIC_NOTIFICATION = "com.fenvatia.scale.ble.characteristic_notification";
        public static final String CHARACTERISTIC_INDICATION = "com.fenvatia.scale.ble.characteristic_indication";
        public static final String CHARACTERISTIC_WRITE = "com.fenvatia.scale.ble.characteristic_write";
        public static final String CHARACTERISTIC_CHANGED = "com.fenvatia.scale.ble.characteristic_changed";
    }

    /**
     * Keys for intent extras. onReceive reads DEVICE, RSSI, SCAN_RECORD and DISSTYPE for every
     * action, plus REQUEST and VALUE for specific actions.
     */
    public interface ExtraKey {
        public static final String DEVICE = "DEVICE";
        public static final String RSSI = "RSSI";
        public static final String SCAN_RECORD = "SCAN_RECORD";
        public static final String SOURCE = "SOURCE";
        public static final String ADDRESS = "ADDRESS";
        public static final String CONNECTED = "CONNECTED";
        public static final String STATUS = "STATUS";
        public static final String UUID = "UUID";
        public static final String VALUE = "VALUE";
        public static final String REQUEST = "REQUEST";
        public static final String REASON = "REASON";
        public static final String DISSTYPE = "DISSTYPE";

    }

    /**
     * Static and public, so one assignment affects every receiver instance. While it is null,
     * DEVICE_FOUND falls through to the connection branch, where nothing matches it, so the event
     * is lost.
     */
    public static BleScanListener scanCallback = null;
    private static BleConnectionListener connectionCallback = null;

    public static void setScanCallback(BleScanListener cb) {
        scanCallback = cb;
    }

    public static void setConnectionCallback(BleConnectionListener cb) {
        connectionCallback = cb;
    }

    /**
     * Builds a new filter on each call with 15 actions. register passes it straight to
     * registerReceiver, so an action missing here never reaches onReceive.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleActionNames.NOT_SUPPORTED);
        intentFilter.addAction(BleActionNames.NO_BTADAPTER);
        intentFilter.addAction(BleActionNames.STATUS_ABNORMAL);
        intentFilter.addAction(BleActionNames.REQUEST_FAILED);
        intentFilter.addAction(BleActionNames.DEVICE_FOUND);
        intentFilter.addAction(BleActionNames.GATT_CONNECTED);
        intentFilter.addAction(BleActionNames.GATT_DISCONNECTED);
        intentFilter.addAction(BleActionNames.SERVICE_DISCOVERED);
        intentFilter.addAction(BleActionNames.CHARACTERISTIC_READ);
        intentFilter.addAction(BleActionNames.CHARACTERISTIC_NOTIFICATION);
        intentFilter.addAction(BleActionNames.CHARACTERISTIC_WRITE);
        intentFilter.addAction(BleActionNames.CHARACTERISTIC_CHANGED);
        intentFilter.addAction(BleActionNames.ON);
        intentFilter.addAction(BleActionNames.OFF);
        intentFilter.addAction(BleActionNames.GET_UUID);
        return intentFilter;
    }

    /**
     * Returns false and registers nothing when context is null. Otherwise it always returns true.
     */
    public boolean register(Context context) {
        boolean result = false;
        if (context != null) {
            Context _context = context;
            // From Android 13 (TIRAMISU) an export flag can be passed. RECEIVER_NOT_EXPORTED stops
            // broadcasts from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                _context.registerReceiver(this, createIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            } else {
                _context.registerReceiver(this, createIntentFilter());
            }
            result = true;
        }
        return result;
    }

    /**
     * The context must be the one used in register, because the platform's unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered. A null context
     * returns false without unregistering.
     */
    public boolean unregister(Context context) {
        boolean result = false;
        if (context != null) {
            Context _context = context;
            _context.unregisterReceiver(this);
            result = true;
        }
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the intent has no extras, sr stays null, and every listener call below receives
        // null instead of a device.
        Bundle extras = intent.getExtras();
        String action = intent.getAction();
        Logger.info(TAG, "onreceive action  >> " + action);


        BleDevice sr = null;
        if (null != extras) {
            BluetoothDevice device = (BluetoothDevice) extras.getParcelable(ExtraKey.DEVICE);
            // getInt returns 0 when RSSI is absent, so a missing value is indistinguishable from a
            // real 0.
            int rssi = extras.getInt(ExtraKey.RSSI);
            byte[] scanRecord = extras.getByteArray(ExtraKey.SCAN_RECORD);
            // Uses -1 as the marker for "no DISSTYPE extra". The containsKey check is needed
            // because getInt would return 0 for a missing key.
            int disstype = -1;
            if (extras.containsKey(ExtraKey.DISSTYPE)) {
                disstype = extras.getInt(ExtraKey.DISSTYPE);
            }

            // A BleDevice is still created without a DEVICE extra, so listeners always get a
            // non-null object whenever any extras exist.
            if (null == device) {
                sr = new BleDevice();
            } else {
                sr = new BleDevice(device.getName(), device.getAddress(), rssi, scanRecord);
            }

            sr.setDissType(disstype);
        }

        // The scan listener is checked first. If it is null, DEVICE_FOUND is handled by the else
        // chain, which has no branch for it.
        if (BleActionNames.DEVICE_FOUND.equals(action) && scanCallback != null) {
            scanCallback.onBleEvent(BleEventCode.DEVICE_FOUND, sr);
        } else {
            if (connectionCallback != null) {
                if (BleActionNames.GATT_CONNECTED.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.GATT_CONNECTED, sr);
                } else if (BleActionNames.GATT_DISCONNECTED.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.GATT_DISCONNECTED, sr);
                } else if (BleActionNames.STATUS_ABNORMAL.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.STATUS_ABNORMAL, sr);
                } else if (BleActionNames.REQUEST_FAILED.equals(action)) {
                    // REQUEST_FAILED is forwarded only when the REQUEST extra exists and equals 1.
                    // For example, REQUEST=2 or a missing key produces no callback at all.
                    if (extras != null && extras.containsKey(ExtraKey.REQUEST)) {
                        // The extra is cast to Integer, so the sender must store REQUEST as an
                        // int.
                        int request = (Integer) extras.get(ExtraKey.REQUEST);
                        if (request == 1) {
                            connectionCallback.onBleEvent(BleEventCode.REQUEST_FAILED, sr);
                        }

                    }
                } else if (BleActionNames.NOT_SUPPORTED.equals(action) || BleActionNames.NO_BTADAPTER
                        .equals(action)) {
                    // Having no adapter is reported with the same NOT_SUPPORTED code, so listeners
                    // cannot tell the two cases apart.
                    connectionCallback.onBleEvent(BleEventCode.NOT_SUPPORTED, sr);
                } else if (BleActionNames.CHARACTERISTIC_READ.equals(action) || BleActionNames
                        .CHARACTERISTIC_CHANGED.equals(action)) {

                     // The VALUE bytes are turned into a string by ByteUtil.bytesToHexString and
                     // stored on the device as its result. Reads and change notifications both
                     // reach the listener as CHARACTERISTIC_CHANGED.
                     String valueString = extras != null ? ByteUtil.bytesToHexString(extras.getByteArray(ExtraKey.VALUE)) : null;
                     if(sr != null)
                     sr.setResult(valueString);
                    connectionCallback.onBleEvent(BleEventCode.CHARACTERISTIC_CHANGED, sr);
                } else if (BleActionNames.CHARACTERISTIC_WRITE.equals(action)) {
                    // Write completions carry no value; only the device built from the extras is
                    // passed.
                    connectionCallback.onBleEvent(BleEventCode.CHARACTERISTIC_WRITTEN, sr);
                } else if (BleActionNames.ON.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.ON, sr);
                } else if (BleActionNames.OFF.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.OFF, sr);
                } else if (BleActionNames.SERVICE_DISCOVERED.equals(action)) {
                    connectionCallback.onBleEvent(BleEventCode.SERVICE_DISCOVERED, sr);
                }
            }
        }//else
    }

}
