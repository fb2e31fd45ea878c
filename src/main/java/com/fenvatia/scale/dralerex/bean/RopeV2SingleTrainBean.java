/*
 * Describes one training item as seven ints: count, duration, repeat count, rest duration, an item
 * serial number, a type and the serial number of the group it belongs to. It has only the implicit
 * constructor and plain accessors, so all fields start at 0. Nothing checks, for instance, that
 * count or duration fits the type.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2SingleTrainBean implements Serializable {

    private int count;//数量
    private int duration;//时长
    private int repeatCount;//重复次数
    private int restDuration;//休息时长
    private int serialNo;//训练项ID
    private int type;//训练项类型
    private int groupSerialNo;//组序列号

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public int getGroupSerialNo() {
        return groupSerialNo;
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

    public void setGroupSerialNo(int groupSerialNo) {
        this.groupSerialNo = groupSerialNo;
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

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, with groupSerialNo last, while the getters
        // and setters are arranged alphabetically.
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
