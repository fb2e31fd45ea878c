/*
 * Base class for sending one command to the connected BLE device and resending it until the device
 * confirms it. startHandleData takes the client and its characteristics from BleServiceManager and
 * records the action type and payload. It then writes the body from getSendBody, enables
 * notifications on the read characteristic and reports the result through the callback. When
 * isResendEnabled() is true, it registers for responses and schedules resendRunnable. That
 * runnable repeats resendData until the retry count runs out or onBleResponse sees a matching
 * reply and calls stopSendData.
 */
package com.fenvatia.blesdk.bluetooh;

import com.fenvatia.blesdk.bluetooh.bean.BleDataBean;
import com.fenvatia.blesdk.bluetooh.service.BleServiceManager;
import com.fenvatia.blesdk.core.AbstractClientBle;
import com.fenvatia.ble.core.BleCallback;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.blesdk.core.BleScanResult;
import logging.Logger;
import app.date.ByteUtil;

public abstract class AbstractBleManager implements BleResponseListener, BleEventListener {

	private static final String TAG = "AbstractBleManager";

	public enum BleSendType {
		POST,
		GET
	}

	/**
	 * The fields below are refreshed on each start and each resend. actionType and pendingData
	 * keep the current request so resends and response matching can see it.
	 */
	private AbstractClientBle clientBle;
	private BleCallback writeCharacteristic = null;
	private BleCallback readCharacteristic = null;
	private int actionType = 0;
	private Object pendingData = null;
	private BleSendCallback callback;
	private int retryCount = 0;

	protected int getActionType() {
		return actionType;
	}

	protected Object getPendingData() {
		return this.pendingData;
	}

	/**
	 * A null body makes every start or resend report failure and write nothing, so a subclass must
	 * return the bytes to send.
	 */
	protected byte[] getSendBody() {
		return null;
	}

	protected BleSendType getSendType() {
		return BleSendType.POST;
	}

	/**
	 * Called from resendRunnable, and uses the action type and data stored by startHandleData. The
	 * check looks at the client kept from the last call, so a known client that is not CONNED ends
	 * the resend quietly, with no callback.
	 */
	public void resendData() {
		if (clientBle != null && clientBle.getConnState() != AbstractClientBle.ConnState.CONNED) {
			return;
		}
		// The client is fetched again, so a client replaced since the first send is picked up.
		clientBle = BleServiceManager.getInstance().getClientBle();
		String address = BleServiceManager.getDeviceAddress();
		if (clientBle != null) {
			writeCharacteristic = clientBle.getWriteCharacteristic();
            // Action types 100 to 199 read replies from the wifi characteristic, and all others
            // use the notify characteristic. For example, 150 uses wifi and 200 uses notify.
            if(getActionType() >= 100 && getActionType() < 200) {
                readCharacteristic = clientBle.getWifiCharacteristic();
                Logger.debug(TAG, "tttt:resendHandleDataset set set read wifi characteristic:" + getActionType());
            }else{
                readCharacteristic = clientBle.getNotifyCharacteristic();
                Logger.debug(TAG, "tttt:resendHandleData set set set read nomal characteristic:" + getActionType());
            }
		}

		if (clientBle == null || readCharacteristic == null || writeCharacteristic == null) {
			Logger.debug(TAG, "readBGCharacteristic or sendBGCharacteristic is null,stop sendData....");
			if (callback != null) {
				callback.onSendResult(false, this.actionType);
			}
			return;
		} else if (getActionType() == 2 && this.pendingData == null) {
			return;
		}

		byte[] body = getSendBody();
		if(body == null){
			Logger.debug(TAG, "send data is null,check body....");
			if (callback != null) {
				callback.onSendResult(false, this.actionType);
			}
			return;
		}
		Logger.debug(TAG, " ble  body :" + ByteUtil.toHexString(body));

		writeCharacteristic.setValue(body);

		// A successful resend is not reported to the callback; only failures are.
		clientBle.writeCharacteristic(address, writeCharacteristic, "");
		// The 10 ms pause separates the write from the notification request. An interrupt is only
		// printed, and notification is still enabled.
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		clientBle.enableNotification(address, readCharacteristic);

		Logger.debug(TAG, "resendHandleData.....");
	}

	/**
	 * Cancels any pending resend and stops listening for responses. It does nothing when resending
	 * is disabled, because nothing was registered in that case.
	 */
	public void stopSendData() {
		synchronized (this) {
			if (isResendEnabled()) {
				BleServiceManager.getInstance().getHandler().removeCallbacks(resendRunnable);
				BleServiceManager.getInstance().removeResponseListener(this);
			}
		}
	}

	public void startHandleData(int actionType, Object data, BleSendCallback callback) {
		this.callback = callback;
		clientBle = BleServiceManager.getInstance().getClientBle();
		// With no client at all, the code carries on, and the null characteristics then report
		// failure below.
		if (clientBle != null && clientBle.getConnState() != AbstractClientBle.ConnState.CONNED) {
			Logger.debug(TAG, "tttt: startHandleData check connected:" + clientBle.getConnState());
			return;
		}
		String address = BleServiceManager.getDeviceAddress();
		if (clientBle != null) {
			writeCharacteristic = clientBle.getWriteCharacteristic();
            if(actionType >= 100 && actionType < 200) {
                readCharacteristic = clientBle.getWifiCharacteristic();
                Logger.debug(TAG, "tttt:set set set read wifi characteristic:" + actionType);
            }else{
                readCharacteristic = clientBle.getNotifyCharacteristic();
                Logger.debug(TAG, "tttt:set set set read nomal characteristic:" + actionType);
            }
		}

		// These are stored before the characteristic check, so a later resend uses the new action
		// even if this start fails.
		this.actionType = actionType;
		this.pendingData = data;

		if (readCharacteristic == null || writeCharacteristic == null) {
			Logger.debug(TAG, "readBGCharacteristic or sendBGCharacteristic is null,stop sendData...."+readCharacteristic+" : "+writeCharacteristic);
			if (callback != null) {
				callback.onSendResult(false, this.actionType);
			}
		} else {
			boolean mConnected = false;
			boolean isNotif = false;
			byte[] body = getSendBody();
			if(body == null){
				Logger.debug(TAG, "send data is null,check body....");
				if (callback != null) {
					callback.onSendResult(false, this.actionType);
				}
				return;
			}
			Logger.debug(TAG, "tttt:action:" + this.actionType+" ble  body :" + ByteUtil.toHexString(body)+" basic body:"+body);

			writeCharacteristic.setValue(body);

			mConnected = clientBle.writeCharacteristicForAction(address, writeCharacteristic, "", 1, this.actionType);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			isNotif = clientBle.enableNotification(address, readCharacteristic);

			Logger.debug(TAG, "startHandleData --> action:"+actionType+" address:"+ address+" mConnected:"+mConnected+" isNotif:"+isNotif);
			// Success needs both the write and the notification enable to return true.
			if (callback != null) {
				callback.onSendResult((mConnected && isNotif), this.actionType);
			}

			if (isResendEnabled()) {
				//添加监听
				BleServiceManager.getInstance().addResponseListener(AbstractBleManager.this);
				// retryCount is reset and any old schedule is removed, so a new start restarts the
				// resend cycle instead of running next to the previous one.
				retryCount = 0;
				BleServiceManager.getInstance().getHandler().removeCallbacks(resendRunnable);
				BleServiceManager.getInstance().getHandler().postDelayed(resendRunnable, getResendDelay());
			}
		}
	}

	/**
	 * Resends once per tick. For example, if getResendCount() returns 3, it resends three times at
	 * getResendDelay() intervals, then posts timeoutRunnable 2 s later. If no confirming response
	 * has stopped it by then, stopSendData ends it.
	 */
	Runnable resendRunnable = new Runnable() {
		public void run() {
			resendData();
			retryCount++;
			if (retryCount >= getResendCount()) {
				BleServiceManager.getInstance().getHandler().removeCallbacks(resendRunnable);
				BleServiceManager.getInstance().getHandler().postDelayed(timeoutRunnable, 2 * 1000);
			} else {
				BleServiceManager.getInstance().getHandler().postDelayed(resendRunnable, getResendDelay());
			}
		}
	};


	/**
	 * The last step of the retry cycle. Exceptions from stopSendData are swallowed so the handler
	 * thread keeps running.
	 */
	Runnable timeoutRunnable = new Runnable() {
		public void run() {
			try {
				stopSendData();
			} catch (Exception e) {

			}
		}
	};

	@Override
	public void onBleResponse(BleResponse response) {
		if (response.getCode() == BleResponse.BleResponseCode.SUCCESS) {
			BleScanResult scanResult = response.getData();
			if (scanResult == null) return;
			String message = scanResult.getHexString();
			if (message != null && message.length() > 0) {
				// Only codes 1016, 1017 and 1031 end the resend cycle; every other code is
				// ignored.
				int respCode = BleResponseParser.getResponseCode(message);
				switch (respCode) {
					case 1016:
						try {
							stopSendData();
						} catch (NumberFormatException e) {
							Logger.error(TAG, e.getMessage());
							stopSendData();
						}
						break;
					case 1017:
						try {
							// Characters 10 to 17 of the hex reply are four bytes, read as a
							// big-endian time. For example, "0000012C" gives 300. Resending stops
							// only if the pending BleDataBean record has that same time. A short
							// message or a value above 7FFFFFFF throws, and the catch then stops
							// resending anyway.
							int reqTime = Integer.valueOf(message.substring(10, 18), 16);
							Object obj = getPendingData();
							if (obj != null &&
									obj instanceof BleDataBean) {
								BleDataBean ble = (BleDataBean) obj;
								if (ble.getRecord() != null &&
										ble.getRecord().getTime() == reqTime) {
									stopSendData();
								}
							}
						} catch (Exception e) {
							Logger.error(TAG, e.getMessage());
							stopSendData();
						}
						break;
					case 1031://删除wifi成功
						try {
							stopSendData();
							Logger.debug(TAG, "remove resp wifiname !");
						} catch (NumberFormatException e) {
							Logger.error(TAG, e.getMessage());
							stopSendData();
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
