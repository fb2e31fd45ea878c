/*
 * Serializable holder for one recommended product: device type, product id and name, a slogan, and
 * links to a picture, a purchase page and a background image, each with a getter and setter.
 */
package com.fenvatia.haoqing.ui.activity.device.bean;

import java.io.Serializable;

public class DeviceRecommendListBean implements Serializable {

    /**
     * These fields have package access, so classes in this package can read or write them directly
     * without going through the setters.
     */
    int deviceType;
    /**
     * This is an int, while DeviceMainListBean stores productId as a long, so copying a value from
     * there needs an explicit cast.
     */
    int productId;
    String productName;
    String slogan;
    String productPictureUrl;
    String buyUrl;
    String backgroundImgUrl;

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    @Override
    public String toString() {
        // Prints all seven fields and wraps each string value in single quotes, so a null value
        // appears as 'null'.
        return "DeviceRecommendListBean{" +
                "deviceType=" + deviceType +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", slogan='" + slogan + '\'' +
                ", productPictureUrl='" + productPictureUrl + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                ", backgroundImgUrl='" + backgroundImgUrl + '\'' +
                '}';
    }
}
