/*
 * Serializable location sample with short field names. It is filled either field by field through
 * setters or in one step from an AMapLocation. The constructor narrows every value to int or float
 * and turns the speed into a string.
 */
package com.fenvatia.runningmodule.bean;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

import unnamed.TimeUtils;

public class RunningLocations implements Serializable {

    private int  t;        //时间  - 精确到秒
    private int  c;        //方向
    private int  acc;          //定位精度
    private float alt;         //海拔高度
    private float lng;         //经度
    private float lat;         //纬度

    private String s;          //速度


    public RunningLocations() {
    }


    public RunningLocations(AMapLocation aMapLocation) {
        // The adjusted fix time is divided by 1000 and cast to int, so a millisecond timestamp
        // becomes whole seconds with the remainder dropped; for example, 5999 ms gives 5.
        this.t      = (int) (TimeUtils.adjustTimestamp(aMapLocation.getTime()) / 1000);
        // Bearing and accuracy are truncated toward zero by the int casts, e.g. 271.8 becomes 271.
        this.c    = (int) aMapLocation.getBearing();
        this.acc    = (int) aMapLocation.getAccuracy();
        this.alt    = (float) aMapLocation.getAltitude();
        // Latitude and longitude are narrowed from double to float, which keeps about seven
        // significant digits. A value such as 31.2345678 is therefore stored only to roughly five
        // decimal places.
        this.lat    = (float) aMapLocation.getLatitude();
        this.lng    = (float) aMapLocation.getLongitude();
        // The float speed is stored as its decimal text, e.g. 3.5f becomes "3.5".
        this.s      = aMapLocation.getSpeed() + "";
    }

    public int getT() {
        return t;
    }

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
}
