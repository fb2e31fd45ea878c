/*
 * Serializable holder for one home find-tab activity entry: a key, an image URL, start and end
 * times, a show interval and a priority, each with a plain getter and setter. No serialVersionUID
 * is declared, so Java computes a default one from the class shape, and adding or changing fields
 * changes that value.
 */
package com.fenvatia.scale.logic.advertisement.bean;

import java.io.Serializable;

public class HomeFindTabActivityBean implements Serializable {
    private String key;
    private String imgUrl;
    /**
     * The units of the time fields are not interpreted anywhere in this class; it only stores what
     * callers set.
     */
    private int endTime;
    private int startTime;
    private int showIntervalTime;
    private int priority;

    public int getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKey() {
        return key;
    }

    public int getPriority() {
        return priority;
    }

    public int getShowIntervalTime() {
        return showIntervalTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowIntervalTime(int showIntervalTime) {
        this.showIntervalTime = showIntervalTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // The label printed here is "FindTabTipBean", not the class name, so log searches must use
        // that text.
        return "FindTabTipBean{" +
                "key='" + key + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", endTime=" + endTime +
                ", startTime=" + startTime +
                ", showIntervalTime=" + showIntervalTime +
                ", priority=" + priority +
                '}';
    }
}
