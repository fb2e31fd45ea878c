/*
 * Holds one course within a user's training day as read from the server, with plain getters and
 * setters for ids, name, image, calorie, timing, status and type fields. Only two getters derive
 * values: getTrainTimeMinute converts trainTime to minutes, and isTrainComplete reads the status
 * code. It is Serializable, so it can be passed whole between components, and CourseEveryDayBean
 * scans lists of it for completion and menstrual flags.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;

public class CourseBean implements Serializable {
    /**
     * courseId identifies the course itself, while userTrainCourseId and userTrainId tie this
     * entry to the user's own plan; the saveCourseFeedback call takes that latter pair.
     */
    private int courseId;
    private int userTrainCourseId;
    private int dayNum;
    private String courseName;
    private String imgUrl;
    private int fatBurning;// 预计消耗卡路里

    private int fatBurningData;// 消耗
    private int startDate;
    /**
     * isTrainComplete tests only for 1, so the skip and lazy codes both count as not complete.
     */
    private int statuss; // 课程状态 （0 正常 1完成 2 跳过 3 懒惰）
    /**
     * getTrainTimeMinute divides this by 60, so it is read as seconds.
     */
    private int trainTime;// 理论训练时长
    private int trainTimeData;// 理论训练时长 data
    private int userTrainId;
    private String courseNo;
    private int courseVer;
    private String level;  // 课程类型（检测类4、热身小于11，动作11-89（间歇自由类动作、力量类动作、灵活类、心肺类）。放松90）
    /**
     * CourseEveryDayBean.isTodayMenstrualAdjust compares this with its HAS_MENSTRUAL_ADJUST
     * constant, which is 1.
     */
    private int menstrualAdjust;// 是否生理期课程

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getCourseVer() {
        return courseVer;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public int getFatBurningData() {
        return fatBurningData;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public int getMenstrualAdjust() {
        return menstrualAdjust;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getTrainTime() {
        return trainTime;
    }

    public int getTrainTimeData() {
        return trainTimeData;
    }

    /**
     * Divides as a float so the fraction survives until NumberUtils.toInt converts it. For
     * example, trainTime 150 gives 2.5f before conversion, and how that fraction is rounded is up
     * to the helper.
     */
    public int getTrainTimeMinute() {
        return NumberUtils.toInt(trainTime / 60f);
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    /**
     * Only status 1 counts as complete; 0, 2 and 3 all give false.
     */
    public boolean isTrainComplete() {
        return statuss == 1;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setCourseVer(int courseVer) {
        this.courseVer = courseVer;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setFatBurning(int fatBurning) {
        this.fatBurning = fatBurning;
    }

    public void setFatBurningData(int fatBurningData) {
        this.fatBurningData = fatBurningData;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMenstrualAdjust(int menstrualAdjust) {
        this.menstrualAdjust = menstrualAdjust;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public void setStatuss(int statuss) {
        this.statuss = statuss;
    }

    public void setTrainTime(int trainTime) {
        this.trainTime = trainTime;
    }

    public void setTrainTimeData(int trainTimeData) {
        this.trainTimeData = trainTimeData;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    @Override
    public String toString() {
        // Lists every field for logging and quotes the String ones. A new field shows up here only
        // if it is added by hand.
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
                '}';
    }
}
