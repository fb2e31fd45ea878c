/*
 * Serializable holder of a path string, distance, duration and energy values, and maximum pace,
 * distance and duration values. It only stores values: nothing here computes or checks them, and
 * unset fields stay 0 or null.
 */
package com.fenvatia.runningmodule.bean;

import java.io.Serializable;

public class RunHomeDataBean implements Serializable {

    private String homePath;
    private int distance;
    private int duration;
    /**
     * Energy is the only fractional field. Distance, duration and the three maximums are whole
     * ints.
     */
    private float energy;
    private int maxPace;
    private int maxDistance;
    private int maxDuration;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public float getEnergy() {
        return energy;
    }

    public String getHomePath() {
        return homePath;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMaxPace() {
        return maxPace;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setHomePath(String homePath) {
        this.homePath = homePath;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMaxPace(int maxPace) {
        this.maxPace = maxPace;
    }
}
