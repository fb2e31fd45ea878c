/*
 * Serializable record of one pace point. It holds a distance, a pace, longitude and latitude as
 * strings, an altitude and an int key. It only stores values through plain accessors, and toString
 * prints all six fields.
 */
package com.fenvatia.runningmodule.bean;

import java.io.Serializable;

public class RunningPaceBean implements Serializable {


    private float distance; //   跑步距离
    private int pace;       //   配速  秒
    //位置   经度 纬度
    private String longitude;
    /**
     * The coordinates are strings here, unlike the float lat and lng of RunningLocations. Any
     * conversion and its number format must happen before the setter is called.
     */
    private String latitude;
    /**
     * Altitude is kept as a double, wider than the float altitude in RunningLocations.
     */
    private double altitude;
    private int key; // 自定义的key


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
