/*
 * Serializable value holder for one welfare gift entry: an image, a name, an original and a
 * current price, a received flag and a welfare id. VipGalvaNexListBean and
 * VipMemberProductPackageBean keep these in their welfares lists.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipGalvaNexBean implements Serializable {

    private String imgUrl;
    private String name;
    /**
     * Both prices are kept as text exactly as supplied, so callers must parse them before any
     * comparison or arithmetic.
     */
    private String originPrice;
    private String price;
    /**
     * A plain int that no accessor interprets; callers decide which values mean received.
     */
    private int received;
    private int welFareId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getReceived() {
        return received;
    }

    public int getWelFareId() {
        return welFareId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setWelFareId(int welFareId) {
        this.welFareId = welFareId;
    }
}
