/*
 * Holds one course entry's summary fields as mutable properties, plus an optional SensorAttrBean
 * that feeds two derived getters. getPageNumber and getSensorAttr both read through shenceAttr.
 * When it is absent they fall back to 0 or to an array of nulls, so neither getter throws.
 * getDurationStr builds display text from duration. Flags such as isFavorite, isHot and isNew are
 * held as ints rather than booleans.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

import time.format.TimeFormatter;

import androidx.annotation.NonNull;

public class CourseBean implements Serializable {
    private int burn ; //课程热量
    private String courseNo ; //课程编号
    private int duration ; //课程时长
    private String imgUrl ; //图片地址
    private String level ; //层级
    private String name ; //课程名称
    private int completeCount ; //完成次数
    /**
     * Held as an int flag like isHot and isNew; the getter and setter pass the value through
     * unchanged, so no 0 or 1 range is enforced here.
     */
    private int isFavorite ; //是否添加到我的收藏
    private List<String> actionNameList;
    private int startTime;
    private SensorAttrBean shenceAttr;

    /**
     * 课程类型
     */
    private int type;

    private int isHot;  //是否热门
    private int isNew;  //是否新课程

    public List<String> getActionNameList() {
        return actionNameList;
    }

    public int getBurn() {
        return burn;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Adds the minute suffix to whatever TimeFormatter.formatMinutes returns for duration, so any
     * unit conversion or padding happens in that call and not here.
     */
    public String getDurationStr() {
        String strMinute = TimeFormatter.formatMinutes(duration);
        return strMinute + "分钟";
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to 0 when shenceAttr is null, so a returned 0 cannot be told apart from a real
     * page number of 0.
     */
    public int getPageNumber() {
        if (null != shenceAttr) {
            return shenceAttr.getPageNumber();
        }
        return 0;
    }

    @NonNull
    public String[] getSensorAttr(int position) {
        // Nine slots in a fixed order that readers index by position, so adding or reordering
        // entries shifts every later index. position is zero-based and stored one-based as text,
        // so 0 becomes "1". When shenceAttr is null no slot is filled, courseNo and name included,
        // and the caller gets a non-null array of nine nulls.
        String[] array = new String[9];
        if (null != shenceAttr) {
            array[0] = shenceAttr.getSectionId();
            array[1] = shenceAttr.getExpId();
            array[2] = shenceAttr.getStrategyId();
            array[3] = shenceAttr.getRetrieveId();
            array[4] = shenceAttr.getLogId();
            array[5] = (position + 1) + "";
            array[6] = shenceAttr.getItemType();
            array[7] = courseNo;
            array[8] = name;
        }
        return array;
    }

    public SensorAttrBean getShenceAttr() {
        return shenceAttr;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setActionNameList(List<String> actionNameList) {
        this.actionNameList = actionNameList;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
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

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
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

    public void setShenceAttr(SensorAttrBean shenceAttr) {
        this.shenceAttr = shenceAttr;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CourseBean{" +
                "burn=" + burn +
                ", courseNo='" + courseNo + '\'' +
                ", duration=" + duration +
                ", imgUrl='" + imgUrl + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", completeCount=" + completeCount +
                ", isFavorite=" + isFavorite +
                ", actionNameList=" + actionNameList +
                ", startTime=" + startTime +
                ", shenceAttr=" + shenceAttr +
                ", type=" + type +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                '}';
    }
}
