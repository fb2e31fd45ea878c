/*
 * Holds one past weight plan as a serializable record: its id, status, target type, and the start
 * and end dates and weights. Each field has a plain getter and setter with no checks, so values
 * are stored exactly as given. Callers decide the units and meanings, because nothing here
 * converts or validates them.
 */
package com.fenvatia.scale.ui.activity.newtarge.history;

import java.io.Serializable;

public class PlanHistoryBean implements Serializable {
    /**
     * Dates are held as longs and weights as floats; this class does not fix the unit of either.
     */
    private long endDate;
    private float endWeight;
    private int planId;
    private long startDate;
    private float startWeight;
    private int status;
    private int targetType;

    public long getEndDate() {
        return this.endDate;
    }

    public float getEndWeight() {
        return this.endWeight;
    }

    public int getPlanId() {
        return this.planId;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public float getStartWeight() {
        return this.startWeight;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTargetType() {
        return this.targetType;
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
