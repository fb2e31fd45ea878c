/*
 * Receives this SDK's BLE broadcasts, rebuilds a BleDevice from the intent extras, and forwards an
 * event code to one of two static listeners. register() installs the receiver with the filter
 * built by createIntentFilter(), and unregister() undoes it. DEVICE_FOUND goes only to listener.
 * Every other action goes to statusListener and is dropped while it is null. Both listeners are
 * static, so all receiver instances share them, and setting one replaces the previous one.
 */
package com.fenvatia.blesdk.core;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import logging.Logger;
import app.date.ByteUtil;

public class BleBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "BleBroadcastReceiver";

	/**
	 * Bundle keys the sender must use when it fills the intent, or onReceive finds nothing and
	 * falls back to defaults such as 0 for RSSI.
	 */
	public interface BleExtraKeys {
		public static final String EXTRA_DEVICE = "DEVICE";
		public static final String EXTRA_RSSI = "RSSI";
		public static final String EXTRA_SCAN_RECORD = "SCAN_RECORD";
		public static final String EXTRA_SOURCE = "SOURCE";
		public static final String EXTRA_ADDRESS = "ADDRESS";
		public static final String EXTRA_CONNECTED = "CONNECTED";
		public static final String EXTRA_STATUS = "STATUS";
		public static final String EXTRA_UUID = "UUID";
		public static final String EXTRA_VALUE = "VALUE";
		public static final String EXTRA_REQUEST = "REQUEST";
		public static final String EXTRA_REASON = "REASON";
		public static final String EXTRA_DISSTYPE = "DISSTYPE";
		public static final String EXTRA_SMARTTYPE = "SMARTTYPE";

	}
	
	
	/**
	 * Action strings that createIntentFilter subscribes to, and that onReceive maps to
	 * BleEventCode values.
	 */
	public interface BleAction {

		public static final String NOT_SUPPORTED = "com.fenvatia.scale.ble.not_supported";
		public static final String NO_BT_ADAPTER = "com.fenvatia.scale.ble.no_bt_adapter";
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
	 * Codes handed to the listeners. NOT_SUPPORTED and NO_BT_ADAPTER share NOT_SUPPORTED_EVENT,
	 * and CHARACTERISTIC_READ and CHARACTERISTIC_CHANGED share CHARACTERISTIC_READ_EVENT.
	 */
	public interface BleEventCode {

		public static final int ON_EVENT = 0x0;
		public static final int NOT_SUPPORTED_EVENT = 0x1; //不支持BLE或没有蓝牙适配器
		public static final int GATT_CONNECTED_EVENT = 0x2; //连接状态改变:已连接
		public static final int CHARACTERISTIC_READ_EVENT = 0x3;
		public static final int CHARACTERISTIC_WRITE_EVENT = 0x4;
		public static final int GATT_DISCONNECTED_EVENT = 0x5; //连接状态改变: 断开
		public static final int DEVICE_FOUND_EVENT = 0x6;//发现BLE设备
		public static final int SERVICE_DISCOVERED_EVENT = 0x7;
		public static final int REQUEST_FAILED_EVENT = 0x8;//操作请求失败
		public static final int STATUS_ABNORMAL_EVENT = 0x9;//状态异常
		public static final int RESERVED_10 = 0x0A;
		public static final int OFF_EVENT = 0x0B;//BLE关闭
		public static final int RESERVED_12 = 0x0C;
		public static final int RESERVED_13 = 0x0D;
		public static final int RESERVED_15 = 0x0F;
		
	}

	/**
	 * Gets every event except device discovery. It is static, so a later setStatusListener call
	 * replaces it for all receivers.
	 */
	private static BleStatusListener statusListener;
	/**
	 * Gets only DEVICE_FOUND_EVENT. It is public and static, so it can be replaced from anywhere,
	 * not only through setListener.
	 */
	public static BleEventListener listener = null;

	public static void setListener(BleEventListener listener) {
		BleBroadcastReceiver.listener = listener;
	}

	/**
	 * Returns false only for a null context. Android's unregisterReceiver throws
	 * IllegalArgumentException if this receiver is not currently registered, so pair it with a
	 * successful register().
	 */
	public boolean unregister(Context context) {
		if (context != null) {
			context.unregisterReceiver(this);
			return true;
		}
		return false;
	}

	/**
	 * On API 33 and later the RECEIVER_NOT_EXPORTED flag is passed, so broadcasts from other apps
	 * are not delivered. Returns false only when context is null.
	 */
	public boolean register(Context context) {
		if (context != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(this, createIntentFilter(),
						Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(this, createIntentFilter());
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds a new filter on each call, holding every BleAction string.
	 */
	public IntentFilter createIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BleAction.NOT_SUPPORTED);
		filter.addAction(BleAction.NO_BT_ADAPTER);
		filter.addAction(BleAction.STATUS_ABNORMAL);
		filter.addAction(BleAction.REQUEST_FAILED);
		filter.addAction(BleAction.DEVICE_FOUND);
		filter.addAction(BleAction.GATT_CONNECTED);
		filter.addAction(BleAction.GATT_DISCONNECTED);
		filter.addAction(BleAction.SERVICE_DISCOVERED);
		filter.addAction(BleAction.CHARACTERISTIC_READ);
		filter.addAction(BleAction.CHARACTERISTIC_NOTIFICATION);
		filter.addAction(BleAction.CHARACTERISTIC_WRITE);
		filter.addAction(BleAction.CHARACTERISTIC_CHANGED);
		filter.addAction(BleAction.ON);
		filter.addAction(BleAction.OFF);
		filter.addAction(BleAction.GET_UUID);
		return filter;
	}
    
	@Override
	public void onReceive(Context context, Intent intent) {
		// Analytics hook that runs first for every broadcast, before any extras are read.
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		Bundle extras = intent.getExtras();
		// Stays null when the intent has no extras, so listeners must accept a null device.
		BleDevice bleData = null;
		String action = intent.getAction();

		if (extras != null) {
			BluetoothDevice device = (BluetoothDevice) extras
					.getParcelable(BleExtraKeys.EXTRA_DEVICE);
			// getInt yields 0 for a missing key, so rssi and smartType default to 0. disstype
			// instead checks containsKey so that a missing value becomes -1.
			int rssi = extras.getInt(BleExtraKeys.EXTRA_RSSI);
			int smartType = extras.getInt(BleExtraKeys.EXTRA_SMARTTYPE);
			byte[] scanRecord = extras.getByteArray(BleExtraKeys.EXTRA_SCAN_RECORD);
			int disstype=-1;
			if(extras.containsKey(BleExtraKeys.EXTRA_DISSTYPE)){
				disstype=extras.getInt(BleExtraKeys.EXTRA_DISSTYPE);
			}
			
			// With no device extra an empty BleDevice is used: it still gets smartType, but
			// dissType is set only on the branch with a device.
			if (device == null) {
				bleData = new BleDevice();
			} else {
				// Any exception from reading the name or address, such as Android's
				// SecurityException when the Bluetooth permission is missing, falls back to an
				// empty BleDevice, which still receives dissType and smartType.
				try {
					
					bleData = new BleDevice(device.getName(), device
							.getAddress(), rssi,scanRecord);
					
				} catch (Exception e) {
					e.printStackTrace();
					bleData = new BleDevice();
				}
				bleData.setDissType(disstype);
			}
			bleData.setSmartType(smartType);
			
		}
		
		// Discovery returns here, so it never reaches statusListener. With listener null it falls
		// through and matches no branch below, so nothing is delivered.
		if (BleAction.DEVICE_FOUND.equals(action) && listener != null) {
			listener.onEvent(
					BleEventCode.DEVICE_FOUND_EVENT, 
					bleData);
			return;
		}
       
		// Every remaining action needs statusListener, and without one it is dropped silently.
		if (statusListener == null)
			return;
		
		if (BleAction.GATT_CONNECTED.equals(action)) {
			statusListener.onStatusEvent(BleEventCode.GATT_CONNECTED_EVENT,
					bleData);
		} else if (BleAction.GATT_DISCONNECTED.equals(action)) {
			statusListener.onStatusEvent(
					BleEventCode.GATT_DISCONNECTED_EVENT, bleData);
		} else if (BleAction.STATUS_ABNORMAL.equals(action)) {
			statusListener.onStatusEvent(
					BleEventCode.STATUS_ABNORMAL_EVENT, bleData);
		} else if (BleAction.REQUEST_FAILED.equals(action)) {
			// Only an EXTRA_REQUEST value of 1 is reported. Other values, or a missing key, give
			// no callback.
			if (extras != null && extras.containsKey(BleExtraKeys.EXTRA_REQUEST)) {
				int reason = (Integer) extras
						.get(BleExtraKeys.EXTRA_REQUEST);
				switch (reason) {
				case 1:
					 
					statusListener
							.onStatusEvent(BleEventCode.REQUEST_FAILED_EVENT, bleData);
					break;
				default:
					break;
				}
			}
		} else if (BleAction.NOT_SUPPORTED.equals(action)
				|| BleAction.NO_BT_ADAPTER.equals(action)) {
			statusListener.onStatusEvent(BleEventCode.NOT_SUPPORTED_EVENT, bleData);
		} else if (BleAction.CHARACTERISTIC_READ.equals(action)
				|| BleAction.CHARACTERISTIC_CHANGED.equals(action)) {

			// The EXTRA_VALUE bytes are turned into a hex string by ByteUtil. Without extras the
			// result is null.
			String result = extras != null ? ByteUtil.bytesToHexString(extras
					.getByteArray(BleExtraKeys.EXTRA_VALUE)) : null;
			Logger.debug(TAG,"tttt:sources result:"+result+" bean:"+bleData);
			// bleData is null only when there were no extras: the result is then dropped, but the
			// event still fires with null.
			if(bleData!=null)
				bleData.setResult(result);
			statusListener.onStatusEvent(BleEventCode.CHARACTERISTIC_READ_EVENT, bleData);
		
		} else if (BleAction.CHARACTERISTIC_WRITE.equals(action)) {
			statusListener.onStatusEvent(BleEventCode.CHARACTERISTIC_WRITE_EVENT, bleData);
		} else if (BleAction.ON.equals(action)) {
			statusListener.onStatusEvent(BleEventCode.ON_EVENT,bleData);
		} else if (BleAction.OFF.equals(action)) {
			statusListener.onStatusEvent(BleEventCode.OFF_EVENT, bleData);
		} else if (BleAction.SERVICE_DISCOVERED.equals(action)) {
			Logger.info("alice", "tttt:sources BLE_SERVICE_DISCOVERED"+bleData);
			statusListener.onStatusEvent(BleEventCode.SERVICE_DISCOVERED_EVENT, bleData);
		}

	}

	public static void setStatusListener(BleStatusListener statusListener) {
		BleBroadcastReceiver.statusListener = statusListener;
	}

}
