/*
 * Wraps one list result of SpecialPlanBean rows with a total count. total is stored separately and
 * is not derived from rows.size(), and rows stays null until set.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialPlanListBean implements Serializable {


    private int total;
    private List<SpecialPlanBean> rows;

    public int getTotal() {
        return total;
    }

    public List<SpecialPlanBean> getRows() {
        return rows;
    }


    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<SpecialPlanBean> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "SpecialPlanListBean{" +
                "rows=" + rows +
                ", total=" + total +
                '}';
    }
}
