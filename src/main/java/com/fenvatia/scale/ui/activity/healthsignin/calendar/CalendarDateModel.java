package com.fenvatia.scale.ui.activity.healthsignin.calendar;

/**
 * One day of the check-in calendars (written from its callers: the week pager, the month dialog, the
 * calendar fragment and the calendar layout): its date, colours, state and flags. The week pager sets
 * a day's progress; its arc state and dot colour, read by the calendar layout, are set by nothing.
 */
public class CalendarDateModel {

    private int year;
    private int month;
    private int day;
    private int color;
    private int dotColor;
    private float progress;
    private int arcState;
    private boolean clickable;
    private boolean enable;
    private int state;
    private int textColor;
    private String timeKey;
    private boolean today;
    private boolean marked;
    private int type;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getDotColor() {
        return dotColor;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getArcState() {
        return arcState;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setType(int type) {
        this.type = type;
    }
}
