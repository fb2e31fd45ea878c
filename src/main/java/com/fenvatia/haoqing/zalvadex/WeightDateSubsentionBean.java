/*
 * Groups one day's weight readings into whole-day, morning, noon and night WeightInfo slots
 * alongside a date number, and is Serializable. Getters and setters give direct access to each
 * slot object.
 */
package com.fenvatia.haoqing.zalvadex;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.io.Serializable;

public class WeightDateSubsentionBean implements Serializable {
    /**
     * Each slot starts as a new WeightInfo, so its getter returns a non-null object unless a
     * setter has stored null. Getters hand out the stored object itself, so edits made through
     * them change this bean.
     */
    private WeightInfo todayWeight = new WeightInfo();//当天
    private WeightInfo mornWeight = new WeightInfo();//早晨
    private WeightInfo noonWeight = new WeightInfo();//中午
    private WeightInfo nightWeight = new WeightInfo();//晚上

    private int dateNum;


    public WeightInfo getMornWeight() {
        return mornWeight;
    }

    public WeightInfo getNightWeight() {
        return nightWeight;
    }

    public WeightInfo getNoonWeight() {
        return noonWeight;
    }

    public WeightInfo getTodayWeight() {
        return todayWeight;
    }

    public void setMornWeight(WeightInfo mornWeight) {
        this.mornWeight = mornWeight;
    }

    public void setNightWeight(WeightInfo nightWeight) {
        this.nightWeight = nightWeight;
    }

    public void setNoonWeight(WeightInfo noonWeight) {
        this.noonWeight = noonWeight;
    }

    public void setTodayWeight(WeightInfo todayWeight) {
        this.todayWeight = todayWeight;
    }
}
