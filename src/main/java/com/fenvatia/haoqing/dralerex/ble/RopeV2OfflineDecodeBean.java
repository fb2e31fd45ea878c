/*
 * Holds one offline session summary decoded by parseOfflineDecodeBean. That parser sets all seven
 * fields only after every field has parsed, so a bean from it is either fully filled or all zeros.
 */
package com.fenvatia.haoqing.dralerex.ble;

import java.io.Serializable;

public class RopeV2OfflineDecodeBean implements Serializable {
    /**
     * Field widths in the packet: count and startTime are four bytes, id, target, duration and
     * jumpPauseCount are two, and model is one. The fields are package-private, so code in this
     * package can read or write them without the accessors.
     */
    int count;
    int duration;
    int id;
    int jumpPauseCount;
    int model;
    int startTime;
    int target;

    public int getCount() {
        return this.count;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getId() {
        return this.id;
    }

    public int getJumpPauseCount() {
        return this.jumpPauseCount;
    }

    public int getModel() {
        return this.model;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getTarget() {
        return this.target;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpPauseCount(int jumpPauseCount) {
        this.jumpPauseCount = jumpPauseCount;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
