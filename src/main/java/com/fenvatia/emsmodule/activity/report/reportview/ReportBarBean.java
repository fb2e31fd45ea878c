/*
 * Holds one column of data for the report bar chart: a top value and a bottom value as ints, a
 * display time string, a start time int and a report type that is one of the three type constants.
 * ReportBarView reads only the top and bottom values, and it skips whichever of the two is zero.
 */
package com.fenvatia.emsmodule.activity.report.reportview;

public class ReportBarBean {
    /**
     * 日报
     */
    public static final int TODAY_TYPE = 0;
    /**
     * 周报
     */
    public static final int WEEK_TYPE = 1;
    /**
     * 月报
     */
    public static final int MONTH_TYPE = 2;

    /**
     * 底部数据
     */
    private int bottomValue;
    /**
     * 顶部数据
     */
    private int topValue;
    /**
     * 时间
     */
    private String showTime;
    /**
     * 数组下标时间
     */
    private int startTime;

    /**
     * type  日报 周报 月报
     *
     */
    private int type;

    /**
     * Leaves both values, startTime and type at 0 and showTime null.
     */
    public ReportBarBean() {
    }

    public int getBottomValue() {
        return bottomValue;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTopValue() {
        return topValue;
    }

    public int getType() {
        return type;
    }

    public void setBottomValue(int bottomValue) {
        this.bottomValue = bottomValue;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTopValue(int topValue) {
        this.topValue = topValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Does not set type, so it stays 0, the value of TODAY_TYPE, until setType is called.
     */
    public ReportBarBean(int bottomValue, int topValue, String showTime, int startTime) {
        this.bottomValue = bottomValue;
        this.topValue = topValue;
        this.showTime = showTime;
        this.startTime = startTime;
    }
}
