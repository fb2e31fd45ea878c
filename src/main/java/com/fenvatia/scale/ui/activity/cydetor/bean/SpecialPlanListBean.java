/*
 * Wraps the special-plan list that CourseHttpService.listSpecial returns: the plan rows and a
 * total count.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean;

import java.io.Serializable;
import java.util.List;

public class SpecialPlanListBean implements Serializable {

    private List<SpecialPlanBean> rows;
    /**
     * Set separately from rows, so nothing here makes it equal rows.size().
     */
    private int total;

    public List<SpecialPlanBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<SpecialPlanBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "SpecialPlanListBean{" +
                "rows=" + rows +
                ", total=" + total +
                '}';
    }
}
