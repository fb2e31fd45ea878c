/*
 * Describes one BLE operation (a RequestType) aimed at a device address, with an optional callback
 * and string payload. Two requests are equal when type and address match; callback, data and
 * retryCount are ignored, so a hash set or list lookup treats a second request of the same kind
 * for the same device as a duplicate.
 */
package com.fenvatia.scale.framework.bluetooh;

public class BleRequest {

    public enum FailReason {
        START_FAILED,
        TIMEOUT,
        RESULT_FAILED
    }

    public RequestType type;
    public String address;
    public BleRequestCallback callback;
    public String data;

    /**
     * Starts at 1 for every constructor.
     */
    public int retryCount = 1;

    public BleRequest(RequestType type, String address) {
        this.type = type;
        this.address = address;
    }

    public BleRequest(RequestType type, String address, BleRequestCallback callback) {
        this.type = type;
        this.address = address;
        this.callback = callback;
    }

    public BleRequest(RequestType type, String address, BleRequestCallback callback, String data) {
        this.type = type;
        this.address = address;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BleRequest) {
            final BleRequest other = (BleRequest) obj;
            return (this.type == other.type && this.address.equals(other.address));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the usual 31 multiplier, so equal requests
        // get equal hashes. A null field counts as 0.
        return (type == null ? 0 : type.hashCode()) * 31 + (address == null ? 0 : address.hashCode());
    }
}
