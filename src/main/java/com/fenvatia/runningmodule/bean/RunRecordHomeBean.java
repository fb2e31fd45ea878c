/*
 * Serializable summary of run records. It holds overall distance, duration and energy, a total
 * count and an average pace. The maximum distance, duration and pace are each paired with an int
 * date, and one RunRecordBean is referenced. Every member is a plain getter or setter, so unset
 * numbers read 0 and lastRecord reads null.
 */
package com.fenvatia.runningmodule.bean;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.io.Serializable;

public class RunRecordHomeBean implements Serializable {


    private int date4maxDistance;//最大距离日期
    private int date4maxDuration;  // 最大时长日期
    private int date4maxPace;          // 最大配速日期

    private int maxDuration;    // 最大时长
    /**
     * Both distance fields are long while durations and paces are int, so arithmetic that mixes
     * them yields long results.
     */
    private long maxDistance;         // 最大距离
    private int maxPace;          // 最大配速
    private int totalNum;        // 跑步总次数

    private float energy;       // 卡路里
    private long distance;             // 距离
    private int duration;       // 时长

    /**
     * Java serialization writes this object together with the outer bean. When the field is
     * non-null, RunRecordBean must itself be Serializable, or writing throws
     * NotSerializableException.
     */
    private RunRecordBean lastRecord;
    /**
     * Unlike the three maximums above, no date field is paired with the average pace.
     */
    private int avgPace;

    public int getAvgPace() {
        return avgPace;
    }

    public int getDate4maxDistance() {
        return date4maxDistance;
    }

    public int getDate4maxDuration() {
        return date4maxDuration;
    }

    public int getDate4maxPace() {
        return date4maxPace;
    }

    public long getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public float getEnergy() {
        return energy;
    }

    public RunRecordBean getLastRecord() {
        return lastRecord;
    }

    public long getMaxDistance() {
        return maxDistance;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMaxPace() {
        return maxPace;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public void setDate4maxDistance(int date4maxDistance) {
        this.date4maxDistance = date4maxDistance;
    }

    public void setDate4maxDuration(int date4maxDuration) {
        this.date4maxDuration = date4maxDuration;
    }

    public void setDate4maxPace(int date4maxPace) {
        this.date4maxPace = date4maxPace;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setLastRecord(RunRecordBean lastRecord) {
        this.lastRecord = lastRecord;
    }

    public void setMaxDistance(long maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxPace(int maxPace) {
        this.maxPace = maxPace;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
