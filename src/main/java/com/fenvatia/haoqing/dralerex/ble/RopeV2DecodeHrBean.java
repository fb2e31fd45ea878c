/*
 * Holds one heart-rate sample. parseHrBean sets all four fields, while parseOfflineHrData sets
 * only id, heartRate and timeStamp, so model stays 0 for offline samples.
 */
package com.fenvatia.haoqing.dralerex.ble;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class RopeV2DecodeHrBean implements Serializable {
    public static final int $stable = 8;
    /**
     * The value comes from a one-byte field in offline records but from a four-byte field in
     * parseHrBean.
     */
    private int heartRate;
    private int id;
    private int model;
    private int timeStamp;

    public final int getHeartRate() {
        return this.heartRate;
    }

    public final int getId() {
        return this.id;
    }

    public final int getModel() {
        return this.model;
    }

    public final int getTimeStamp() {
        return this.timeStamp;
    }

    public final void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setModel(int model) {
        this.model = model;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * model is left out of the printed text, so two samples that differ only in model print the
     * same.
     */
    @Override
    @NotNull
    public String toString() {
        return "RopeV2DecodeHrBean{id=" + this.id + ", heartRate=" + this.heartRate + ", timeStamp=" + this.timeStamp + '}';
    }
}
