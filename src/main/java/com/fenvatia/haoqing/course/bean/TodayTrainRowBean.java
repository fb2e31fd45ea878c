/*
 * Holds one course row with the same core fields as CourseTopCommonBean but without extending it,
 * plus a second count and the list of users behind it. It has no formatted getters, so any display
 * formatting of duration or counts is left to the caller. Every field is independent, and no
 * setter checks or derives another field.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class TodayTrainRowBean implements Serializable {
    private int burn;
    private String courseNo;
    private int duration;
    private String imgUrl;
    private int isHot;
    private int isNew;
    private String level;
    private String name;
    /**
     * Kept apart from trainsUserCount; nothing ties the two counts together or makes one at most
     * the other.
     */
    private int todayTrainsUserCount;
    /**
     * The list size need not equal todayTrainsUserCount. A row can report a count of 50 with only
     * three users in this list.
     */
    private List<TrainingGuyBean> trainUsers;
    private int trainsUserCount;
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

    public int getTodayTrainsUserCount() {
        return this.todayTrainsUserCount;
    }

    /**
     * Returns the stored list itself (null if never set), so edits made through it change this
     * row.
     */
    public List<TrainingGuyBean> getTrainUsers() {
        return this.trainUsers;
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

    public void setTodayTrainsUserCount(int todayTrainsUserCount) {
        this.todayTrainsUserCount = todayTrainsUserCount;
    }

    public void setTrainUsers(List<TrainingGuyBean> trainUsers) {
        this.trainUsers = trainUsers;
    }

    public void setTrainsUserCount(int trainsUserCount) {
        this.trainsUserCount = trainsUserCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Embeds the full trainUsers list, which prints each TrainingGuyBean through its own toString,
     * so long lists make long output.
     */
    public String toString() {
        return "TodayTrainRowBean{burn=" + this.burn + ", courseNo='" + this.courseNo + '\'' + ", duration=" + this.duration + ", imgUrl='" + this.imgUrl + '\'' + ", isHot=" + this.isHot + ", isNew=" + this.isNew + ", level='" + this.level + '\'' + ", name='" + this.name + '\'' + ", todayTrainsUserCount=" + this.todayTrainsUserCount + ", trainUsers=" + this.trainUsers + ", trainsUserCount=" + this.trainsUserCount + ", type=" + this.type + '}';
    }
}
