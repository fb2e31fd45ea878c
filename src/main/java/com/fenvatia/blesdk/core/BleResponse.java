/*
 * Result object that carries a response code, an integer result code, an optional BleScanResult
 * and a message. The constructor that takes data copies that data's message; every other field is
 * set through setters.
 */
package com.fenvatia.blesdk.core;

public class BleResponse {
	private String message = null;
	private int resultCode;
	private BleScanResult data;
	private BleResponseCode code;

	public enum BleResponseCode {

		SUCCESS,

		FAIL,

		CONNECTING,

		CONNECTED,

		DISCONNECT,

		NOSUPPORT,

		FOUNDDEVICES,

		BLEOFF,

		STARTCONN,

		STARTSCAN,

		BLEGATTSUCCESS,

		BLEON, 
		
		BLEDISCOVERED,
		
		BLEWRITE,
	}

	/**
	 * The message is taken from data once. A later setData does not refresh it.
	 */
	public BleResponse(BleScanResult data) {
		this.data = data;
		if (data != null)
			this.message = data.getMessage();
	}

	public BleResponse() {
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setData(BleScanResult data) {
		this.data = data;
	}

	public BleScanResult getData() {
		return data;
	}

	public void setCode(BleResponseCode code) {
		this.code = code;
	}

	public BleResponseCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

}
