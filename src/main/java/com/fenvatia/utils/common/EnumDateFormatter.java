/*
 * SimpleDateFormat patterns for dates and times, each constant holding one pattern string that
 * format applies with the default locale.
 */
package com.fenvatia.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date patterns used across the app.
 */
public enum EnumDateFormatter {
    DATE_STR("yyyy-MM-dd"),
    DATE_NUM("yyyyMMdd"),
    DATE_TIME_STR("yyyy-MM-dd HH:mm:ss"),
    DATE_TIME_NUM("yyyyMMddHHmmss"),
    DATE_HOUR_STR("yyyy-MM-dd-HH"),
    DATE_TIME_HOUR_STR("HH:mm:ss"),
    DATE_TIME_HOUR_NUM("HHmmss"),
    /**
     * SS is milliseconds padded to at least two digits: 5 ms prints as 05, 123 ms as 123.
     */
    DATE_TIME_LONG_STR("yyyy-MM-dd HH:mm:ss:SS"),
    DATE_TIME_LONG_NUM("yyyyMMddHHmmssSS"),
    /**
     * Two-digit year only.
     */
    DATE_NUM_2("yy"),
    DATE_YEAR_NUM("yyyy"),
    DATE_MOTH_NUM("MM"),
    DATE_DAY_NUM("dd"),
    DATE_TIME_HOUR_SHORT_STR("HH:mm"),
    DATE_MONTH_NUM("MM月dd日"),
    DATE_TIME_MM_STR("yyyy-MM-dd HH:mm"),
    DATE_DOT_YEAR("yyyy.MM.dd"),
    DATE_MONTH_NUM_1("MM/dd"),
    DATE_DOT_MONTH("MM.dd"),
    DATE_YEAR_MONTH("yyyy年MM月"),
    DATE_TIME_STR_1("yyyy/MM/dd"),
    DATE_MONTH_NUM_2("MM-dd"),
    DATE_YEAR_MONTH_2("yyyyMM"),
    DATE_YEAR_MONTH_DAY("yyyy年MM月dd日"),
    DATE_MONTH_AND_TIME("MM月dd日 HH:mm"),
    DATE_YEAR_MONTH_AND_TIME("yyyy年MM月dd日 HH:mm"),
    DATE_MONTH("MM月"),
    DATE_MDHM("MM-dd HH:mm"),
    DATE_YMDHMS_DOT("yyyy.MM.dd HH:mm:ss");

    private final String formatter;

    EnumDateFormatter(String formatter) {
        this.formatter = formatter;
    }

    public String getFormatter() {
        return formatter;
    }

    /** The date in this pattern; "" for null. */
    public String format(Date date) {
        if (date == null) {
            return "";
        }
        // A fresh formatter per call because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(formatter, Locale.getDefault()).format(date);
    }
}
