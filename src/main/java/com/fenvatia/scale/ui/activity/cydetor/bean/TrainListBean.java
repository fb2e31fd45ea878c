/*
 * Holds one row of a training-plan list: the plan's id, name, image address, status, day counters
 * and start and end values. It reuses TrainDetailBean's field names but has no derived getters,
 * nested data or lists. Each member only reads or writes its own field, so values come back
 * exactly as they were stored, and the String fields stay null until set.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import java.io.Serializable;

public class TrainListBean implements Serializable {

    /**
     * averageDay is kept raw here. TrainDetailBean divides its own copy by 60 for display, but no
     * such conversion exists in this class.
     */
    private int averageDay;
    private int endDate;
    private int userTrainId;
    private String imgUrl;
    private String name;
    /**
     * startDate and endDate are raw ints with no formatting helper in this class, so a caller that
     * needs text must convert them itself.
     */
    private int startDate;
    private int statuss;
    private int totalDay;
    private int trainDay;
    private int versionCode;

    public int getAverageDay() {
        return averageDay;
    }

    public int getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "TrainListBean{" +
                "averageDay=" + averageDay +
                ", endDate=" + endDate +
                ", userTrainId=" + userTrainId +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", startDate=" + startDate +
                ", statuss=" + statuss +
                ", totalDay=" + totalDay +
                ", trainDay=" + trainDay +
                '}';
    }
}
