/*
 * Holds one BLE device for the stack: the scan fills name, address, rssi and the advertising
 * record, and after a connection the GATT callbacks overwrite services, characteristic,
 * descriptor, MTU, PHY and status with their latest values. Several getter and setter pairs under
 * different names (MAC, MacNo, BleAddr; broadcast, raw and version bytes; status code) read and
 * write one shared field, so a change through any of them shows through all.
 */
package com.fenvatia.ble.bean;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.fenvatia.ble.util.BleByteUtils;
import com.fenvatia.ble.util.HexUtils;

import java.util.List;

/**
 * A BLE device as the stack sees it: what the scan found (name, address, rssi, advertising
 * record) and, once connected, the GATT state the callbacks last reported (services, the
 * characteristic or descriptor of the last event, MTU, PHY, connection status).
 */
public class BleDevice {
    private String name;
    private String address;
    private int rssi;
    private byte[] scanRecord;
    private String nickName;
    private String versionName;
    private String versionCode;
    private int weightUnit;
    private int type;
    private List<BluetoothGattService> services;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattDescriptor descriptor;
    /**
     * Starts at 23, the BLE default ATT MTU before any exchange, which leaves 20 bytes of payload
     * per write; setMtu replaces it with the size the device grants.
     */
    private int mtu = 23;
    private int txPhy;
    private int rxPhy;
    /** Last GATT status of a connection change (133 = generic GATT error). */
    private int status;
    /** The older SDK's broadcast receivers: the scan's DISSTYPE extra (-1 absent), SMARTTYPE extra, and a read characteristic's value as text. */
    private int dissType;
    private int smartType;
    private String result;

    /**
     * Leaves every field null or zero except mtu, which keeps its starting value of 23.
     */
    public BleDevice() {
    }

    /**
     * Only the four scan fields are set; the connection fields keep their defaults until the
     * callbacks fill them.
     */
    public BleDevice(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Another name for getName; both read the same field.
     */
    public String getDeviceName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The MAC is the device address. */
    public String getMac() {
        // Reads the same field as getAddress, getMacAddress, getMacNo and getBleAddr.
        return address;
    }

    public void setMac(String mac) {
        // Writes the shared address field, so getAddress and the other address getters return this
        // value afterwards.
        this.address = mac;
    }

    public String getMacAddress() {
        return address;
    }

    public String getMacNo() {
        return address;
    }

    public void setMacNo(String macNo) {
        this.address = macNo;
    }

    public String getBleAddr() {
        return address;
    }

    public void setBleAddr(String bleAddr) {
        this.address = bleAddr;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    /** The advertising record as upper-case hex, "" when there is none. */
    public String getBroadcastRecord() {
        return HexUtils.bytesToHex(scanRecord);
    }

    /** Sets the advertising record from its hex form. */
    public void setBroadcastRecord(String hex) {
        // A null hex clears the record; any other string goes through BleByteUtils.hexToBytes and
        // replaces it.
        this.scanRecord = hex == null ? null : BleByteUtils.hexToBytes(hex);
    }

    public byte[] getBroadcastBytes() {
        // Hands out the stored array itself, not a copy, so a caller that changes its bytes
        // changes this device's record too.
        return scanRecord;
    }

    /** The raw advertising record; firmware versions sit at fixed offsets of it. */
    public byte[] getRawData() {
        // The same array that getScanRecord and getBroadcastBytes return.
        return scanRecord;
    }

    public byte[] getVersionBytes() {
        // Also the whole advertising record, not a slice holding only the version bytes.
        return scanRecord;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }

    public void setServices(List<BluetoothGattService> services) {
        this.services = services;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Overwritten by each characteristic event, so it holds only the one from the last event.
        this.characteristic = characteristic;
    }

    public BluetoothGattDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(BluetoothGattDescriptor descriptor) {
        // Like the characteristic, this holds only the descriptor of the most recent descriptor
        // event.
        this.descriptor = descriptor;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public int getTxPhy() {
        return txPhy;
    }

    public void setTxPhy(int txPhy) {
        this.txPhy = txPhy;
    }

    public int getRxPhy() {
        return rxPhy;
    }

    public void setRxPhy(int rxPhy) {
        this.rxPhy = rxPhy;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Another name for getStatus; both read the same field.
     */
    public int getStatusCode() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDissType(int dissType) {
        this.dissType = dissType;
    }

    public void setSmartType(int smartType) {
        this.smartType = smartType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Leaves out the scan record, the GATT objects and the version fields, so the logged text
        // stays short.
        return "BleDevice{name=" + name + ", address=" + address + ", rssi=" + rssi + ", status=" + status + ", mtu=" + mtu + "}";
    }
}
