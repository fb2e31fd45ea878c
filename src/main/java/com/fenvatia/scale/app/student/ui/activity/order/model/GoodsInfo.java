package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

/**
 * The course of an order's price generator (written from its callers, GeneratorInfo and the
 * confirm-order page): its name, picture, start date and price in yuan, as the server's
 * order/generator-info.json gives them.
 */
public class GoodsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String imgUrl;
    private String startDate;
    private float price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
