/*
 * Bound Android service that owns a BleManager singleton from onCreate until onDestroy. Clients in
 * the same process bind, then call LocalBinder.getService to reach the bleManager field directly.
 * onDestroy releases the manager and nulls the field, which also turns any later reboot call into
 * a no-op.
 */
package com.fenvatia.scale.framework.bluetooh;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import logging.Logger;
import com.fenvatia.ble.core.BleManager;

public class BluetoothService extends Service {

    private static final String TAG = BluetoothService.class.getSimpleName();
    
    public BleManager bleManager;

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The null check keeps an existing manager if onCreate runs again. init is not called
        // here; reboot is the only method in this class that calls it.
        if(bleManager == null) {
            bleManager = BleManager.getInstance();
            Logger.info(TAG, "bleservice oncreate...");
        }
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
        if(bleManager != null) {
            // Released before the field is cleared, so reboot after destruction finds null and
            // does nothing.
            bleManager.releaseAll();
            bleManager = null;
            Logger.info(TAG, "bleservice onDestroy...");
        }
    }
    
    /**
     * Tears down and re-initialises the same singleton, passing this service as its context.
     * Release comes before init so the manager starts again from an empty state.
     */
    protected void reboot() {
        if(bleManager != null) {
            bleManager.releaseAll();
            bleManager.init(this);
            Logger.info(TAG, "bleservice reboot...");
        }
    }

    /**
     * Returns the service object itself, so this binder is only usable by clients running in the
     * same process.
     */
    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }
}
