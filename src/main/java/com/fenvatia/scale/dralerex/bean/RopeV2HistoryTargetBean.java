/*
 * Carries one target record for a user as ints: a target count and duration beside the actual
 * count and duration reached, a finish flag, a type and a user id. It has only the implicit
 * no-argument constructor and plain accessors, so every field starts at 0 and nothing ties
 * isFinish to the actual and target values.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

/**
 * With no toString override, logging an instance prints the class name and identity hash rather
 * than its fields.
 */
public class RopeV2HistoryTargetBean implements Serializable {

    private int actualCount;
    private int actualDuration;
    private int isFinish;
    private int targetCount;
    private int targetDuration;
    private int type;
    private int userId;

    public int getActualCount() {
        return actualCount;
    }

    public int getActualDuration() {
        return actualDuration;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setActualCount(int actualCount) {
        this.actualCount = actualCount;
    }

    public void setActualDuration(int actualDuration) {
        this.actualDuration = actualDuration;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
