/*
 * Serializable data holder for one entry of a device list, carrying the device's identifiers, MAC
 * string, names, linked product details and several integer settings. Each field has a plain
 * getter and setter with no checks, so nulls and any integer values pass through unchanged, and
 * toString prints every field in declaration order.
 */
package com.fenvatia.scale.ui.activity.device.bean;

import java.io.Serializable;

public class DeviceMainListBean implements Serializable {
    /**
     * Record id, kept as a long while deviceId below is an int; the two are separate values and
     * neither is derived from the other.
     */
    private long id;

    private int deviceId;

    private int deviceType;

    /**
     * MAC number held as a plain string; no format is enforced here.
     */
    private String macNo;

    /**
     * Both name and deviceName are held and printed independently; nothing here copies one into
     * the other.
     */
    private String name;

    private String deviceName;

    private String productDesc;

    /**
     * productId is a long here but an int in DeviceRecommendListBean, so passing one into the
     * other needs a narrowing cast.
     */
    private long productId;

    private String productName;

    private String productPictureUrl;

    /**
     * weightUnit, deviceGroup, smallItemMode, bindTime and currentUse are raw ints with no range
     * check; a field never set reads as 0.
     */
    private int weightUnit;

    private int deviceGroup;

    private int smallItemMode;

    private int bindTime;

    private int currentUse;

    public int getBindTime() {
        return bindTime;
    }

    public int getCurrentUse() {
        return currentUse;
    }

    public int getDeviceGroup() {
        return deviceGroup;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getId() {
        return id;
    }

    public String getMacNo() {
        return macNo;
    }

    public String getName() {
        return name;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public int getSmallItemMode() {
        return smallItemMode;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public void setCurrentUse(int currentUse) {
        this.currentUse = currentUse;
    }

    public void setDeviceGroup(int deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public void setSmallItemMode(int smallItemMode) {
        this.smallItemMode = smallItemMode;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' with the
        // quotes and looks the same as the literal text null.
        return "DeviceMainListBean{" +
                "id=" + id +
                ", deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", macNo='" + macNo + '\'' +
                ", name='" + name + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productPictureUrl='" + productPictureUrl + '\'' +
                ", weightUnit=" + weightUnit +
                ", deviceGroup=" + deviceGroup +
                ", smallItemMode=" + smallItemMode +
                ", bindTime=" + bindTime +
                ", currentUse=" + currentUse +
                '}';
    }
}
