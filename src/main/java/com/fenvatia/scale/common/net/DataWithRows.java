package com.fenvatia.scale.common.net;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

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

    /**
     * The rows as the given type. The program's response converter parses a generic payload as its
     * raw type (JsonResponseConverter), so the rows may arrive as JSON objects; they are converted.
     */
    public <R> List<R> getRows(Class<R> type) {
        List<R> result = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                result.add(type.isInstance(row) ? type.cast(row) : JSON.toJavaObject((JSON) row, type));
            }
        }
        return result;
    }

    /** The payload's rows as the given type; none when the payload is missing. */
    public static <R> List<R> rowsOf(DataWithRows<?> data, Class<R> type) {
        return data != null ? data.getRows(type) : new ArrayList<>();
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
