/*
 * Serializable location sample with a time, a coordinate system code, accuracy, altitude,
 * latitude, longitude and a source string, built either empty or through the all-field
 * constructor.
 */
package com.fenvatia.haoqing.running.bean;

import java.io.Serializable;

public class RunningLocations implements Serializable {

    private int t;   //当前时间
    private int c; //坐标系 国内为：wgs84 国外为RH_WGS84
    private int acc;    //当前精度
    private float alt;    //当前海拔
    /**
     * Coordinates are floats, which keep about seven significant digits. Between 64 and 128
     * degrees, adjacent floats differ by about 0.0000076 degrees.
     */
    private float lat;    //当前纬度
    private float lng;    //当前经度
    private String s;   //源码


    public int getAcc() {
        return acc;
    }

    public float getAlt() {
        return alt;
    }

    public int getC() {
        return c;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getS() {
        return s;
    }

    public int getT() {
        return t;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public void setAlt(float alt) {
        this.alt = alt;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(int t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "RunningLocations{" +
                "t=" + t +
                ", c=" + c +
                ", acc=" + acc +
                ", alt=" + alt +
                ", lng=" + lng +
                ", lat=" + lat +
                ", s='" + s + '\'' +
                '}';
    }

    public RunningLocations() {

    }
    /**
     * Arguments run t, c, acc, alt, lat, lng, s, so latitude comes before longitude here, even
     * though toString prints lng before lat.
     */
    public RunningLocations(int t, int c, int acc, float alt, float lat, float lng, String s) {
        this.t = t;
        this.c = c;
        this.acc = acc;
        this.alt = alt;
        this.lat = lat;
        this.lng = lng;
        this.s = s;
    }
}
