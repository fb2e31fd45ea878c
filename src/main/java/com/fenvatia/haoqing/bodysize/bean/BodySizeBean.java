/*
 * Serializable record for one body measurement: its date in seconds (the presenter multiplies it
 * by 1000 for Date), its show type, its auto status and its size as a float, each with a plain
 * getter and setter.
 */
package com.fenvatia.haoqing.bodysize.bean;

import java.io.Serializable;

public class BodySizeBean implements Serializable {

    //日期
    private int date;
    private int showType;
    private int autoStatus;
    //数值
    private float size;


    public int getAutoStatus() {
        return autoStatus;
    }

    public void setAutoStatus(int autoStatus) {
        this.autoStatus = autoStatus;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }


}
