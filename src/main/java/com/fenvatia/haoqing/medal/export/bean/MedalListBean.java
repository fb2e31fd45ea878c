/*
 * Pairs a list of MedalBean rows with an int total; the total is set separately and is never
 * computed from the list size, so the two can differ.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;
import java.util.List;

public class MedalListBean implements Serializable {
    private int total;
    private List<MedalBean> rows;

    public List<MedalBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<MedalBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // The rows part uses the list's own toString, which prints each MedalBean through its
        // toString, or the word null when no list was set.
        return "MedalListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }
}
