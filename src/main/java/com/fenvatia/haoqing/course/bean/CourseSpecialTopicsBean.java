/*
 * Describes one special topic section: its names, images, video URL, memo, topic id and view and
 * course counts. It also holds the courses it contains and three string lists for targets,
 * positions and suitable people. Hot and new states are int flags. There is no logic beyond
 * getters, setters and a toString that prints every field.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseSpecialTopicsBean implements Serializable {

    private String backGroundImgUrl;
    private String tabName;
    private String topicName;
    private int topicId;
    /**
     * The section's courses; the list may be null until set.
     */
    private List<CourseTopCommonBean> courses;
    /**
     * Together with coursePosition and peoples, these are plain string lists that may be null
     * until set.
     */
    private List<String> courseTargets;
    private List<String> coursePosition;

    /**
     * Kept as an int count; nothing here formats it.
     */
    private int viewNum;
    private String videoUrl;
    private String memo;
    /**
     * isHot and isNew are int flags, and no method here turns them into booleans.
     */
    private int isHot;
    private int isNew;
    private List<String> peoples;//适用人群

    /**
     * Separate from backGroundImgUrl; both URLs are stored as given.
     */
    private String imgUrl;  //顶部图片显示
    private int courseNum;// 课程数量

    public String getBackGroundImgUrl() {
        return backGroundImgUrl;
    }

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

    public String getTabName() {
        return tabName;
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

    public void setBackGroundImgUrl(String backGroundImgUrl) {
        this.backGroundImgUrl = backGroundImgUrl;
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

    public void setTabName(String tabName) {
        this.tabName = tabName;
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
     * The fields print in a different order from their declarations, and null lists or strings
     * print as null.
     */
    @Override
    public String toString() {
        return "CourseSpecialTopicsBean{" +
                "backGroundImgUrl='" + backGroundImgUrl + '\'' +
                ", tabName='" + tabName + '\'' +
                ", topicName='" + topicName + '\'' +
                ", topicId=" + topicId +
                ", courses=" + courses +
                ", courseTargets=" + courseTargets +
                ", coursePosition=" + coursePosition +
                ", peoples=" + peoples +
                ", imgUrl='" + imgUrl + '\'' +
                ", courseNum=" + courseNum +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", memo='" + memo + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", viewNum=" + viewNum +
                '}';
    }
}
