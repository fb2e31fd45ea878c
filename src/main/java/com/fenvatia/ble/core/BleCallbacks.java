package com.fenvatia.ble.core;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;

import io.reactivex.Observable;

/**
 * The BLE entry point the device modules use: BleManager (the same single instance) with the
 * calls they make by device or by address, and the listener types they implement.
 */
public class BleCallbacks extends BleManager {

    /** Receives connection, GATT and data events as BleResponses. */
    public interface BleCallback extends BleManager.ResponseListener, BleManager.ResultListener {
    }

    public interface ResponseCallback extends BleCallback {
    }

    public interface ResponseListener extends BleCallback {
    }

    public static BleCallbacks getInstance() {
        return (BleCallbacks) BleManager.getInstance();
    }

    public static BleCallbacks instance() {
        return getInstance();
    }

    public boolean isBluetoothOpen() {
        return isBluetoothEnabled();
    }

    public boolean isBleEnabled() {
        return isBluetoothEnabled();
    }

    /** Asks the user to switch Bluetooth on; the answer comes back under REQUEST_ENABLE_CODE. */
    public void openBluetooth(Activity activity) {
        if (adapter != null) {
            requestEnableBluetooth(activity);
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    /** The connection kept for this address, or null when the device is not connected. */
    public BleConnection getConnection(String address) {
        GattConnection connection = address == null ? null : getClient2(address);
        return connection instanceof BleConnection ? (BleConnection) connection : null;
    }

    public BleClient getClient(String address) {
        return getConnection(address);
    }

    /**
     * Connects to the device: stops a running scan, keeps the new connection under the device
     * address and emits true on each connection and false on each drop. Events reach the
     * options' callback.
     */
    public Observable<Boolean> connect(Context context, BleDevice device, BleOptions options) {
        if (device == null || device.getAddress() == null) {
            return Observable.error(new Throwable("connect: device or address is null"));
        }
        if (adapter == null) {
            init(context);
        }
        if (mBleScanner != null && mBleScanner.isRunning()) {
            mBleScanner.stopScan();
        }
        BleConnection connection = new BleConnection(context, options);
        registerClient(device.getAddress(), connection);
        Log.d("fenvatia", "connect " + device.getAddress());
        return connection.connect(device, adapter);
    }

    @Override
    public Observable<Boolean> connectDevice(Context context, BleDevice device, BleOptions options) {
        return connect(context, device, options);
    }

    @Override
    public Observable<Boolean> disconnect(Context context, BleDevice device) {
        try {
            return super.disconnect(context, device);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public Observable<Boolean> disConnectDevice(Context context, BleDevice device) {
        return disconnect(context, device);
    }

    /** Closes the connection of the device and forgets it. */
    public Observable<Boolean> closeConnection(Context context, BleDevice device) {
        try {
            return clearDevice(context, device);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /** Asks the connected device for an MTU of {@code mtu} bytes; emits the MTU granted. */
    public Observable<Integer> requestMtu(BleDevice device, int mtu) {
        try {
            return queryDevice(device, mtu);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /** Closes every connection. */
    public void disconnectAll() {
        releaseAll();
    }

    public void release() {
        releaseAll();
    }

    public void reset() {
        releaseAll();
    }

    /** Stops a running scan and closes every connection. */
    public void stop() {
        if (mBleScanner != null && mBleScanner.isRunning()) {
            mBleScanner.stopScan();
        }
        releaseAll();
    }
}
