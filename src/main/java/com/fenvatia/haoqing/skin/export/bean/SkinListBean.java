/*
 * Pairs a total count with a rows list of SkinBean. total is set separately, so it need not equal
 * rows.size(), and unset rows stay null.
 */
package com.fenvatia.haoqing.skin.export.bean;

import java.io.Serializable;
import java.util.List;

public class SkinListBean implements Serializable {

    private int         total;
    private List<SkinBean> rows;

    public List<SkinBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<SkinBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
