/*
 * Holds one course entry as a mutable, serializable bean, with a plain getter and setter for each
 * of its ten fields. Two further getters format stored numbers on every call instead of storing
 * the formatted text.
 */
package com.fenvatia.haoqing.course.export.bean;

import java.io.Serializable;

import time.format.TimeFormatter;

import app.date.NumberUtils;

public class CourseTopCommonBean implements Serializable {

    private int burn;
    private String courseNo;
    private int duration;
    private String imgUrl;
    /**
     * isHot and isNew are kept as ints, not booleans, and the setters store whatever value they
     * get without range checks.
     */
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
     * No field backs this getter; it passes the raw duration to TimeFormatter.formatMinutes on
     * each call, so the text always follows the last setDuration value.
     */
    public String getDurationMinute() {
        return TimeFormatter.formatMinutes(this.duration);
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
     * Derived on every call from trainsUserCount via NumberUtils.formatCountCn; it has no setter,
     * so change the count to change this text.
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a null courseNo
        // prints as 'null' inside quotes.
        return "CourseTopCommonBean{burn=" + this.burn + ", courseNo='" + this.courseNo + "', duration=" + this.duration + ", imgUrl='" + this.imgUrl + "', isHot=" + this.isHot + ", isNew=" + this.isNew + ", trainsUserCount=" + this.trainsUserCount + ", level='" + this.level + "', name='" + this.name + "', type=" + this.type + '}';
    }
}
