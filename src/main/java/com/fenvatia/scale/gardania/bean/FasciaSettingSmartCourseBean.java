/*
 * Holds one smart course entry with its id, name, image URL and duration, and turns the duration
 * into display text; it is Serializable, so any field added later must be serializable too.
 */
package com.fenvatia.scale.gardania.bean;

import time.format.TimeFormatter;

import java.io.Serializable;

/**
 * @Description 智能课程bean
 */
public class FasciaSettingSmartCourseBean  implements Serializable {
    private String courseNo; //课程id
    private String courseName; //课程名称
    private String imgUrl; //课程图片地址
    /**
     * The unit is whatever TimeFormatter.formatMinutes expects; nothing here converts it.
     */
    private int duration; //课程时长

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Passes duration unchanged to TimeFormatter.formatMinutes and appends the 分钟 suffix, so the
     * result always ends with that suffix whatever the formatter returns.
     */
    public String getDurationStr(){
        return TimeFormatter.formatMinutes(duration)+"分钟";
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    @Override
    public String toString() {
        // Wraps duration in quotes like the string fields even though it is an int.
        return "FasciaSettingSmartCourseBean{" +
                "courseNo='" + courseNo + '\'' +
                ", courseName='" + courseName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
