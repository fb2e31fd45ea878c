/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    /** No map is laid out, so every point maps to the view's origin. */
    public Point toScreenLocation(LatLng latLng) { return new Point(0, 0); }
}
