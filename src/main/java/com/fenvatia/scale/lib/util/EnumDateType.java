/*
 * Single calendar fields, each with a code from 1 to 6 and the pattern letters that print that
 * field.
 */
package com.fenvatia.scale.lib.util;

/**
 * 日期类型
 *
 */
public enum EnumDateType {
    /**
     * The year uses the two-digit pattern yy, not yyyy.
     */
    DATE_YEAR(1, "yy"),
    DATE_MONTH(2, "MM"),
    DATE_DAY(3, "dd"),
    DATE_HOUR(4, "HH"),
    DATE_MINUTE(5, "mm"),
    DATE_SECOND(6, "ss");
    private int val;
    private String formatter;

    EnumDateType(int val, String formatter) {
        this.val = val;
        this.formatter = formatter;
    }

    public String getFormatter() {
        return formatter;
    }

    public int getVal() {
        return val;
    }

}
