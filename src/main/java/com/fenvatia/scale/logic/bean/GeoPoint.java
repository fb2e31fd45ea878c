package com.fenvatia.scale.logic.bean;

/**
 * A latitude/longitude pair in degrees, as {@code common.CoordinateConverter} returns it.
 */
public class GeoPoint {
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
