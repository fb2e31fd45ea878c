package com.fenvatia.scale.app.student.ui.activity.order;

import java.io.Serializable;

/**
 * A saved course order as order/single-save.d answers it (written from its callers,
 * OrderDetailNetService and StudentOrderDetailActivity): its number, the course's picture, name and
 * description, and the price in yuan.
 */
public class OrderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String imgUrl;
    private String name;
    private String desc;
    private String price;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
