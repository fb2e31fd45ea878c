/*
 * Holds one item of a ZendeRaBean detail list: a foodId and foodName, the item's own id, an image,
 * an index, a status int and several description texts. Every field is set and read only through
 * plain accessors, so nothing is validated or derived here.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

public class ZendeRaDetailBean implements Serializable {
    private String badgeDesc;
    private String benefitDesc;
    private String caloryDesc;
    private String cooking;
    /**
     * Kept apart from id; the two ints are stored independently and need not match.
     */
    private int foodId;
    private String foodName;
    private int id;
    /**
     * imgUrl and productKeyPointImg are separate plain strings with no format check.
     */
    private String imgUrl;
    /**
     * Stored as given; nothing here sorts by it or keeps it unique among items.
     */
    private int index;
    private String productDesc;
    private String productKeyPointImg;
    /**
     * No values are defined for it in this class; it reads 0 until set.
     */
    private int status;

    public String getBadgeDesc() {
        return badgeDesc;
    }

    public String getBenefitDesc() {
        return benefitDesc;
    }

    public String getCaloryDesc() {
        return caloryDesc;
    }

    public String getCooking() {
        return cooking;
    }

    public int getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductKeyPointImg() {
        return productKeyPointImg;
    }

    public int getStatus() {
        return status;
    }

    public void setBadgeDesc(String badgeDesc) {
        this.badgeDesc = badgeDesc;
    }

    public void setBenefitDesc(String benefitDesc) {
        this.benefitDesc = benefitDesc;
    }

    public void setCaloryDesc(String caloryDesc) {
        this.caloryDesc = caloryDesc;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductKeyPointImg(String productKeyPointImg) {
        this.productKeyPointImg = productKeyPointImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
