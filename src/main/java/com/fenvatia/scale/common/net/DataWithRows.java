package com.fenvatia.scale.common.net;

import java.io.Serializable;
import java.util.List;

/**
 * Written from its callers (the older check-in net services): a server payload that carries its
 * list under "rows", as TransitSearchFood does.
 */
public class DataWithRows<T> implements Serializable {

    List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
