/*
 * Holds one bar of the training report chart: an integer value, a float value, a text value, the
 * X-axis time label and a date, each with a getter and setter. ReportBarGraphView reads only the
 * integer value and the time label from it.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar;

import java.io.Serializable;
import java.util.Date;

/**
 * 训练报表图表数据
 *
 */
public class ReportBarBean implements Serializable {

    /**
     * Only the (int, String) constructor sets this field. Beans built by the other constructors
     * keep 0, and ReportBarGraphView draws no bar for them.
     */
    private int values;
    private float valuesF;
    private String valuesText;
    //X轴显示 时间字符串
    private String showTime;

    private Date date;

    public ReportBarBean() {
    }

    public ReportBarBean(int values, String showTime) {
        this.values = values;
        this.showTime = showTime;
    }

    public ReportBarBean(String showTime, float valuesF) {
        this.showTime = showTime;
        this.valuesF = valuesF;
    }

    public ReportBarBean(String showTime, float valuesF, Date date) {
        this.showTime = showTime;
        this.valuesF = valuesF;
        this.date = date;
    }

    public ReportBarBean(String showTime, Date date) {
        this.showTime = showTime;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getValues() {
        return values;
    }

    /**
     * The parameter is named heightValues, but it writes the same field that getValues returns.
     */
    public void setValues(int heightValues) {
        this.values = heightValues;
    }

    public float getValuesF() {
        return valuesF;
    }

    public void setValuesF(float valuesF) {
        this.valuesF = valuesF;
    }

    public String getValuesText() {
        return valuesText;
    }

    public void setValuesText(String valuesText) {
        this.valuesText = valuesText;
    }

}
