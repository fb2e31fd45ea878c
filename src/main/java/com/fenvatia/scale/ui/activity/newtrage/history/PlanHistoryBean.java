/*
 * Serializable holder for one past weight plan: its id, target kind, completion status, and the
 * dates and weights at which it began and ended. Values go in and out only through plain getters
 * and setters, with no validation or conversion.
 */
package com.fenvatia.scale.ui.activity.newtrage.history;

import java.io.Serializable;

public class PlanHistoryBean implements Serializable {

    private int planId;
    private int targetType;//目标主类型 1:减重 2:增重
    private int status;//计划状态：1：完成  2：未完成

    /**
     * The dates are raw longs with no unit or time zone attached, and nothing here converts them,
     * so every reader and writer must agree on one unit.
     */
    private long startDate;
    private long endDate;
    /**
     * Weights are stored exactly as the setter receives them. The unit is whatever the caller
     * used.
     */
    private float startWeight;
    private float endWeight;

    public long getEndDate() {
        return endDate;
    }

    public float getEndWeight() {
        return endWeight;
    }

    public int getPlanId() {
        return planId;
    }

    public long getStartDate() {
        return startDate;
    }

    public float getStartWeight() {
        return startWeight;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
