/*
 * Adds a RecommendCourseType to the inherited course-entry fields, so one object carries both the
 * course data and its recommendation kind.
 */
package com.fenvatia.haoqing.course.bean;

import com.fenvatia.haoqing.course.recommend.RecommendCourseType;

import java.io.Serializable;

public class RecommendCourseListBean extends CourseTopCommonBean implements Serializable {
    private RecommendCourseType courseType;

    public RecommendCourseType getCourseType() {
        return this.courseType;
    }

    public void setCourseType(RecommendCourseType courseType) {
        this.courseType = courseType;
    }

    @Override
    public String toString() {
        // Prints only courseType; none of the inherited course fields appear.
        return "RecommendCourseListBean{courseType=" + this.courseType + '}';
    }
}
