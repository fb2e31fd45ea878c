/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate changeLatLng(LatLng latLng) { return new CameraUpdate(latLng, Float.NaN); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom); }

    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate(position.target, position.zoom); }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds.getCenter(), Float.NaN);
    }
}
