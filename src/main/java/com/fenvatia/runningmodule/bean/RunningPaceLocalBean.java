/*
 * Serializable pace point like RunningPaceBean, with two more fields: an int time and an isLast
 * flag marking the final entry. Its accessors only store and return values, and nothing here links
 * the key, time or distance of one point to another.
 */
package com.fenvatia.runningmodule.bean;

import java.io.Serializable;

public class RunningPaceLocalBean implements Serializable {


    /**
     * Defaults to false; it is written only through setLast and read through isLast.
     */
    private boolean isLast; // 是否是最后一个

    private float distance; //   跑步距离
    private int pace;       //   配速  秒
    //位置   经度 纬度
    private String longitude;
    private String latitude;
    private double altitude;
    private int key; // 自定义的key

    /**
     * No unit is stated for time in this class; it is set and read as given and defaults to 0.
     */
    private int time;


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

    public int getTime() {
        return time;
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

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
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
