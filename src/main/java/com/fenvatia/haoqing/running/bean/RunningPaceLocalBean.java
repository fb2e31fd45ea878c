/*
 * Serializable pace point with the same fields as RunningPaceBean plus an isLast flag and a time
 * value. Every setter stores its argument unchanged.
 */
package com.fenvatia.haoqing.running.bean;

import java.io.Serializable;

public class RunningPaceLocalBean implements Serializable {

    /**
     * Read through isLast() and written through setLast(boolean), so bean tools see the property
     * as last, not isLast.
     */
    private boolean isLast;  //是否是过期数据
    private float distance;  //距离
    private int pace;   //配速
    private String longitude; //经度
    private String latitude; //纬度
    private double altitude; //海拔
    private int key;  //序号
    private int time;//时间

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDistance() {
        return distance;
    }

    public int getKey() {
        return key;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getPace() {
        return pace;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    @Override
    public String toString() {
        // time is not included in this string.
        return "RunningPaceLocalBean{" +
                "isLast=" + isLast +
                ", distance=" + distance +
                ", pace=" + pace +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", altitude=" + altitude +
                ", key=" + key +
                '}';
    }
}
