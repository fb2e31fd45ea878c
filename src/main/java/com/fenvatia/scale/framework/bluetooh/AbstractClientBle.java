/*
 * Shared base for a BLE client. It turns GATT events from a subclass into app broadcasts and
 * passes the outcome of connect, discovery, read, write and notification events to
 * onRequestResult. connect moves connState to CONNING, runs the caller's hook, arms a 10 s timeout
 * and hands the address to connectDevice. The connected, disconnected and request-failed paths
 * cancel that timeout. onRequestResult reacts only to events matching the type of currentRequest,
 * and requests themselves go to BleRequestQueue.
 */
package com.fenvatia.scale.framework.bluetooh;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.scale.common.AppLog;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.ui.basic.BaseActivityManager;

import java.util.UUID;

public abstract class AbstractClientBle implements BleRequestHandler, BleEventListener {
    private static final String TAG = "AbstractClientBle";
    public static final int DEFAULT_FLAG = 0;
    
    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor (0x2902), which is written
     * to turn notifications or indications on or off.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private BleRequest currentRequest = null;
    private boolean autoReconnect = false;
    public BluetoothDevice connectedDevice = null;
    private String currentAddress;
    private Context context;
    private BleCallback notifyListener = null;
    private BleCallback indicationListener = null;
    private BleDevice deviceInfo;
    /**
     * Starts as CONN, the idle state that resetState also returns to; connect refuses to start
     * while the state is CONNING.
     */
    private ConnState connState = ConnState.CONN;
    /**
     * One instance is reused so that startTimeout and cancelTimeout remove exactly this posted
     * task from the shared handler.
     */
    private Runnable timeoutTask = new ConnectTimeoutTask(this);
    public enum ConnState{
    	CONN,
    	CONNING,
    	CONNED,
    	CONNFAIL
    }
    public AbstractClientBle(Context context) {
        this.context = context;
    }

    protected void notifyNotSupported() {
         Intent intent = new Intent("com.fenvatia.scale.ble.not_supported");
         if (context != null) {
             context.sendBroadcast(intent);
         }
    }
    
    public void notifyNoBtAdapter() {
    	Intent intent = new  Intent("com.fenvatia.scale.ble.no_bt_adapter");
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }
    
    
    public abstract boolean isConnected();
    
    public String getCurrentAddress() {
        return currentAddress;
    }
    
    public BleRequest getCurrentRequest() {
    	return currentRequest;
    }
    
    @Override
    public void setCurrentRequest(BleRequest currentRequest) {
		this.currentRequest = currentRequest;
	}

    public ConnState getConnState() {
		return connState;
	}

    public void setConnState(ConnState connState) {
		this.connState = connState;
	}
    
    @Override
    public boolean isAvailable() {
    	return true;
    }
    
    
    
    @Override
    public void resetState() {
		setConnState(ConnState.CONN);
	}

    protected void notifyDeviceFound(BluetoothDevice device, int rssi,
			byte[] scanRecord, int addressType) {
		Intent intent = new Intent("com.fenvatia.scale.ble.device_found");
		intent.putExtra("DEVICE", device);
		intent.putExtra("RSSI", rssi);
		intent.putExtra("SCAN_RECORD", scanRecord);
		intent.putExtra("SOURCE", addressType);
		if (context != null) {
			context.sendBroadcast(intent);
		}
	}

    /**
     * device must be non-null because its address is read. It is recorded as connectedDevice,
     * which handleDisconnect later reports.
     */
    protected void notifyGattConnected(BluetoothDevice device) {
		Intent intent = new Intent("com.fenvatia.scale.ble.gatt_connected");
		intent.putExtra("DEVICE", device);
		intent.putExtra("ADDRESS", device.getAddress());
		if (context != null) {
			context.sendBroadcast(intent);
		}
		connectedDevice = device;
		onRequestResult(device.getAddress(), RequestType.CONNECT_GATT, true);
		this.cancelTimeout();
	}

    /**
     * gatt的断开连接
     */
    protected void notifyGattDisconnected(BluetoothDevice device, int DISSTYPE) {
		// Unlike the connected case, a null device is accepted and reported with an empty address.
		// Reporting CONNECT_GATT as failed also broadcasts request_failed when the current request
		// is a GATT connect.
		Intent intent = new Intent("com.fenvatia.scale.ble.gatt_disconnected");
		intent.putExtra("DEVICE", device);
		intent.putExtra("ADDRESS", device!=null?device.getAddress():"");
		intent.putExtra("DISSTYPE", DISSTYPE);
		if (context != null) {
			context.sendBroadcast(intent);
		}
		onRequestResult((null != device) ? device.getAddress() : "", RequestType.CONNECT_GATT, false);
		this.cancelTimeout();
	}

    /**
     * 通知服务已经发现了
     */
    protected void notifyServiceDiscovered(BluetoothDevice device) {
		// device must be non-null because its address is read after the broadcast.
		Intent intent = new Intent("com.fenvatia.scale.ble.service_discovered");
		intent.putExtra("DEVICE", device);
		if (context != null) {
			context.sendBroadcast(intent);
		}
		onRequestResult(device.getAddress(), RequestType.DISCOVER_SERVICE, true);
	}

    protected void notifyCharacteristicRead(String address, String uuidStr,
			int status, byte[] value, BluetoothDevice device) {
		Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_read");
		intent.putExtra("ADDRESS", address);
		intent.putExtra("UUID", uuidStr);
		intent.putExtra("STATUS", status);
		intent.putExtra("VALUE", value);
		intent.putExtra("DEVICE", device);
		if (context != null) {
			context.sendBroadcast(intent);
		}			
		onRequestResult(address, RequestType.READ_CHARACTERISTIC, true);
	}

    /**
     * 改变通知发送
     */
    protected void notifyCharacteristicNotification(String address, String uuidStr, boolean value, int status) {
		Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_notification");
		intent.putExtra("ADDRESS", address);
		intent.putExtra("UUID", uuidStr);
		intent.putExtra("VALUE", value);
		intent.putExtra("STATUS", status);
		if (context != null) {
			context.sendBroadcast(intent);
		}
		// The flag picks the request type reported: enabling matches a CHARACTERISTIC_NOTIFICATION
		// request, disabling a CHARACTERISTIC_STOP_NOTIFICATION one. Either way the address
		// becomes currentAddress.
		if (value)
			onRequestResult(address, RequestType.CHARACTERISTIC_NOTIFICATION, true);
		else
			onRequestResult(address, RequestType.CHARACTERISTIC_STOP_NOTIFICATION, true);
		currentAddress = address;
	}

    protected void notifyCharacteristicIndication(String address, String uuidStr,
			int status) {
		Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_indication");
		intent.putExtra("ADDRESS", address);
		intent.putExtra("UUID", uuidStr);
		intent.putExtra("STATUS", status);
		if (context != null) {
			context.sendBroadcast(intent);
		}			onRequestResult(address, RequestType.CHARACTERISTIC_INDICATION, true);
		currentAddress = address;
    }

	protected void notifyCharacteristicWrite(String address, String uuidStr,
			int status, BluetoothDevice device) {
		Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_write");
		intent.putExtra("ADDRESS", address);
		intent.putExtra("UUID", uuidStr);
		intent.putExtra("STATUS", status);
		intent.putExtra("DEVICE", device);
		if (context != null) {
			context.sendBroadcast(intent);
		}			
		onRequestResult(address, RequestType.WRITE_CHARACTERISTIC, true);
	}

    /**
     * This method only broadcasts: incoming values are not tied to a request, so onRequestResult
     * is not called.
     */
    protected void notifyCharacteristicChanged(String address, String uuidStr, byte[] value, BluetoothDevice device) {
		Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_changed");
		intent.putExtra("ADDRESS", address);
		intent.putExtra("UUID", uuidStr);
		intent.putExtra("VALUE", value);
		intent.putExtra("DEVICE", device);
		if (context != null) {
			context.sendBroadcast(intent);
		}
	}

    protected void notifyRequestFailed(String address, RequestType request,
			BleRequest.FailReason reason) {
		Intent intent = new Intent("com.fenvatia.scale.ble.request_failed");
		intent.putExtra("ADDRESS", address);
		if (RequestType.CONNECT_GATT == request) {
			// Receivers can only tell a connect failure (1) from any other request (0).
			intent.putExtra("REQUEST", 1);//代表连接
		} else {
			intent.putExtra("REQUEST", 0);//代表其它
		}
		// The reason is sent as the enum ordinal, so reordering FailReason changes the numbers
		// receivers see.
		intent.putExtra("REASON", reason.ordinal());
		if (context != null) {
			context.sendBroadcast(intent);
		}			this.cancelTimeout();
	}

    public boolean connect(String address, Runnable requester) {
        // Returns false with no side effects for a null or empty address, or while a connect is in
        // progress.
        if (address == null || address.equals("") || ConnState.CONNING == connState) {
            return false;
        }
        // Switching to a different device first disconnects the one held in deviceInfo. The same
        // address is connected again without a disconnect.
        if (deviceInfo != null && !deviceInfo.getAddress().equals(address)) {
            disconnect(deviceInfo.getAddress());
            AppLog.LogHelper.log(TAG, "ask Connect ,disconnect  >>  " + address);
        }
        AppLog.LogHelper.log(TAG, "ask connect >>  " + address);
        setConnState(ConnState.CONNING);
        // The requester hook runs after the state becomes CONNING and before the timeout is armed.
        if (null != requester) {
        	requester.run();
        }
        startTimeout();
        // The result is whatever connectDevice returns, and this method does not change connState
        // again.
        return connectDevice(address);
    }
    
    public synchronized void startTimeout() {
        // Removing first means repeated calls restart the 10 s window instead of queueing a second
        // task. Both timeout methods synchronize on this client.
        BaseActivityManager.getInstance().getHandler().removeCallbacks(timeoutTask);
        BaseActivityManager.getInstance().getHandler().postDelayed(timeoutTask, 10000L);
    }
    
    public synchronized void cancelTimeout() {
        BaseActivityManager.getInstance().getHandler().removeCallbacks(timeoutTask);
    }
    
    public void setDeviceInfo(BleDevice deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
    
    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }
    
    /**
     * Only queues the request with the BleRequestQueue instance for this context; nothing is sent
     * from here.
     */
    public void sendRequest(BleRequest request) {
        // add to queue
        BleRequestQueue.getInstance(context).addRequest(request);
    }
    
    public void onRequestResult(String address, RequestType requestType, boolean success) {
        // Events are ignored if their type differs from the current request's or no request is
        // current. A failure is reported with the current request's address and type, not the
        // event's, and also cancels the timeout; a success is only logged.
        if (currentRequest != null && currentRequest.type == requestType) {
        	AppLog.LogHelper.log(TAG, "-processrequest type " + requestType + " address " + address + " [success: " + success + "]");
            if (!success) {
            	notifyRequestFailed(currentRequest.address, currentRequest.type, BleRequest.FailReason.RESULT_FAILED);
            } else {
            	AppLog.LogHelper.log("processrequest", "processrequest wakeupThread requestType:" + requestType);
            }
        }
    }
    
    public void handleDisconnect(int DISSTYPE_flag) {
        //notify device disconnected
        if (currentRequest != null ) {
        	 disconnect(currentRequest.address);
             notifyGattDisconnected(connectedDevice, DISSTYPE_flag);
        }
    }
    
    public BleCallback getNotifyListener() {
		return notifyListener;
	}
    
    public void setNotifyListener(BleCallback notifyListener) {
		this.notifyListener = notifyListener;
	}
    
    public BleCallback getIndicationListener() {
		return indicationListener;
	}
    
    public void setIndicationListener(BleCallback indicationListener) {
		this.indicationListener = indicationListener;
	}
}
