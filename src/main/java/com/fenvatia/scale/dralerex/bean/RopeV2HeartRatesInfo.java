/*
 * Holds one heart-rate sample: an int rate and a long timestamp.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

public class RopeV2HeartRatesInfo implements Serializable {

    /**
     * Both fields have no access modifier, so any class in this package can read and write them
     * directly without the setters.
     */
    int heartRate;

    long timestamp;

    public int getHeartRate() {
        return heartRate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "RopeV2HeartRatesInfo{" +
                "heartRate=" + heartRate +
                ", timestamp=" + timestamp +
                '}';
    }
}
