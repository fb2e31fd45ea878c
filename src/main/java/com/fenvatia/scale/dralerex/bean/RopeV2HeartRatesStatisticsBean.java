/*
 * Holds one set of heart-rate figures for a rope session as plain ints: three rate values (max,
 * min, average) and five accumulated durations. It is a mutable Serializable bean with paired
 * getters and setters. A caller either uses the no-argument constructor and sets fields one by
 * one, or fills everything at once with the eight-argument constructor. No method computes or
 * checks anything, so any value passed in, including a negative one, is stored as given.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2HeartRatesStatisticsBean implements Serializable {

    private int aerobicTime;
    private int anaerobicTime;
    private int averageHeartRate;
    private int breaseBurnTime;
    private int limitTime;
    private int maxHeartRate;
    private int minHeartRate;
    private int warmUpDuration;

    /**
     * Leaves every field at 0, so a bean built this way reads as all zeros until each setter is
     * called.
     */
    public RopeV2HeartRatesStatisticsBean() {
    }

    public int getAerobicTime() {
        return aerobicTime;
    }

    public int getAnaerobicTime() {
        return anaerobicTime;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public int getBreaseBurnTime() {
        return breaseBurnTime;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getWarmUpDuration() {
        return warmUpDuration;
    }

    public void setAerobicTime(int aerobicTime) {
        this.aerobicTime = aerobicTime;
    }

    public void setAnaerobicTime(int anaerobicTime) {
        this.anaerobicTime = anaerobicTime;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setBreaseBurnTime(int breaseBurnTime) {
        this.breaseBurnTime = breaseBurnTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setWarmUpDuration(int warmUpDuration) {
        this.warmUpDuration = warmUpDuration;
    }

    @Override
    public String toString() {
        // Prints fields in alphabetical order rather than the constructor's parameter order, which
        // matters when matching log output against constructor calls.
        return "RopeV2HeartRatesStatisticsBean{" +
                "aerobicTime=" + aerobicTime +
                ", anaerobicTime=" + anaerobicTime +
                ", averageHeartRate=" + averageHeartRate +
                ", breaseBurnTime=" + breaseBurnTime +
                ", limitTime=" + limitTime +
                ", maxHeartRate=" + maxHeartRate +
                ", minHeartRate=" + minHeartRate +
                ", warmUpDuration=" + warmUpDuration +
                '}';
    }

    /**
     * Arguments come rates first and durations after, unlike the field order. Since all eight are
     * int, swapping two of them, such as aerobicTime and anaerobicTime, still compiles and
     * silently stores each value in the other field.
     */
    public RopeV2HeartRatesStatisticsBean(int maxHeartRate, int minHeartRate,
                                          int averageHeartRate, int warmUpDuration,
                                          int breaseBurnTime, int aerobicTime,
                                          int anaerobicTime, int limitTime)
    {
        //心率参数

        this.maxHeartRate = maxHeartRate;//最大心率
        this.minHeartRate = minHeartRate;//最低心率
        this.averageHeartRate = averageHeartRate;//平均心率
        //各心率区间的累积时间
        this.warmUpDuration = warmUpDuration;//热身运动累计时间
        this.breaseBurnTime = breaseBurnTime;//脂肪燃脂累计时间
        this.aerobicTime = aerobicTime;//有氧运动累计时间
        this.anaerobicTime = anaerobicTime;//无氧运动累计时间
        this.limitTime = limitTime;//极限运动累计时间
    }
}
