/*
 * Serializable summary of a running record: totals, an average pace, a run count, best values with
 * the timestamp of each best, and the most recent record. All values are stored exactly as set;
 * nothing here computes or cross-checks them. Serializing this bean also serializes lastRecord, so
 * writing fails with NotSerializableException unless that object is itself serializable.
 */
package com.fenvatia.haoqing.running.bean;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.io.Serializable;

/**
 * 跑步首页数据
 */

public class RunRecordHomeBean implements Serializable {

    private float energy; //消耗
    /**
     * Distances are long while durations and timestamps are int, so a distance total above
     * Integer.MAX_VALUE fits here but would not fit the int distance fields of RunHomeDataBean.
     */
    private long distance;//    累计距离（米）
    private long maxDistance;//    最大累计距离（米）
    private int duration;//    累计时长（秒）
    private int maxDuration;//    最长时间
    private int maxPace;//    最佳配速
    /**
     * avgPace is stored as given and is not derived from distance, duration or totalNum.
     */
    private int avgPace;//    平均配速
    private int totalNum;//    总次数
    private int date4maxPace;//    最佳配速对应日期(时间戳)
    private int date4maxDistance;
    //最远距离对应日期(时间戳)
    private int date4maxDuration;//    最长时间对应日期(时间戳)
    /**
     * Null until setLastRecord is called.
     */
    private RunRecordBean lastRecord;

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
