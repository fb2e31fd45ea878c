/*
 * Bound Android service whose LocalBinder returns the service itself, so clients in the same
 * process can call getService and use its BleManager. onCreate takes the singleton, reboot
 * releases and re-initialises it with this service as context, and onDestroy releases it and
 * clears the field.
 */
package com.fenvatia.blesdk.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.fenvatia.ble.core.BleManager;
import logging.Logger;

/**
 * Holds the shared BleManager for the lifetime of the service.
 */
public class BluetoothService extends Service {

	private final static String TAG = BluetoothService.class.getSimpleName();

	/**
	 * Does nothing before onCreate has run or after onDestroy has cleared bleService.
	 */
	protected void reboot() {
		if (bleService != null) {
			bleService.releaseAll();
			bleService.init(this);
			Logger.debug(TAG, "bleservice reboot...");
		}
	}

	public BleManager bleService;

	/**
	 * Returns the service object directly, so this binding only works for clients in the same
	 * process.
	 */
	public class LocalBinder extends Binder {
		public BluetoothService getService() {
			return BluetoothService.this;
		}
	}

	private final IBinder binder = new LocalBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		if (bleService == null) {
			bleService = BleManager.getInstance();
			Logger.debug(TAG, "bleservice oncreate...");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (bleService != null) {
			bleService.releaseAll();
			bleService = null;
			Logger.debug(TAG, "bleservice onDestroy...");
		}
	}

}
