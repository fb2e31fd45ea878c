/*
 * Holds one page of CourseBean rows together with a total count and a browse count.
 */
package com.fenvatia.scale.gardania.bean;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GardaNiaGroupRowBean implements Serializable {

    private int  browseNum;
    private List<CourseBean> rows ;

    public int getBrowseNum() {
        return browseNum;
    }

    /**
     * When rows is null this returns a fresh empty list without storing it, so items added to that
     * list are lost; use setRows to keep a list.
     */
    public List<CourseBean> getRows() {
        if(rows==null){
            return new ArrayList<>();
        }
        return rows;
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

    private int total;


    @Override
    public String toString() {
        return "GardaNiaGroupRowBean{" +
                "rows=" + rows +
                ", total=" + total +
                ", browseNum=" + browseNum+
                '}';
    }
}
