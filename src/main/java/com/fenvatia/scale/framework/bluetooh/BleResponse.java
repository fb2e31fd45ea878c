/*
 * Plain result holder carrying a numeric status, a message, a BleResponseCode and an optional
 * BleScanResult. status starts at 0 and code at null until they are set.
 */
package com.fenvatia.scale.framework.bluetooh;

import com.fenvatia.scale.logic.ble.bean.BleScanResult;

public class BleResponse {

	public enum BleResponseCode {
		SUCCESS,
		FAIL,
		CONNECTING,
		CONNECTED,
		DISCONNECT,
		NOSUPPORT,
		FOUNDDEVICES,
		BLEOFF,
		STARTCONN
	}

	private int status;
	private String message = null;
	private BleResponseCode code;

	private BleScanResult scanResult;

	public BleResponse() {
	}

	/**
	 * The message is copied from scanResult once, here. A later setScanResult does not refresh
	 * message, and a null scanResult leaves message null.
	 */
	public BleResponse(BleScanResult scanResult) {
		this.scanResult = scanResult;
		if (this.scanResult != null) {
			this.message = this.scanResult.getMessage();
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public BleScanResult getScanResult() {
		return scanResult;
	}

	public void setScanResult(BleScanResult scanResult) {
		this.scanResult = scanResult;
	}

	public BleResponseCode getCode() {
		return code;
	}

	public void setCode(BleResponseCode code) {
		this.code = code;
	}

}
