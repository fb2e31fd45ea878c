/*
 * Serializable page of entries pairing a total count with a list of rows; both are stored as
 * given, and total is not derived from rows, so total 40 with 20 rows is accepted as is.
 */
package com.fenvatia.scale.ui.activity.skin.bean;

import java.io.Serializable;
import java.util.List;

public class SkinListBean implements Serializable {

    private int total;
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
