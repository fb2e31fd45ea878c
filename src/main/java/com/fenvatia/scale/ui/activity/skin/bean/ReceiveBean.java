/*
 * Serializable data holder of eight fields, seven ints and one long, each exposed through a plain
 * getter and setter with no checks, defaults beyond zero, or derived values.
 */
package com.fenvatia.scale.ui.activity.skin.bean;

import java.io.Serializable;

public class ReceiveBean implements Serializable {

    /**
     * An int, matching the int skinId that SkinHttpService passes to its receive and
     * getThemeDownloadInfo calls.
     */
    private int skinId;
    private int receiveCondition;
    private int receiveTime;
    private int remainCoin;
    /**
     * A long, the same type as the userId parameter of every SkinHttpService method, so it can be
     * passed straight through.
     */
    private long userId;
    private int needCreditPoint;
    /**
     * Start and end are plain ints; nothing here checks that start comes before end or that either
     * is set, so an unset pair reads as 0 and 0.
     */
    private int validStartTime;
    private int validEndTime;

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
