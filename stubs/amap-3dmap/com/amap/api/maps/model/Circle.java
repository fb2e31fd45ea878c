/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;
    private int fillColor;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        fillColor = options.fillColor;
    }

    public void setCenter(LatLng center) { this.center = center; }

    public LatLng getCenter() { return center; }

    public void setRadius(double radius) { this.radius = radius; }

    public double getRadius() { return radius; }

    public void setFillColor(int color) { fillColor = color; }
}
