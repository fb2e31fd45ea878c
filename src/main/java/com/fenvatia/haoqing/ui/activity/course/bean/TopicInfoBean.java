/*
 * Groups a topic's id and name with three lists of strings in one serializable value. The value is
 * built through a single all-argument constructor, and each field can then be read or replaced on
 * its own.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicInfoBean implements Serializable {
    private int topicId;
    private String topicName;
    private List<String> courseTargets;
    private List<String> coursePosition;
    private List<String> peoples;

    /**
     * Stores each list reference as given, without copying, so later changes to a caller's list
     * show through the getters; a null list is stored as null.
     */
    public TopicInfoBean(int topicId, String topicName, List<String> courseTargets, List<String> coursePosition, List<String> peoples) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.courseTargets = courseTargets;
        this.coursePosition = coursePosition;
        this.peoples = peoples;
    }

    /**
     * Returns the stored list itself, so a caller that edits the returned list also changes this
     * object's state.
     */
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
