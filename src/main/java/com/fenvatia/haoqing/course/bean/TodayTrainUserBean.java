/*
 * Pairs a user count with a list of TrainingGuyBean. The count is stored separately and never
 * derived from the list, so it can exceed the list's size.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class TodayTrainUserBean implements Serializable {
    private int todayTrainUserCount;
    /**
     * Returned by the getter as the same object, so changes made by the caller show up here.
     */
    private List<TrainingGuyBean> trainUsers;

    public int getTodayTrainUserCount() {
        return this.todayTrainUserCount;
    }

    public List<TrainingGuyBean> getTrainUsers() {
        return this.trainUsers;
    }

    public void setTodayTrainUserCount(int todayTrainUserCount) {
        this.todayTrainUserCount = todayTrainUserCount;
    }

    public void setTrainUsers(List<TrainingGuyBean> trainUsers) {
        this.trainUsers = trainUsers;
    }

    public String toString() {
        return "TodayTrainUserBean{todayTrainUserCount=" + this.todayTrainUserCount + ", trainUsers=" + this.trainUsers + '}';
    }
}
