package com.fenvatia.scale.common;

import com.fenvatia.scale.logic.bean.GeoPoint;

/**
 * Converts the gcj02 fixes that {@code service.LocationService} asks the Baidu location client
 * for into Baidu's own bd09 coordinates.
 */
public final class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateConverter() {
    }

    /** gcj02 (latitude, longitude) in degrees to bd09. */
    public static GeoPoint convert(double latitude, double longitude) {
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        return new GeoPoint(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
