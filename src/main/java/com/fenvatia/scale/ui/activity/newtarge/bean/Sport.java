/*
 * Describes one exercise entry: course number, duration, name, source, two user training ids,
 * image address, statuss, course version, fatBurning and level, each exposed through a plain
 * getter and setter. NewTargetRecommendSportFoodBean and PunchCardRecommendSportBean hold it in
 * lists. It therefore implements Serializable like them, since serializing either of those beans
 * throws NotSerializableException if a nested object's class is not Serializable.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean;

import java.io.Serializable;

public class Sport implements Serializable {
    private String courseNo;
    /**
     * Held as a whole number; nothing in these beans fixes its unit or range, and it is never
     * checked or converted here.
     */
    private int duration;
    private String name;
    private int source;
    private int userTrainCourseId;
    private int userTrainId;
    private String imgUrl;
    private int statuss;
    private int courseVer;
    private int fatBurning;
    private String level;

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatuss() {
        return statuss;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public int getCourseVer() {
        return courseVer;
    }

    public void setCourseVer(int courseVer) {
        this.courseVer = courseVer;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes except level, which is printed without them.
        return "Sport{" +
                "courseNo='" + courseNo + '\'' +
                ", duration=" + duration +
                ", name='" + name + '\'' +
                ", source=" + source +
                ", userTrainCourseId=" + userTrainCourseId +
                ", userTrainId=" + userTrainId +
                ", imgUrl='" + imgUrl + '\'' +
                ", statuss=" + statuss +
                ", courseVer=" + courseVer +
                ", fatBurning=" + fatBurning +
                ", level=" + level +
                '}';
    }
}
