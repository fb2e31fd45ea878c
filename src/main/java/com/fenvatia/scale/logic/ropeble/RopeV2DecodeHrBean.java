/*
 * Holds one heart-rate sample as four ints: id, model, timestamp and heart rate. All fields are
 * package-private, so same-package code may bypass the setters. toString prints id, heart rate and
 * timestamp.
 */
package com.fenvatia.scale.logic.ropeble;

import java.io.Serializable;

public class RopeV2DecodeHrBean implements Serializable {
    /**
     * Stored as given, with no range check on the value.
     */
    int heartRate;
    int id;
    int model;
    int timeStamp;

    public int getHeartRate() {
        return this.heartRate;
    }

    public int getId() {
        return this.id;
    }

    public int getModel() {
        return this.model;
    }

    public int getTimeStamp() {
        return this.timeStamp;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "RopeV2DecodeHrBean{id=" + this.id + ", heartRate=" + this.heartRate + ", timeStamp=" + this.timeStamp + '}';
    }
}
