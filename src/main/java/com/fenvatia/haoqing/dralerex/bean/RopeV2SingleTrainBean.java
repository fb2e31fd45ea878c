/*
 * Describes one training step of a group, with its count, duration, repeat count, rest duration,
 * serial number, type and group serial number. It is the element type of the trains lists in
 * RopeV2TrainGroupGetSingleBean and RopeV2TrainGroupUploadBean. The class declares no constructor,
 * so every field starts at 0.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;

public class RopeV2SingleTrainBean implements Serializable {
    /**
     * count : 1
     * duration : 10
     * repeatCount : 1
     * restDuration : 0
     * serialNo : 1
     * type : 0
     */

    private int count;
    private int duration;
    private int repeatCount;
    private int restDuration;
    private int serialNo;
    private int type;
    /**
     * groupSerialNo is not part of the sample shape above. It stays 0 unless setGroupSerialNo is
     * called, and toString prints it last.
     */
    private int groupSerialNo;

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRestDuration() {
        return restDuration;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRestDuration(int restDuration) {
        this.restDuration = restDuration;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupSerialNo() {
        return groupSerialNo;
    }

    public void setGroupSerialNo(int groupSerialNo) {
        this.groupSerialNo = groupSerialNo;
    }

    @Override
    public String toString() {
        return "RopeV2SingleTrainBean{" +
                "count=" + count +
                ", duration=" + duration +
                ", repeatCount=" + repeatCount +
                ", restDuration=" + restDuration +
                ", serialNo=" + serialNo +
                ", type=" + type +
                ", groupSerialNo=" + groupSerialNo +
                '}';
    }
}
