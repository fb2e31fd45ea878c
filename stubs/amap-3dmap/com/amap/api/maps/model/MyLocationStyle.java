/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor icon;
    private int strokeColor, radiusFillColor;
    private float strokeWidth;
    private long interval = 1000;
    private int myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    /** Milliseconds between location updates. */
    public MyLocationStyle interval(long millis) { interval = millis; return this; }

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }
}
