/*
 * Holds one bar of the report chart: a top value and a bottom value, the x-axis label text, a
 * start time and a period type, with plain getters and setters. It implements Serializable.
 */
package com.fenvatia.scale.rope.view.reportBar;

import java.io.Serializable;

/**
 * 图表模型
 * 类型分为今天type==0,周type==1,月type==2
 */

public class ReportBarBean implements Serializable {

    /**
     * The chart checks this field only for TODAY_TYPE, which titles its x axis "Time".
     */
    private int type; //类型分为今天type==0,周type==1,月type==2
    // 柱子底部数值
    private int bottomValue;
    // 柱子顶部数值
    private int topValue;

    private String showTime;

    private int startTime;//Bar图标开始时间

    public final static int TODAY_TYPE = 0;

    public final static int WEEK_TYPE = 1;

    public final static int MONTH_TYPE = 2;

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

    public ReportBarBean() {

    }

    /**
     * Leaves type at its default 0, which equals TODAY_TYPE, until setType is called.
     */
    public ReportBarBean(int bottomValue, int topValue, String showTime, int startTime) {
        this.bottomValue = bottomValue;
        this.topValue = topValue;
        this.showTime = showTime;
        this.startTime = startTime;
    }
}
