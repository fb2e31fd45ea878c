/*
 * Holds one training course as a serializable data bean. It carries ids that tie the course to a
 * user's training plan and day, a name and image address, fat-burning and training-time numbers, a
 * status, and course number, version, level and adjustment values. Every field is set and read
 * through plain accessors with no checks. Only getTrainTimeMinute and isTrainComplete derive a
 * value: the first converts the stored seconds to minutes, and the second compares the status with
 * the constants below. CourseEveryDayBean groups these beans per day and scans their status and
 * menstrualAdjust values.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;

import app.date.NumberUtils;

public class CourseBean implements Serializable {
    /**
     * These are the two values statuss is compared with. isTrainComplete tests only for 1, so any
     * other value, including one outside 0 and 1, counts as not complete.
     */
    public static final int TRAIN_COURSE_STATUS_UNDERWAY = 0;
    public static final int TRAIN_COURSE_STATUS_COMPLETE = 1;

    /**
     * trainTime : 时间 秒
     * statuss : 0 未完成  1完成
     */
    private int courseId;
    private int userTrainCourseId;
    private int dayNum;
    private String courseName;
    private String imgUrl;
    private int fatBurning;
    private int fatBurningData;
    private int userTrainId;
    private int trainTime;
    private int trainTimeData;
    private int startDate;
    /**
     * The setter accepts any int. CourseEveryDayBean.isTodayHasTrain looks for the value 1 here
     * across a day's courses.
     */
    private int statuss;
    private String courseNo;
    private int courseVer;
    private String level;
    /**
     * CourseEveryDayBean.isTodayMenstrualAdjust treats a day as adjusted as soon as any of its
     * courses holds 1 here, the value of CourseEveryDayBean.HAS_MENSTRUAL_ADJUST.
     */
    private int menstrualAdjust;
    private int velroNoPlanId;

    public int getCourseId() {
        return courseId;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public int getFatBurningData() {
        return fatBurningData;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public int getTrainTime() {
        return trainTime;
    }

    /**
     * Divides by 60f rather than 60, so the fraction survives until NumberUtils.roundToInt turns
     * the float into a whole minute count. For example, 150 seconds becomes 2.5f and 89 seconds
     * about 1.48f before that call. The stored trainTime is left unchanged.
     */
    public int getTrainTimeMinute() {
        return NumberUtils.roundToInt(trainTime / 60f);
    }

    public int getTrainTimeData() {
        return trainTimeData;
    }

    public int getStartDate() {
        return startDate;
    }


    public int getStatuss() {
        return statuss;
    }

    /**
     * Uses == against the constant, so only exactly 1 returns true.
     */
    public boolean isTrainComplete() {
        return statuss == TRAIN_COURSE_STATUS_COMPLETE;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getCourseVer() {
        return courseVer;
    }

    public String getLevel() {
        return level;
    }

    public int getMenstrualAdjust() {
        return menstrualAdjust;
    }

    public int getVelroNoPlanId() {
        return velroNoPlanId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public void setFatBurningData(int fatBurningData) {
        this.fatBurningData = fatBurningData;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setTrainTime(int trainTime) {
        this.trainTime = trainTime;
    }

    public void setTrainTimeData(int trainTimeData) {
        this.trainTimeData = trainTimeData;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }


    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseVer(int courseVer) {
        this.courseVer = courseVer;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMenstrualAdjust(int menstrualAdjust) {
        this.menstrualAdjust = menstrualAdjust;
    }

    public void setVelroNoPlanId(int velroNoPlanId) {
        this.velroNoPlanId = velroNoPlanId;
    }

    @Override
    public String toString() {
        // Prints every field, with the string fields wrapped in single quotes, so a null name
        // prints as courseName='null'.
        return "CourseBean{" +
                "courseId=" + courseId +
                ", userTrainCourseId=" + userTrainCourseId +
                ", dayNum=" + dayNum +
                ", courseName='" + courseName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", fatBurning=" + fatBurning +
                ", fatBurningData=" + fatBurningData +
                ", startDate=" + startDate +
                ", statuss=" + statuss +
                ", trainTime=" + trainTime +
                ", trainTimeData=" + trainTimeData +
                ", userTrainId=" + userTrainId +
                ", courseNo='" + courseNo + '\'' +
                ", courseVer=" + courseVer +
                ", level='" + level + '\'' +
                ", menstrualAdjust=" + menstrualAdjust +
                ", velroNoPlanId=" + velroNoPlanId +
                '}';
    }
}
