/*
 * Holds seven int fields for one entry: a count, a duration, start and end times, a frequency and
 * two serial numbers, read and written through plain accessors. No field is computed from another,
 * so duration is not derived from startTime and endTime, and nothing checks that endTime is not
 * before startTime.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2GroupTrainsBean implements Serializable {
    private int count;
    //时长
    private int duration;
    //结束时间
    private int endTime;
    //频率单位
    private int frequency;
    // 动作序号
    private int groupSerialNo;
    // 训练序号
    private int serialNo;
    //开始时间
    private int startTime;

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getGroupSerialNo() {
        return groupSerialNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGroupSerialNo(int groupSerialNo) {
        this.groupSerialNo = groupSerialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * The text omits groupSerialNo, so two entries that differ only in that field print alike.
     */
    @Override
    public String toString() {
        return "RopeV2GroupTrainsBean{" +
                "count=" + count +
                ", duration=" + duration +
                ", endTime=" + endTime +
                ", frequency=" + frequency +
                ", serialNo=" + serialNo +
                ", startTime=" + startTime +
                '}';
    }
}
