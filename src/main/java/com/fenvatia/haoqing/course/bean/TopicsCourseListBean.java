/*
 * Pairs a list of CourseTopCommonBean rows with a total. It has no toString override, so printing
 * it gives Object's default class-and-hash form.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicsCourseListBean implements Serializable {
    private List<CourseTopCommonBean> rows;
    private int total;

    public List<CourseTopCommonBean> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public void setRows(List<CourseTopCommonBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
