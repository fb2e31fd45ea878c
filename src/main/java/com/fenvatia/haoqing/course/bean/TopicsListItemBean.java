/*
 * Describes one topic: a name, id and media links, three string lists, a list of
 * CourseTopCommonBean entries, and several counters and int flags. Everything is stored as
 * received, with no checks and no derived values. Each getter returns the stored object, so a list
 * handed out can be changed by the caller.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicsListItemBean implements Serializable {
    /**
     * A separate number that is not computed from courses. A topic can report 12 here while
     * courses holds only the first few entries, or is null.
     */
    private int courseNum;
    /**
     * Stored as a list of plain strings.
     */
    private List<String> coursePosition;
    private List<String> courseTargets;
    /**
     * Each element is a CourseTopCommonBean, so callers can use its getDurationMinute and
     * getTrainsCountString helpers per course.
     */
    private List<CourseTopCommonBean> courses;
    private String imgUrl;
    /**
     * Plain int values, not booleans; whatever number is set comes back unchanged.
     */
    private int isHot;
    private int isNew;
    private String memo;
    /**
     * Stored as a list of plain strings.
     */
    private List<String> peoples;
    private int topicId;
    private String topicName;
    private String videoUrl;
    private int viewNum;

    public int getCourseNum() {
        return this.courseNum;
    }

    public List<String> getCoursePosition() {
        return this.coursePosition;
    }

    public List<String> getCourseTargets() {
        return this.courseTargets;
    }

    public List<CourseTopCommonBean> getCourses() {
        return this.courses;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIsHot() {
        return this.isHot;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public String getMemo() {
        return this.memo;
    }

    public List<String> getPeoples() {
        return this.peoples;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int getViewNum() {
        return this.viewNum;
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

    /**
     * Fields appear in a different order from their declarations, and the courses list is printed
     * through each element's toString.
     */
    public String toString() {
        return "TopicsListItemBean{courseNum=" + this.courseNum + ", imgUrl='" + this.imgUrl + '\'' + ", memo='" + this.memo + '\'' + ", topicId=" + this.topicId + ", topicName='" + this.topicName + '\'' + ", videoUrl='" + this.videoUrl + '\'' + ", viewNum=" + this.viewNum + ", courseTargets=" + this.courseTargets + ", coursePosition=" + this.coursePosition + ", peoples=" + this.peoples + ", courses=" + this.courses + ", isHot=" + this.isHot + ", isNew=" + this.isNew + '}';
    }
}
