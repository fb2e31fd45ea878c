/*
 * Holds one course row in a list of today's training: course identity and display fields, numeric
 * stats, and the users shown as training it, each kept in a private field with a plain getter and
 * setter. Nothing is checked or derived, so each value is whatever was last set, or 0 or null
 * before that. Java serialization of a row succeeds only if the trainUsers list and each of its
 * elements can be serialized too.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TodayTrainRowBean implements Serializable {

    private int burn;
    private String courseNo;

    private int duration;

    private String imgUrl;
    /**
     * isHot and isNew are stored as plain ints; this class gives no meaning to any particular
     * value.
     */
    private int isHot;
    private int isNew;
    private String level;
    private String name;
    /**
     * todayTrainsUserCount and trainsUserCount are set apart from trainUsers, and nothing keeps
     * either count equal to the list size, so a list of 3 users may sit beside a count of 250.
     */
    private int todayTrainsUserCount;
    private List<TrainingGuyBean> trainUsers;
    private int trainsUserCount;
    private int type;

    public int getBurn() {
        return burn;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDuration() {
        return duration;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public int getTodayTrainsUserCount() {
        return todayTrainsUserCount;
    }

    public List<TrainingGuyBean> getTrainUsers() {
        return trainUsers;
    }

    public int getTrainsUserCount() {
        return trainsUserCount;
    }

    public int getType() {
        return type;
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

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getTrainUsers.
     */
    public void setTrainUsers(List<TrainingGuyBean> trainUsers) {
        this.trainUsers = trainUsers;
    }

    public void setTrainsUserCount(int trainsUserCount) {
        this.trainsUserCount = trainsUserCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Null String or list fields print as null, and trainUsers prints each element through
        // TrainingGuyBean.toString.
        return "TodayTrainRowBean{" +
                "burn=" + burn +
                ", courseNo='" + courseNo + '\'' +
                ", duration=" + duration +
                ", imgUrl='" + imgUrl + '\'' +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", todayTrainsUserCount=" + todayTrainsUserCount +
                ", trainUsers=" + trainUsers +
                ", trainsUserCount=" + trainsUserCount +
                ", type=" + type +
                '}';
    }
}
