/*
 * Describes one course as listed to the user: identifiers, name, level, image, duration, burn,
 * completion count, start time, a favourite flag, the names of its actions and a SensorAttrBean.
 * Apart from getDurationStr and toString, every method just reads or writes one field.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    private int burn;
    private String courseNo;
    private int duration;
    private String imgUrl;
    private String level;
    private String name;
    private int completeCount;
    private int startTime;
    /**
     * Serializing a CourseBean also serializes this object, so its runtime class must be
     * Serializable, or writeObject throws NotSerializableException.
     */
    private SensorAttrBean shenceAttr;
    private int type;

    /**
     * Stored as an int, not a boolean; this class gives its values no meaning.
     */
    private int isFavorite;
    /**
     * The same rule applies here: the list instance set must itself be serializable for the bean
     * to serialize.
     */
    private List<String> actionNameList;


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
     * The number comes entirely from SportFormatter.toMinutes; the Chinese minutes suffix is
     * hard-coded rather than taken from string resources, so it does not change with the device
     * language.
     */
    public String getDurationStr() {
        return SportFormatter.toMinutes(duration) + "分钟";
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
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

    /**
     * Covers all twelve fields, in an order different from their declaration; shenceAttr and
     * actionNameList print through their own toString.
     */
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
                '}';
    }
}
