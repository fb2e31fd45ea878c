// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BaiduMap: its map-loaded and snapshot
// callbacks (the older pedometer's run share page and its map fragment use them; no Baidu map is
// shown).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
