/*
 * Mutable single-value box. getValue casts the value to whatever type the caller infers.
 */
package com.fenvatia.haoqing.logic.db;

public class ResultHolder<T> {
    public T value;

    public <T> T getValue() {
        return (T) value;
    }
}
