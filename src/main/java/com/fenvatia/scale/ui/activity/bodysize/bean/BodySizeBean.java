/*
 * Serializable record of one measurement: an int date, a float size and two int status values,
 * with plain accessors. The history screen shows these rows, and deletion addresses a record by
 * its date.
 */
package com.fenvatia.scale.ui.activity.bodysize.bean;

import java.io.Serializable;

public class BodySizeBean implements Serializable {

    private int autoStatus;
    private int date;
    private int showType;
    private float size;

    public int getAutoStatus() {
        return autoStatus;
    }

    public int getDate() {
        return date;
    }

    public int getShowType() {
        return showType;
    }

    public float getSize() {
        return size;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
