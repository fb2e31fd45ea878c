/*
 * Holds one device record as plain mutable state: ids for the binding, product and group, display
 * names, a MAC string, an image URL, a current-use flag and two integer settings. The only
 * processing is in setMacNo, which uppercases its input. As a Serializable, all its fields go
 * through Java serialization.
 */
package com.fenvatia.scale.deviceinfo.bean;

import java.io.Serializable;

public class DeviceCommonBean implements Serializable {

    private long bindId;
    private String nickName;
    /**
     * Uppercase when set through setMacNo, but Java deserialization restores the field directly,
     * keeping whatever case was stored.
     */
    private String macNo;
    private String deviceName;
    private String productName;
    private long productId;
    private long groupId;

    private String bigImgUrl;
    private boolean currentUse;

    /**
     * weightUnit and smallItemMode are raw integer codes, zero until set; this class does not
     * check their range.
     */
    private int weightUnit;

    private int smallItemMode;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public long getBindId() {
        return bindId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMacNo() {
        return macNo;
    }

    public String getNickName() {
        return nickName;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSmallItemMode() {
        return smallItemMode;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public boolean isCurrentUse() {
        return currentUse;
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

    public void setMacNo(String macNo) {
        // toUpperCase uses the default locale, so "a4:0f" becomes "A4:0F". A null argument throws
        // NullPointerException rather than clearing the field.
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

    @Override
    public String toString() {
        // Prints all eleven fields, nickName first and bindId after groupId; a null string shows
        // as 'null' inside the quotes.
        return "DeviceCommonBean{" +
                "nickName='" + nickName + '\'' +
                ", macNo='" + macNo + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productName='" + productName + '\'' +
                ", productId=" + productId +
                ", groupId=" + groupId +
                ", bindId=" + bindId +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", currentUse=" + currentUse +
                ", weightUnit=" + weightUnit +
                ", smallItemMode=" + smallItemMode +
                '}';
    }
}
