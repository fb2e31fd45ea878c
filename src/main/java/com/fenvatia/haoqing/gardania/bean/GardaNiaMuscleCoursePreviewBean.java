/*
 * Serializable bean pairing a groupId with its hasCourse value, with plain accessors and a
 * toString that lists both.
 */
package com.fenvatia.haoqing.gardania.bean;

import java.io.Serializable;

/**
 * Per-group course status from getFasciaMuscleHasCourse. hasCourse is an int, the same type as
 * GardaNiaMuscleBean.hasCourse.
 */
public class GardaNiaMuscleCoursePreviewBean implements Serializable {

    private int groupId;
    /**
     * Stored exactly as received; nothing here limits it to particular values.
     */
    private int hasCourse;

    public GardaNiaMuscleCoursePreviewBean() {
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHasCourse() {
        return hasCourse;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHasCourse(int hasCourse) {
        this.hasCourse = hasCourse;
    }

    @Override
    public String toString() {
        return "GardaNiaMuscleCoursePreviewBean{" +
                "groupId=" + groupId +
                ", hasCourse=" + hasCourse +
                '}';
    }
}
