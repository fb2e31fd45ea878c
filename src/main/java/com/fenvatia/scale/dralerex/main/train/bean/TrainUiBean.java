/*
 * Carries one snapshot of training figures for the screen: heart rate, jump count, uninterrupted
 * count, trip count and energy. TrainPresenter passes instances from the logic layer's onUpdate
 * and onPaused callbacks to the view, and RopeV2TrainBaseFragment hands each data update to
 * refreshTrainUi. Energy is the only float field.
 */
package com.fenvatia.scale.dralerex.main.train.bean;

import java.io.Serializable;

/**
 * 训练UI数据实体
 */
public class TrainUiBean implements Serializable {
    private int heartRates;
    private int count;
    private int uninterruptedCount;
    private int tripCount;
    private float energy;

    public int getCount() {
        return count;
    }

    public float getEnergy() {
        return energy;
    }

    public int getHeartRates() {
        return heartRates;
    }

    public int getTripCount() {
        return tripCount;
    }

    public int getUninterruptedCount() {
        return uninterruptedCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setHeartRates(int heartRates) {
        this.heartRates = heartRates;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public void setUninterruptedCount(int uninterruptedCount) {
        this.uninterruptedCount = uninterruptedCount;
    }

    @Override
    public String toString() {
        // Lists all five fields with raw values, with no units or rounding, so energy appears in
        // Java's default float format.
        return "TrainUiBean{" +
                "heartRates=" + heartRates +
                ", count=" + count +
                ", uninterruptedCount=" + uninterruptedCount +
                ", tripCount=" + tripCount +
                ", energy=" + energy +
                '}';
    }
}
