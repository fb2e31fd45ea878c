/*
 * Carries one row of a training list as a serializable bean with plain getters and setters and no
 * derived values, unlike TrainDetailBean, which adds date formatting and null-safe lists. Every
 * setter stores its argument unchanged.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;

public class TrainListBean implements Serializable {
    private int averageDay;
    /**
     * endDate and startDate have no formatting helper here; TrainDetailBean.getDateRange reads its
     * own fields of the same names as epoch seconds.
     */
    private int endDate;
    private int userTrainId;
    private String imgUrl;
    private String name;
    private int startDate; //开始日期
    private int statuss;
    private int totalDay;
    private int trainDay;
    private int versionCode;

    public int getAverageDay() {
        return averageDay;
    }

    public void setAverageDay(int averageDay) {
        this.averageDay = averageDay;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getTrainDay() {
        return trainDay;
    }

    public void setTrainDay(int trainDay) {
        this.trainDay = trainDay;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Prints every field except versionCode, quoting the two strings; a null name prints as
     * name='null'.
     */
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
