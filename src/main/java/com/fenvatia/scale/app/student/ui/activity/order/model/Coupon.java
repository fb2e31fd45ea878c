package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

/**
 * A coupon of the online fat-loss course order (written from its callers: the coupon list row and
 * the order's price generator, GeneratorInfo): its amount off the price in yuan, title and
 * description as the server's coupon/instance/list.json and coupon/code/check.json give them.
 */
public class Coupon implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private float amount;
    private String title;
    private String desc;
    private long startTime;
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
