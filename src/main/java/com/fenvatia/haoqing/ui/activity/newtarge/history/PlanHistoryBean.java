/*
 * Serializable data holder for one entry in the plan history list, with a plan id, a status code,
 * start and end dates as long values, start and end weights, and a target type. Each field is read
 * and written through a plain getter and setter pair, with no checks or derived values.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance and its primitive fields go through Java object
 * serialization. No serialVersionUID is declared, so the runtime computes one from the class
 * shape.
 */
public class PlanHistoryBean implements Serializable {

    private int planId;
    private int status;
    private long startDate;
    private long endDate;
    private float startWeight;
    private float endWeight;
    private int targetType;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }


    public float getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
