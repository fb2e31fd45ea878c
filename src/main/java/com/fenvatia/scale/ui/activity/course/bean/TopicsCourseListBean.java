/*
 * Holds one page of topic courses as a rows list plus a total count; total is set on its own and
 * need not equal rows.size().
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class TopicsCourseListBean implements Serializable {

    private List<CourseTopCommonBean> rows;

    private int total;

    public List<CourseTopCommonBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<CourseTopCommonBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
