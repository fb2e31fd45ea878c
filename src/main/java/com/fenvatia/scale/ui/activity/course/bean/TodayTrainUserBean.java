/*
 * Carries a user count for today's training together with a list of TrainingGuyBean users, with
 * plain getters and setters and a debug toString.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TodayTrainUserBean implements Serializable {

    /**
     * Set independently of trainUsers; the code never compares it with the list size.
     */
    private int todayTrainUserCount;

    private List<TrainingGuyBean> trainUsers;

    public int getTodayTrainUserCount() {
        return todayTrainUserCount;
    }

    public List<TrainingGuyBean> getTrainUsers() {
        return trainUsers;
    }

    public void setTodayTrainUserCount(int todayTrainUserCount) {
        this.todayTrainUserCount = todayTrainUserCount;
    }

    public void setTrainUsers(List<TrainingGuyBean> trainUsers) {
        this.trainUsers = trainUsers;
    }

    @Override
    public String toString() {
        return "TodayTrainUserBean{" +
                "todayTrainUserCount=" + todayTrainUserCount +
                ", trainUsers=" + trainUsers +
                '}';
    }
}
