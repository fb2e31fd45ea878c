// Stand-in for the Baidu location SDK class com.baidu.location.BDLocation (one position fix).
package com.baidu.location;

import java.io.Serializable;

public class BDLocation implements Serializable {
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

    public double getAltitude() {
        return altitude;
    }
}
