/*
 * Carries one muscle group id together with a flag saying whether that group has a course.
 */
package com.fenvatia.scale.gardania.bean;

import java.io.Serializable;

/**
 * @Description 肌肉组课程是否播放bean
 */
public class GardaNiaMuscleCoursePreviewBean implements Serializable {
    private int groupId; //肌肉组id
    private int hasCourse = 0; //0没有课程 1有课程

    public int getGroupId() {
        return groupId;
    }

    public int getHasCourse() {
        return hasCourse;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Stores any int as given; nothing here limits it to the 0 and 1 that the field comment names.
     */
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
