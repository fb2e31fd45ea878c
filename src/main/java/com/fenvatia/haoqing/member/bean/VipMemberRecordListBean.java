/*
 * Holds a list of payment records with a separate total count. getRows returns a new empty list
 * instead of null, and total is never checked against rows.size().
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipMemberRecordListBean implements Serializable {

    private List<VipMemberRecordBean> rows;
    private int total;

    public List<VipMemberRecordBean> getRows() {
        return rows == null? new ArrayList<>() : rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<VipMemberRecordBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
