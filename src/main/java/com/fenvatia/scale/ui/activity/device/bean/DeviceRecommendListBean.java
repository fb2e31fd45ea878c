/*
 * Serializable holder for one recommended product: its device type, product id and name, a slogan,
 * and three URLs for the product picture, the buy page and a background image. Getters and setters
 * copy values through with no checks, and toString lists all seven fields.
 */
package com.fenvatia.scale.ui.activity.device.bean;

import java.io.Serializable;

public class DeviceRecommendListBean implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    int deviceType;
    /**
     * An int here, unlike the long productId in DeviceMainListBean.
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

    public String getBuyUrl() {
        return buyUrl;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside its quotes, the same as the literal text
        // null.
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
