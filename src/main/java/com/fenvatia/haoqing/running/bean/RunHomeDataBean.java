/*
 * Plain serializable holder for the running home screen: totals, a background image path and
 * personal bests, each read and written through an unchecked getter and setter.
 */
package com.fenvatia.haoqing.running.bean;

import java.io.Serializable;

/**
 * 跑步首页的数据
 */

public class RunHomeDataBean implements Serializable {

    private int distance;   //    总距离
    private int duration;   //    总时长
    /**
     * Energy is the only float, so it keeps fractional values that the int totals cannot.
     */
    private float energy;   //    总消耗
    /**
     * homePath has no default and stays null until set.
     */
    private String homePath;   //背景图片
    private int maxDistance;
    //最远距离
    private int maxDuration;
    //最长时间
    private int maxPace;    //最快配速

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
