/*
 * Holds the header of one course series. It has getters only and no setters, so its fields keep
 * their defaults, 0 or null, unless they are set directly, as a field-based deserializer does.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

/**
 * Header of a course series, as the series detail request answers it.
 */
public class SeriesDetailBean implements Serializable {
    private int id;
    private String name;
    private String imgUrl;
    private String memo;
    private String videoUrl;
    /**
     * Unlike the String fields, these ints read 0 rather than null when no value was set.
     */
    private int courseCount;
    private int viewNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getViewNum() {
        return viewNum;
    }
}
