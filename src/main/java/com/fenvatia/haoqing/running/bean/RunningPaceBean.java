/*
 * Serializable pace point holding a distance, an int pace, longitude and latitude as strings, a
 * double altitude and a sequence key. Because the coordinates stay strings, no parsing or range
 * check happens here and their text format is whatever the setter received.
 */
package com.fenvatia.haoqing.running.bean;

import java.io.Serializable;

public class RunningPaceBean implements Serializable {

    private float distance;  //距离
    private int pace;   //配速
    private String longitude; //经度
    private String latitude; //纬度
    private double altitude; //海拔
    private int key;  //序号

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

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setKey(int key) {
        this.key = key;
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
        return "RunningPaceBean{" +
                "distance=" + distance +
                ", pace=" + pace +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", altitude=" + altitude +
                ", key=" + key +
                '}';
    }
}
