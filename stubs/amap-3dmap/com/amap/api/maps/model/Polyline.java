/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public List<LatLng> getPoints() { return options.getPoints(); }
}
