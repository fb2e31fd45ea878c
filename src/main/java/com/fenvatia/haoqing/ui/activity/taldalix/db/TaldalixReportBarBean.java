/*
 * Carries one bar of a chart: a label, a date, and a value held either as an int or as a float.
 * Which value is filled depends on the constructor used, and the other stays 0.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import java.io.Serializable;
import java.util.Date;

/**
 *  oriori柱状图报表页数据数据
 */
public class TaldalixReportBarBean implements Serializable {
    public TaldalixReportBarBean() {
    }

    // 日期显示
    private String showTime;
    // 显示值
    private int values;
    /**
     * Float counterpart of values. The toReportBarBean methods in TaldalixReportBean fill only
     * this one, so readers of those bars must use getValuesF.
     */
    private float valuesF;
    // 时间
    private Date date;

    public Date getDate() {
        return date;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getValues() {
        return values;
    }

    public float getValuesF() {
        return valuesF;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setValues(int values) {
        this.values = values;
    }

    public void setValuesF(float valuesF) {
        this.valuesF = valuesF;
    }

    /**
     * Leaves date null. Code that sorts or groups bars by date must not rely on it for beans made
     * here.
     */
    public TaldalixReportBarBean(String showTime, float valuesF) {
        this.showTime = showTime;
        this.valuesF = valuesF;
    }

    public TaldalixReportBarBean(String showTime, Date date) {
        this.showTime = showTime;
        this.date = date;
    }

    /**
     * Putting the int first is what separates this from the (String, float) constructor. For
     * example, new TaldalixReportBarBean("x", 5) widens 5 to float and fills valuesF, not values.
     */
    public TaldalixReportBarBean(int values, String showTime) {
        this.values = values;
        this.showTime = showTime;
    }

    /**
     * Called with an int argument, for example count 1234, the int widens to 1234.0f and lands in
     * valuesF, while values stays 0.
     */
    public TaldalixReportBarBean(String showTime, float valuesF, Date date) {
        this.showTime = showTime;
        this.valuesF = valuesF;
        this.date = date;
    }
}
