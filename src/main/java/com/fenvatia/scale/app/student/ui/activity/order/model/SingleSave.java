package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

/**
 * The order the server saves for a course purchase (order/single-save.d; written from its callers,
 * the pay page): its number, the price to pay in yuan, the course's name and start date and the
 * contact phone it was saved with, when it was created and how long it stays payable, both in
 * seconds.
 */
public class SingleSave implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;
    private float acturalPrice;
    private String courseName;
    private String startDate;
    private String phoneNo;
    private long createTime;
    private long overdueTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getActuralPrice() {
        return acturalPrice;
    }

    public void setActuralPrice(float acturalPrice) {
        this.acturalPrice = acturalPrice;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }
}
