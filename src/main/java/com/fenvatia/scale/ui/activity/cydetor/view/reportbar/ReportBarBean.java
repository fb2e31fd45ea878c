/*
 * Serializable holder for one bar of the report chart: a display label, a date, an int value and a
 * float value. ReportBarGraphView reads only showTime, as the x label, and values, as the bar
 * height. Each constructor sets a different subset of the fields and leaves the rest at null or 0.
 */
package com.fenvatia.scale.ui.activity.cydetor.view.reportbar;

import java.io.Serializable;
import java.util.Date;

public class ReportBarBean implements Serializable {
    private String showTime;
    private Date date;
    /**
     * The graph view sizes bars and picks its y maximum from this int; beans with 0 or less draw
     * no bar.
     */
    private int values;
    private float valuesF;

    public ReportBarBean() {
    }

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

    public ReportBarBean(String showTime, float valuesF) {
        this.showTime = showTime;
        this.valuesF = valuesF;
    }

    public ReportBarBean(String showTime, Date date) {
        this.showTime = showTime;
        this.date = date;
    }

    /**
     * Of the constructors, only this one sets values, so beans built with the others plot as empty
     * slots.
     */
    public ReportBarBean(int values, String showTime) {
        this.values = values;
        this.showTime = showTime;
    }

    public ReportBarBean(String showTime, float valuesF, Date date) {
        this.showTime = showTime;
        this.valuesF = valuesF;
        this.date = date;
    }
}
