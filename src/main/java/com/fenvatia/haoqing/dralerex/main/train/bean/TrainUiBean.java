/*
 * Serializable holder for the figures shown during one training: heart rate, total count, longest
 * unbroken run, trip count, energy and speed. Plain setters store each value unchanged and getters
 * return it, and toString prints all six for reading.
 */
package com.fenvatia.haoqing.dralerex.main.train.bean;

import java.io.Serializable;

public class TrainUiBean implements Serializable {
    //心跳数
    private int heartRates;

    //总个数
    private int count;

    //最大连跳数
    private int uninterruptedCount;

    //跳绳次数
    private int tripCount;

    //消耗能量(kc)
    private float energy;

    //速度 个/分钟
    private int speed;

    public int getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(int heartRates) {
        this.heartRates = heartRates;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUninterruptedCount() {
        return uninterruptedCount;
    }

    public void setUninterruptedCount(int uninterruptedCount) {
        this.uninterruptedCount = uninterruptedCount;
    }

    public int getTripCount() {
        return tripCount;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    /**
     * Energy is the only float field, so it can keep a fractional value; every other figure is a
     * whole number.
     */
    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order; a field added to the class must also be added
        // here to appear in the output.
        return "TrainUiBean{" +
                "heartRates=" + heartRates +
                ", count=" + count +
                ", uninterruptedCount=" + uninterruptedCount +
                ", tripCount=" + tripCount +
                ", energy=" + energy +
                ", speed=" + speed +
                '}';
    }
}
