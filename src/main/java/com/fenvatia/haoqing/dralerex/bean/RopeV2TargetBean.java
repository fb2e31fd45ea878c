/*
 * Holds a user's target settings and progress: targetCount, targetDuration and type, together with
 * currentContinueDay, totalFinishDay and userId. All six fields are ints that start at 0 and
 * change only through their setters. No relation between the fields is computed or checked, for
 * example currentContinueDay staying at or below totalFinishDay.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

public class RopeV2TargetBean implements Serializable {

    private int currentContinueDay;
    private int targetCount;
    private int targetDuration;
    private int totalFinishDay;
    private int type;
    /**
     * userId is an int, so any identifier above Integer.MAX_VALUE would not fit.
     */
    private int userId;

    public int getCurrentContinueDay() {
        return currentContinueDay;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public int getTotalFinishDay() {
        return totalFinishDay;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCurrentContinueDay(int currentContinueDay) {
        this.currentContinueDay = currentContinueDay;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTotalFinishDay(int totalFinishDay) {
        this.totalFinishDay = totalFinishDay;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order.
        return "RopeV2TargetBean{" +
                "currentContinueDay=" + currentContinueDay +
                ", targetCount=" + targetCount +
                ", targetDuration=" + targetDuration +
                ", totalFinishDay=" + totalFinishDay +
                ", type=" + type +
                ", userId=" + userId +
                '}';
    }
}
