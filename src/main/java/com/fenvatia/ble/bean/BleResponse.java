package com.fenvatia.ble.bean;

/**
 * What the BLE stack reports to listeners: an event code and the device it concerns.
 * The device carries the state of the event (characteristic value, services, MTU ...).
 */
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
        BLEON,
        STARTCONN,
        STARTSCAN,
        BLEGATTSUCCESS,
        BLEDISCOVERED,
        BLEWRITE,
        BLECHARREAD,
        BLECHARWRITE,
        BLEDESCREAD,
        BLEDESCWRITE,
        MTU,
        PHYUPDATE,
    }

    /** States of a scan, in the order a scan goes through them. */
    public enum BleScannerCode {
        STARTSCAN,
        SCANING,
        TIMEOUTSTOPSCAN,
        STOPSCAN,
        /** The system refused to register the scan (too many scans started in a short time). */
        SCANTOOFREQUENTLY,
    }

    private BleResponseCode code;
    private BleDevice device;

    public BleResponse() {
    }

    public BleResponse(BleResponseCode code, BleDevice device) {
        this.code = code;
        this.device = device;
    }

    public BleResponseCode getCode() {
        return code;
    }

    public BleResponseCode getResponseCode() {
        return code;
    }

    public void setCode(BleResponseCode code) {
        this.code = code;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public BleDevice getDeviceInfo() {
        return device;
    }

    public void setDeviceInfo(BleDevice device) {
        this.device = device;
    }

    public BleDevice getBean() {
        return device;
    }

    public void setBean(BleDevice device) {
        this.device = device;
    }

    public BleDevice getBleDevice() {
        return device;
    }

    /** Address of the device, null when the response carries none. */
    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    @Override
    public String toString() {
        return "BleResponse{code=" + code + ", device=" + device + "}";
    }
}
