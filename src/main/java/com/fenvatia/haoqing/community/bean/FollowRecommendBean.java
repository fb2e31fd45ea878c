/*
 * Wraps one page of MomentBean rows with a total count and an int type, all settable without
 * checks; getRows returns null until setRows has been called.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.community.export.bean.MomentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowRecommendBean implements Serializable {
    private ArrayList<MomentBean> rows;
    private int total;
    private int type;

    public ArrayList<MomentBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<MomentBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {

        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
