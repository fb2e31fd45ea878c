/*
 * Serializable holder for one bound device in the device list. It carries ids, type, MAC, names,
 * product details and picture link, weight unit, group, item mode, bind time, a config string, a
 * current-use flag and an optional precision. Every field is private with a getter and setter, and
 * toString prints them as one line.
 */
package com.fenvatia.haoqing.ui.activity.device.bean;

import java.io.Serializable;

public class DeviceMainListBean implements Serializable {
    /**
     * id is a long while deviceId is an int; they are separate fields with separate accessors, and
     * neither is derived from the other.
     */
    private long id;
    private int deviceId;
    private int deviceType;
    private String macNo;
    private String name;
    private String deviceName;
    private String productDesc;
    /**
     * This is a long, whereas DeviceRecommendListBean holds productId as an int, so moving a value
     * from here into that class needs an explicit cast.
     */
    private long productId;
    private String productName;
    private String productPictureUrl;
    private int weightUnit;
    private int deviceGroup;
    private int smallItemMode;
    /**
     * Held as an int, so any value above Integer.MAX_VALUE cannot be stored here.
     */
    private int bindTime;
    /**
     * Kept as an opaque string; nothing in this class parses or checks it.
     */
    private String config;//设备的高级配置
    /**
     * Starts at 0 unless set, the same value an unset int field would hold.
     */
    private int currentUse = 0;

    /**
     * This field is a boxed Integer, so unlike the int fields it stays null until it is set, and
     * getPrecisions can return null. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer precisions;

    public Integer getPrecisions() {
        return precisions;
    }

    public void setPrecisions(Integer precisions) {
        this.precisions = precisions;
    }

    public int getCurrentUse() {
        return currentUse;
    }

    public void setCurrentUse(int currentUse) {
        this.currentUse = currentUse;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getBindTime() {
        return bindTime;
    }

    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }

    public int getSmallItemMode() {
        return smallItemMode;
    }

    public void setSmallItemMode(int smallItemMode) {
        this.smallItemMode = smallItemMode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getMacNo() {
        return macNo;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getDeviceGroup() {
        return deviceGroup;
    }

    public void setDeviceGroup(int deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    @Override
    public String toString() {
        // Prints every field except precisions. String fields are wrapped in single quotes, so a
        // null string prints as 'null', for example macNo='null'.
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
                ", config='" + config + '\'' +
                ", currentUse=" + currentUse +
                '}';
    }
}
