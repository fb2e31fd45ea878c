/*
 * Holds one topic entry for a topic list: display text and media URLs, counters, three string
 * lists, and the topic's CourseTopCommonBean courses. Every field has a plain getter and setter
 * with no checks, so unset ints read 0 and unset references read null. Its topicId, topicName,
 * courseTargets, coursePosition and peoples fields match TopicInfoBean by name and type.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicsListItemBean implements Serializable {

    /**
     * courseNum is a stored count, not derived from courses, so it can differ from courses.size().
     */
    private int courseNum;
    private String imgUrl;
    private String memo;
    private int topicId;
    private String topicName;
    private String videoUrl;
    /**
     * viewNum is likewise only stored; no method here increments it.
     */
    private int viewNum;
    private List<String> courseTargets;
    private List<String> coursePosition;
    private List<String> peoples;
    private List<CourseTopCommonBean> courses;

    /**
     * isHot and isNew are plain ints with no meaning given to their values in this class.
     */
    private int isHot;
    private int isNew;


    public int getCourseNum() {
        return courseNum;
    }

    public List<String> getCoursePosition() {
        return coursePosition;
    }

    public List<String> getCourseTargets() {
        return courseTargets;
    }

    public List<CourseTopCommonBean> getCourses() {
        return courses;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getMemo() {
        return memo;
    }

    public List<String> getPeoples() {
        return peoples;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setCoursePosition(List<String> coursePosition) {
        this.coursePosition = coursePosition;
    }

    public void setCourseTargets(List<String> courseTargets) {
        this.courseTargets = courseTargets;
    }

    /**
     * Keeps the list passed in rather than a copy, so the caller and this bean share it.
     */
    public void setCourses(List<CourseTopCommonBean> courses) {
        this.courses = courses;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPeoples(List<String> peoples) {
        this.peoples = peoples;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }


    @Override
    public String toString() {
        // Prints every field, including each element of courses through its own toString, so a
        // topic with many courses yields a long string; null fields print as null.
        return "TopicsListItemBean{" +
                "courseNum=" + courseNum +
                ", imgUrl='" + imgUrl + '\'' +
                ", memo='" + memo + '\'' +
                ", topicId=" + topicId +
                ", topicName='" + topicName + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", viewNum=" + viewNum +
                ", courseTargets=" + courseTargets +
                ", coursePosition=" + coursePosition +
                ", peoples=" + peoples +
                ", courses=" + courses +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                '}';
    }
}
