/*
 * Holds one decoded rope record. RopeV2DecodeUtils fills it through three parsers, and each one
 * sets a different subset of fields. parseSummaryBean sets id, count, startTime and endTime.
 * parseDetailBean sets id, count, timeStamp, model and duration. parseTypedBean sets id, count,
 * type, model and duration. Any field the chosen parser does not set keeps its default of 0.
 */
package com.fenvatia.haoqing.dralerex.ble;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class RopeV2DecodeBean implements Serializable {
    public static final int $stable = 8;
    /**
     * Each field is read from a hex field one to four bytes wide, so a four-byte value that does
     * not fit in a positive int never reaches these setters.
     */
    private int count;
    private int duration;
    private int endTime;
    private int id;
    private int model;
    private int startTime;
    private int timeStamp;
    private int type;

    public final int getCount() {
        return this.count;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final int getId() {
        return this.id;
    }

    public final int getModel() {
        return this.model;
    }

    public final int getStartTime() {
        return this.startTime;
    }

    public final int getTimeStamp() {
        return this.timeStamp;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setModel(int model) {
        this.model = model;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Prints all eight fields, including those the building parser leaves at 0, so zeros in the
     * output do not by themselves mean the device sent zero.
     */
    @Override
    @NotNull
    public String toString() {
        return "RopeV2DecodeBean{id=" + this.id + ", count=" + this.count + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", timeStamp=" + this.timeStamp + ", model=" + this.model + ", duration=" + this.duration + ", type=" + this.type + '}';
    }
}
