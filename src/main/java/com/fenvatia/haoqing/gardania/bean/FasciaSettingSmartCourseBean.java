/*
 * Serializable bean returned by getFasciaCurSmartCourse. It holds a course number, name, image URL
 * and int duration, with plain accessors plus a ready-made display string for the duration.
 */
package com.fenvatia.haoqing.gardania.bean;

import java.io.Serializable;

import time.format.TimeFormatter;

public class FasciaSettingSmartCourseBean implements Serializable {
    private String courseNo;
    private String courseName;
    private String imgUrl;
    private int duration;

    public FasciaSettingSmartCourseBean() {
    }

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
     * Builds the label by formatting duration with TimeFormatter.formatMinutes and appending the
     * Chinese word for minutes.
     */
    public String getDurationStr() {
        return TimeFormatter.formatMinutes(duration) + "分钟";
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
        return "FasciaSettingSmartCourseBean{" +
                "courseNo='" + courseNo + '\'' +
                ", courseName='" + courseName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
