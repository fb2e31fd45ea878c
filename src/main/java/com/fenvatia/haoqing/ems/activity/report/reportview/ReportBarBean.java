/*
 * Holds the data for one column of the report bar chart: an upward value, a downward value, a
 * display string, a start value and a type. ReportBarView reads only the upward and downward
 * values, and it skips either one when it is zero.
 */
package com.fenvatia.haoqing.ems.activity.report.reportview;

public class ReportBarBean {


    public static final int TODAY_TYPE = 0;
    public static final int WEEK_TYPE = 1;
    public static final int MONTH_TYPE = 2;

    private int bottomValue; //向下bar柱的值
    private int topValue; //向上bar柱的值
    private String showTime;//显示的时间
    private int startTime; //开始时间 星期一等

    /**
     * Any int is accepted here, since nothing checks it against the three constants; the default 0
     * matches TODAY_TYPE.
     */
    private int type;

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

    public ReportBarBean(int bottomValue, int topValue, String showTime, int startTime) {
        this.bottomValue = bottomValue;
        this.topValue = topValue;
        this.showTime = showTime;
        this.startTime = startTime;
    }

    /**
     * Leaves both values at 0 and showTime null until the setters run.
     */
    public ReportBarBean() {
    }
}
