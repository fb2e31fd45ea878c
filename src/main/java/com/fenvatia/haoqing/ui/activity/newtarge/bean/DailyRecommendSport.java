package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;

/**
 * One recommended daily exercise of a weight target plan: its name, the amount to do as display
 * text (e.g. "30分钟") and a picture.
 */
public class DailyRecommendSport implements Serializable {

    private String name;
    private String quantity;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
