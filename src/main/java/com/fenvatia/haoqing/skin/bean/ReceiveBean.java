/*
 * Holds one skin-receive record as plain mutable fields, each with a getter and a setter, and
 * implements Serializable so the whole record can go through Java serialization.
 */
package com.fenvatia.haoqing.skin.bean;

import java.io.Serializable;

public class ReceiveBean implements Serializable {


    /**
     * userId is the only long field; every other field, including the three time fields, is an int
     * and so is limited to 32-bit values.
     */
    private long userId;
    private int skinId;
    private int receiveTime;
    private int validStartTime;
    private int validEndTime;

    /**
     * The setters do no validation, so these three fields accept any int, including zero and
     * negatives.
     */
    private int needCreditPoint;
    private int remainCoin;
    private int receiveCondition;

    public int getNeedCreditPoint() {
        return needCreditPoint;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public int getReceiveTime() {
        return receiveTime;
    }

    public int getRemainCoin() {
        return remainCoin;
    }

    public int getSkinId() {
        return skinId;
    }

    public long getUserId() {
        return userId;
    }

    public int getValidEndTime() {
        return validEndTime;
    }

    public int getValidStartTime() {
        return validStartTime;
    }

    public void setNeedCreditPoint(int needCreditPoint) {
        this.needCreditPoint = needCreditPoint;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public void setReceiveTime(int receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRemainCoin(int remainCoin) {
        this.remainCoin = remainCoin;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(int validStartTime) {
        this.validStartTime = validStartTime;
    }
}
