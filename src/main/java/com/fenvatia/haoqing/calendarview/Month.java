package com.fenvatia.haoqing.calendarview;

import java.io.Serializable;

/** A month of the year layout: its year and month (1-12). */
public final class Month implements Serializable {
    private int year;
    private int month;

    public Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
}
