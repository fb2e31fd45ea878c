/*
 * Carries one training course record as a plain serializable value: progress counts, calorie burn,
 * timing, course identity and display data, plus two completion flags. Each field is written and
 * read only through its matching setter and getter, with no checks, so a field that is never set
 * keeps its Java default (0, null or false). toString builds a readable dump of the record.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;

/**
 * Implements Serializable so whole instances can be passed around as serialized objects; every
 * field type here (int, String, boolean) is itself serializable, so nothing extra is needed for
 * that to work.
 */
public class CourseRecordBean implements Serializable {
    private int burn;
    private int completeActionCount;
    private String courseNo;
    private int duration;
    private int finishCount;
    private int completeCount;
    private String imgUrl;
    private String level;
    private String name;
    /**
     * Held as a 32-bit int, so any value set here must fit the int range; this class fixes no unit
     * for it.
     */
    private int startTime;
    private int userTrainId;
    /**
     * Completion of this record is held as an int, while the all-courses flag below is a boolean;
     * the code gives no meaning to particular int values and only stores what is set.
     */
    private int isFinish;
    private String momentsCode;
    //训练类型
    private int type;
    private int userTrainCourseId;
    private int velroNoPlanId;
    //完成所有课程
    private boolean isTrainComplete;

    public int getBurn() {
        return burn;
    }

    public int getCompleteActionCount() {
        return completeActionCount;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDuration() {
        return duration;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFinish() {
        return isFinish;
    }

    /**
     * Uses the get prefix rather than is, so the accessor pair is getIsTrainComplete and
     * setIsTrainComplete; a tool that maps bean properties from accessor names sees a property
     * called isTrainComplete.
     */
    public boolean getIsTrainComplete() {
        return isTrainComplete;
    }

    public String getLevel() {
        return level;
    }

    public String getMomentsCode() {
        return momentsCode;
    }

    public String getName() {
        return name;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public int getUserTrainCourseId() {
        return userTrainCourseId;
    }

    public int getUserTrainId() {
        return userTrainId;
    }

    public int getVelroNoPlanId() {
        return velroNoPlanId;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public void setCompleteActionCount(int completeActionCount) {
        this.completeActionCount = completeActionCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsTrainComplete(boolean isTrainComplete) {
        this.isTrainComplete = isTrainComplete;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMomentsCode(String momentsCode) {
        this.momentsCode = momentsCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserTrainCourseId(int userTrainCourseId) {
        this.userTrainCourseId = userTrainCourseId;
    }

    public void setUserTrainId(int userTrainId) {
        this.userTrainId = userTrainId;
    }

    public void setVelroNoPlanId(int velroNoPlanId) {
        this.velroNoPlanId = velroNoPlanId;
    }

    /**
     * Joins the fields in roughly declaration order and wraps String values in single quotes, so a
     * null name prints as name='null'. velroNoPlanId is not part of the text, so two records that
     * differ only in that field print the same.
     */
    @Override
    public String toString() {
        return "CourseRecordBean{" +
                "burn=" + burn +
                ", completeActionCount=" + completeActionCount +
                ", courseNo='" + courseNo + '\'' +
                ", duration=" + duration +
                ", finishCount=" + finishCount +
                ", completeCount=" + completeCount +
                ", imgUrl='" + imgUrl + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", startTime=" + startTime +
                ", userTrainId=" + userTrainId +
                ", isFinish=" + isFinish +
                ", momentsCode='" + momentsCode + '\'' +
                ", type=" + type +
                ", userTrainCourseId=" + userTrainCourseId +
                ", isTrainComplete=" + isTrainComplete +
                '}';
    }
}
