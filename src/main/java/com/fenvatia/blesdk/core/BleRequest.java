/*
 * Describes one BLE operation: its type and name, an optional callback, an extra string and a
 * delay, plus send state (sent flag, retry count, interval, priority) and the owning client. Two
 * requests are equal when type and name match, whatever their callbacks, extras or state, so
 * hash-based collections treat such requests as duplicates.
 */
package com.fenvatia.blesdk.core;

public class BleRequest {
	public RequestType type;
	public String name;
	/**
	 * 扩展字段
	 */
	public String extra;
	public BleCallback callback;
	public int retryCount;

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public boolean isSent() {
		return sent;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public AbstractClientBle getClient() {
		return client;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}



	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setClient(AbstractClientBle client) {
		this.client = client;
	}

	private AbstractClientBle client = null;
	private boolean sent;
	private int interval;
	private int priority;
	/**
	 * Stays 0 unless the five-argument constructor sets it.
	 */
	public int delay = 0;

	public int getPriority() {
		return priority;
	}

	public enum FailReason {
		/**
		 * Request could not be started.
		 */
		START_FAILED,
		/**
		 * Client server communication timeout.
		 */
		TIMEOUT,
		RESULT_FAILED
	}

	public BleRequest(RequestType type, String name) {
		this.type = type;
		this.name = name;
	}

	public BleRequest(RequestType type, String name, BleCallback callback) {
		this.type = type;
		this.name = name;
		this.callback = callback;
	}

	public BleRequest(RequestType type, String name, BleCallback callback,
			String extra) {
		this.type = type;
		this.name = name;
		this.callback = callback;
		this.extra = extra;
	}

	public BleRequest(RequestType type, String name, BleCallback callback,
			String extra, int delay) {
		this.type = type;
		this.name = name;
		this.callback = callback;
		this.extra = extra;
		this.delay = delay;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BleRequest)) {
			return false;
		}
		BleRequest r = (BleRequest) o;
		// name must be non-null on the receiving object, since it is dereferenced here, while
		// hashCode tolerates nulls.
		return this.type == r.type && this.name.equals(r.name);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal requests hash alike. For example, a null
		// type gives just the name's hash.
		return (type == null ? 0 : type.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
	}
}
