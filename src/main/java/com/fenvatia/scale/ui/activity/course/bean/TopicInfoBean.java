/*
 * Describes one topic by id and name plus three string lists, all fixed through the single
 * five-argument constructor and replaceable through setters. There is no no-argument constructor,
 * so each instance starts from explicit values. The lists are kept as the references passed in,
 * nulls included.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicInfoBean implements Serializable {

    private int topicId;

    // 专题名称
    private String topicName;

    // 课程目标
    private List<String> courseTargets;

    // 适合部位
    private List<String> coursePosition;

    // 适合人群
    private List<String> peoples;

    /**
     * Argument order matters: courseTargets comes before coursePosition, and both are
     * List<String>, so swapping them still compiles.
     */
    public TopicInfoBean(int topicId, String topicName, List<String> courseTargets, List<String> coursePosition, List<String> peoples) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.courseTargets = courseTargets;
        this.coursePosition = coursePosition;
        this.peoples = peoples;
    }

    public List<String> getCoursePosition() {
        return coursePosition;
    }

    public List<String> getCourseTargets() {
        return courseTargets;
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

    public void setCoursePosition(List<String> coursePosition) {
        this.coursePosition = coursePosition;
    }

    public void setCourseTargets(List<String> courseTargets) {
        this.courseTargets = courseTargets;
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

}
