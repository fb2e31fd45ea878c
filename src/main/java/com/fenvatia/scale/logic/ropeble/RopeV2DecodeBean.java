/*
 * Holds one decoded record as eight ints: count, duration, end time, id, model, timestamp, start
 * time and type. No parsing or validation happens here. Five fields are package-private, so code
 * in this package can set count, endTime, id, timeStamp and startTime directly. Duration, model
 * and type go only through setters. toString prints all eight fields.
 */
package com.fenvatia.scale.logic.ropeble;

import java.io.Serializable;

public class RopeV2DecodeBean implements Serializable {
    /**
     * Values are stored unchanged; any unit or range check is left to the code that fills them.
     */
    int count;
    private int duration;
    int endTime;
    int id;
    private int model;
    int timeStamp;
    int startTime;
    private int type;

    public int getCount() {
        return this.count;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public int getId() {
        return this.id;
    }

    public int getModel() {
        return this.model;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getTimeStamp() {
        return this.timeStamp;
    }

    public int getType() {
        return this.type;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RopeV2DecodeBean{id=" + this.id + ", count=" + this.count + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", timeStamp=" + this.timeStamp + ", model=" + this.model + ", duration=" + this.duration + ", type=" + this.type + '}';
    }
}
