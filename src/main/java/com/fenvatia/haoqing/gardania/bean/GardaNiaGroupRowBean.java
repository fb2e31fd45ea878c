/*
 * Holds one page of courses returned for a muscle group or a sport scene, together with a total
 * count and a browse count.
 */
package com.fenvatia.haoqing.gardania.bean;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GardaNiaGroupRowBean implements Serializable {

    private List<CourseBean> rows;
    private int total;
    private int browseNum;

    public GardaNiaGroupRowBean() {

    }

    public int getBrowseNum() {
        return browseNum;
    }

    public List<CourseBean> getRows() {
        // Returns a fresh empty list when rows was never set, so callers can iterate without a
        // null check; items added to that fresh list are not kept.
        return rows == null ? new ArrayList<CourseBean>() : rows;
    }

    public int getTotal() {
        return total;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setRows(List<CourseBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString() {
        return "GardaNiaGroupRowBean{" +
                "rows=" + rows +
                ", total=" + total +
                ", browseNum=" + browseNum +
                '}';
    }
}
