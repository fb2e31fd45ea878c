/*
 * Adds a RecommendCourseType to the course summary fields inherited from CourseTopCommonBean.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import com.fenvatia.haoqing.course.recommend.RecommendCourseType;

import java.io.Serializable;

public class RecommendCourseListBean extends CourseTopCommonBean implements Serializable {
    /**
     * courseType is an object reference, so it stays null until setCourseType is called.
     */
    private RecommendCourseType courseType; //1:有氧 2:力量

    public RecommendCourseType getCourseType() {
        return courseType;
    }

    public void setCourseType(RecommendCourseType courseType) {
        this.courseType = courseType;
    }

    /**
     * The output shows only courseType. The inherited fields are reachable through the inherited
     * getters.
     */
    @Override
    public String toString() {
        return "RecommendCourseListBean{" +
                "courseType=" + courseType +
                '}';
    }
}
