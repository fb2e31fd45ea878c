/*
 * Serializable value holder for one decoded offline session record: fourteen int fields for
 * timing, mode, gear, light and heat durations, plus a String course number. It has only the
 * implicit no-argument constructor, so a caller creates it empty and fills it through the setters.
 * The getters return whatever was last set, and toString renders every field for logging. No
 * method checks ranges or relations between fields, so keeping them consistent is up to whatever
 * fills the object.
 */
package com.fenvatia.haoqing.gardania.export.bean;

import java.io.Serializable;

/**
 * 筋膜枪脱机记录数据
 *
 */
public class GardaNiaDataDecodeBean implements Serializable {
    /**
     * Every int field starts at 0 until its setter runs, so 0 cannot be told apart from a value
     * that was never set.
     */
    private int id;                //id
    /**
     * Stored as a signed 32-bit int, so the largest value it can hold is 2,147,483,647; anything
     * wider must be narrowed by the caller before setStartTime.
     */
    private int startTime;         //开始时间戳
    private int relaxType;          //放松模式
    private int relaxTime;         //放松时长
    private int hitTime;           //冲击时长
    private int whiteLightDuration; //白灯时长
    private int blueLightDuration;  //蓝灯时长
    private int redLightDuration;   //红灯时长
    private int installedHotDuration;//安装热敷时长
    private int staticHotDuration;   //固定热敷时长
    private int dynamicHotDuration;  //动态热敷时长
    /**
     * The only reference field: it stays null until setCourseNo is called, and toString then
     * prints courseNo='null'.
     */
    private String courseNo;        //课程序号
    private int courseFinish;       //课程完成情况
    private int gears;               //冲击档位
    private int lightType;           //气氛灯类型

    public int getBlueLightDuration() {
        return blueLightDuration;
    }

    public int getCourseFinish() {
        return courseFinish;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDynamicHotDuration() {
        return dynamicHotDuration;
    }

    public int getGears() {
        return gears;
    }

    public int getHitTime() {
        return hitTime;
    }

    public int getId() {
        return id;
    }

    public int getInstalledHotDuration() {
        return installedHotDuration;
    }

    public int getLightType() {
        return lightType;
    }

    public int getRedLightDuration() {
        return redLightDuration;
    }

    public int getRelaxTime() {
        return relaxTime;
    }

    public int getRelaxType() {
        return relaxType;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getStaticHotDuration() {
        return staticHotDuration;
    }

    public int getWhiteLightDuration() {
        return whiteLightDuration;
    }

    /**
     * Setters store their argument as given, with no range check, so negative or oversized
     * durations pass straight through.
     */
    public void setBlueLightDuration(int blueLightDuration) {
        this.blueLightDuration = blueLightDuration;
    }

    public void setCourseFinish(int courseFinish) {
        this.courseFinish = courseFinish;
    }

    /**
     * Accepts null, which puts this field back in its default state.
     */
    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDynamicHotDuration(int dynamicHotDuration) {
        this.dynamicHotDuration = dynamicHotDuration;
    }

    public void setGears(int gears) {
        this.gears = gears;
    }

    public void setHitTime(int hitTime) {
        this.hitTime = hitTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstalledHotDuration(int installedHotDuration) {
        this.installedHotDuration = installedHotDuration;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public void setRedLightDuration(int redLightDuration) {
        this.redLightDuration = redLightDuration;
    }

    public void setRelaxTime(int relaxTime) {
        this.relaxTime = relaxTime;
    }

    public void setRelaxType(int relaxType) {
        this.relaxType = relaxType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStaticHotDuration(int staticHotDuration) {
        this.staticHotDuration = staticHotDuration;
    }

    public void setWhiteLightDuration(int whiteLightDuration) {
        this.whiteLightDuration = whiteLightDuration;
    }

    /**
     * Fields are printed in declaration order, and courseNo alone is wrapped in single quotes, so
     * a course number of 3 prints as courseNo='3' while a gear of 3 prints as gears=3.
     */
    @Override
    public String toString() {
        // The log label reads GardaNiaOfflineDecodeBean, not this class name, so search logs for
        // that label.
        return "GardaNiaOfflineDecodeBean{" +
                "id=" + id +
                ", startTime=" + startTime +
                ", relaxType=" + relaxType +
                ", relaxTime=" + relaxTime +
                ", hitTime=" + hitTime +
                ", whiteLightDuration=" + whiteLightDuration +
                ", blueLightDuration=" + blueLightDuration +
                ", redLightDuration=" + redLightDuration +
                ", installedHotDuration=" + installedHotDuration +
                ", staticHotDuration=" + staticHotDuration +
                ", dynamicHotDuration=" + dynamicHotDuration +
                ", courseNo='" + courseNo + '\'' +
                ", courseFinish=" + courseFinish +
                ", gears=" + gears +
                ", lightType=" + lightType +
                '}';
    }
}
