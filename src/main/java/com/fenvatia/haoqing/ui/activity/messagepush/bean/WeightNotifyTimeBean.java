/*
 * Serializable holder for three int notify times (morning, noon and afternoon) with plain getters
 * and setters and no range checks. An unset time reads 0, and the unit of the ints is left to
 * whatever code fills them.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.bean;

import java.io.Serializable;

public class WeightNotifyTimeBean implements Serializable {
    private int afternoonNotifyTime;
    private int morningNotifyTime;
    private int noonNotifyTime;

    public int getAfternoonNotifyTime() {
        return this.afternoonNotifyTime;
    }

    public int getMorningNotifyTime() {
        return this.morningNotifyTime;
    }

    public int getNoonNotifyTime() {
        return this.noonNotifyTime;
    }

    public void setAfternoonNotifyTime(int afternoonNotifyTime) {
        this.afternoonNotifyTime = afternoonNotifyTime;
    }

    public void setMorningNotifyTime(int morningNotifyTime) {
        this.morningNotifyTime = morningNotifyTime;
    }

    public void setNoonNotifyTime(int noonNotifyTime) {
        this.noonNotifyTime = noonNotifyTime;
    }
}
