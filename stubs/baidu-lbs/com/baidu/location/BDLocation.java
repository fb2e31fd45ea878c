// Stand-in for the Baidu location SDK class com.baidu.location.BDLocation (one position fix).
package com.baidu.location;

import java.io.Serializable;

public class BDLocation implements Serializable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private double altitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * No setter: locType stays 0 here, unlike SDK fixes, which carry a Type value.
     */
    public int getLocType() {
        return locType;
    }

    public double getAltitude() {
        return altitude;
    }
}
