/*
 * Holds one course entry that several list beans share. Its fields are plain values with
 * accessors. Two extra getters compute display strings from the raw numbers on every call. The
 * class is Serializable, so a whole entry can go through Java serialization.
 * RecommendCourseListBean extends it, and TopicsCourseListBean and TopicsListItemBean hold lists
 * of it.
 */
package com.fenvatia.haoqing.course.bean;

import app.date.NumberUtils;
import time.format.TimeFormatter;

import java.io.Serializable;

/**
 * 课程列表公用bean
 */
public class CourseTopCommonBean implements Serializable {
    private int burn;
    private String courseNo;
    /**
     * Raw duration as an int. The display form comes from getDurationMinute, so only this value
     * needs setting.
     */
    private int duration;
    private String imgUrl;
    private int isHot;
    private int isNew;
    private int trainsUserCount;
    private String level;
    private String name;
    private int type;

    public int getBurn() {
        return this.burn;
    }

    public String getCourseNo() {
        return this.courseNo;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Not stored. Each call hands the current duration to TimeFormatter.formatMinutes, so a
     * duration that was never set is passed as 0.
     */
    public String getDurationMinute() {
        return TimeFormatter.formatMinutes(duration);
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIsHot() {
        return this.isHot;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public String getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Recomputed from trainsUserCount through NumberUtils.formatCountCn on every call, so it
     * follows the latest setTrainsUserCount.
     */
    public String getTrainsCountString() {
        return NumberUtils.formatCountCn(this.trainsUserCount);
    }

    public int getTrainsUserCount() {
        return this.trainsUserCount;
    }

    public int getType() {
        return this.type;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrainsUserCount(int trainsUserCount) {
        this.trainsUserCount = trainsUserCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints only the raw fields; neither formatted string appears.
     */
    public String toString() {
        return "CourseTopCommonBean{burn=" + this.burn + ", courseNo='" + this.courseNo + '\'' + ", duration=" + this.duration + ", imgUrl='" + this.imgUrl + '\'' + ", isHot=" + this.isHot + ", isNew=" + this.isNew + ", trainsUserCount=" + this.trainsUserCount + ", level='" + this.level + '\'' + ", name='" + this.name + '\'' + ", type=" + this.type + '}';
    }
}
