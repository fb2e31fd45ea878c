/*
 * Holds one activity image for the home find tab, as returned in the list from
 * getFindTabActivities: an identifying key, an image URL, start and end times, a show interval and
 * a priority, with getters, setters and a log string.
 */
package com.fenvatia.haoqing.logic.advertisement.bean;

import java.io.Serializable;

/**
 * Home-发现Tab内活动提示图，数据
 */
public class HomeFindTabActivityBean implements Serializable {

    /**
     提示图记录的key，唯一标识
     */
    private String key;
    /**
     * 提示图的远程图片地址
     */
    private String imgUrl;
    /**
     * These three times are plain ints whose unit the server decides. Nothing here compares them
     * or checks that start comes before end.
     */
    private int endTime;
    private int startTime;
    private int showIntervalTime;
    /**
     优先级
     */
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
        // The printed label is FindTabTipBean, not the class name, which matters when searching
        // logs.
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
