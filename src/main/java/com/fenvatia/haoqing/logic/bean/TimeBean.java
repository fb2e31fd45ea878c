/*
 * An immutable time entry, except for its enabled flag. The index, hour, minute, display text and
 * umUpdateStr are fixed in the constructor, and only the flag can change, through setEable.
 */
package com.fenvatia.haoqing.logic.bean;

import java.io.Serializable;

public class TimeBean implements Serializable {

    private final int index;
    private final int hour;
    private final int minute;
    private boolean isEable;
    private final String showTime;
    private final String umUpdateStr;

    /**
     * Hour and minute are not range-checked, and showTime is stored as given rather than derived
     * from them, so callers must pass matching values.
     */
    public TimeBean(int index, int hour, int minute, boolean isEable, String showTime, String umUpdateStr) {
        this.index = index;
        this.hour = hour;
        this.minute = minute;
        this.isEable = isEable;
        this.showTime = showTime;
        this.umUpdateStr = umUpdateStr;
    }

    public int getHour() {
        return hour;
    }

    public int getIndex() {
        return index;
    }

    public int getMinute() {
        return minute;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getUmUpdateStr() {
        return umUpdateStr;
    }

    public boolean isEable() {
        return isEable;
    }

    public void setEable(boolean isEable) {
        this.isEable = isEable;
    }

}
