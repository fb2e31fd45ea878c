/*
 * Pairs a list of TodayTrainRowBean rows with a total count. The total is stored as given and is
 * not computed from the list, so an empty or null rows list can sit beside a nonzero total.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;
import java.util.List;

public class TodayTrainBean implements Serializable {
    private List<TodayTrainRowBean> rows;
    private int total;

    public List<TodayTrainRowBean> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public void setRows(List<TodayTrainRowBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String toString() {
        return "TodayTrainBean{rows=" + this.rows + ", total=" + this.total + '}';
    }
}
