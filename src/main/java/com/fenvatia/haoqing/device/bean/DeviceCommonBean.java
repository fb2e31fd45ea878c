/*
 * Holds one device record as twelve mutable, serializable fields, each with a getter and a setter.
 * Only setMacNo changes its input before storing it, and toString prints all twelve fields.
 */
package com.fenvatia.haoqing.device.bean;

import java.io.Serializable;

public class DeviceCommonBean implements Serializable {
    /**
     * Fields that are never set keep Java defaults: null for the String fields, 0 for the numeric
     * ones and false for currentUse.
     */
    private String bigImgUrl;
    private long bindId;
    private boolean currentUse;
    private String deviceName;
    private long groupId;
    private int heartRateSwitch;
    private String macNo;
    private String nickName;
    /**
     * Stored as a long here, while ProductBean in DeviceProductGroupBean keeps productId as an
     * int.
     */
    private long productId;
    private String productName;
    private int smallItemMode;
    private int weightUnit;

    public String getBigImgUrl() {
        return this.bigImgUrl;
    }

    public long getBindId() {
        return this.bindId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public int getHeartRateSwitch() {
        return this.heartRateSwitch;
    }

    public String getMacNo() {
        return this.macNo;
    }

    public String getNickName() {
        return this.nickName;
    }

    public long getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getSmallItemMode() {
        return this.smallItemMode;
    }

    public int getWeightUnit() {
        return this.weightUnit;
    }

    public boolean isCurrentUse() {
        return this.currentUse;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public void setCurrentUse(boolean currentUse) {
        this.currentUse = currentUse;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHeartRateSwitch(int heartRateSwitch) {
        this.heartRateSwitch = heartRateSwitch;
    }

    /**
     * Upper-cases with the default locale before storing, so "ab12" is kept and later returned as
     * "AB12". Unlike the other String setters, a null argument is not stored: calling toUpperCase
     * on it throws NullPointerException.
     */
    public void setMacNo(String macNo) {
        this.macNo = macNo.toUpperCase();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSmallItemMode(int smallItemMode) {
        this.smallItemMode = smallItemMode;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Lists the fields in a different order from their declaration and wraps the String values in
     * single quotes, so a null String shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "DeviceCommonBean{nickName='" + this.nickName + "', macNo='" + this.macNo + "', deviceName='" + this.deviceName + "', productName='" + this.productName + "', productId=" + this.productId + ", groupId=" + this.groupId + ", bindId=" + this.bindId + ", bigImgUrl='" + this.bigImgUrl + "', currentUse=" + this.currentUse + ", weightUnit=" + this.weightUnit + ", smallItemMode=" + this.smallItemMode + ", heartRateSwitch=" + this.heartRateSwitch + '}';
    }
}
