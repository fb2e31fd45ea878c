/*
 * Carries one course entry: strings for the course number, name, image URL and level, plus int
 * values for duration, source, statuss, course version, fat burning and two user training ids.
 * Every accessor reads or writes its field directly, so values are kept exactly as given, with no
 * range or null checks.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because PunchCardRecommendSportBean serializes its List of Sport; an
 * element that could not be serialized would make writing the whole bean fail with
 * NotSerializableException.
 */
public class Sport implements Serializable {

    /**
     * Unset fields keep Java defaults: strings are null and ints are 0, and the getters return
     * them as they are.
     */
    private String courseNo;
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

    public int getCourseVer() {
        return courseVer;
    }

    public int getDuration() {
        return duration;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseVer(int courseVer) {
        this.courseVer = courseVer;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes except level, which is printed bare; a null
        // string prints as null, for example name='null'.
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
