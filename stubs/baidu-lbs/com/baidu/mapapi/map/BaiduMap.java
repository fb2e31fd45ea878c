// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BaiduMap (only its map-loaded callback is
// used; no map is ever shown, so it is never called).
package com.baidu.mapapi.map;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
