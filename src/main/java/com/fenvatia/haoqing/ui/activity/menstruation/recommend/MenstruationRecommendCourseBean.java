/*
 * Carries one recommended course: string fields for the number, image URL, level and name, and int
 * fields for burn, duration, type and training-user count. It offers plain getters and setters and
 * a readable toString.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend;

import java.io.Serializable;

public class MenstruationRecommendCourseBean implements Serializable {

    /**
     * Strings start as null and ints as 0 until a setter fills them; no setter checks its value.
     */
    private String courseNo;
    private String imgUrl;
    private int burn;
    private String level;
    private int duration;
    private String name;
    private int type;
    private int trainsUserCount;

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

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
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

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrainsUserCount(int trainsUserCount) {
        this.trainsUserCount = trainsUserCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Puts each string field in single quotes and prints the ints bare; an unset string prints as
     * courseNo='null'.
     */
    @Override
    public String toString() {
        return "MenstruationRecommendCourseBean{" +
                "courseNo='" + courseNo + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", burn=" + burn +
                ", level='" + level + '\'' +
                ", duration=" + duration +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", trainsUserCount=" + trainsUserCount +
                '}';
    }
}
