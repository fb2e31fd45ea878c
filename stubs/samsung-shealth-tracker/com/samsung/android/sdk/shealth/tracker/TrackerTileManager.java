// Stand-in for the Samsung Health tracker SDK (com.samsung.android.sdk.shealth.tracker): tiles are
// kept by the app, as no Samsung Health app is there to show them.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Posts and removes tiles; the posted tiles of each tracker are kept here. */
public class TrackerTileManager {
    private static final Map<String, Map<String, TrackerTile>> POSTED = new LinkedHashMap<>();

    public TrackerTileManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public boolean post(TrackerTile tile) {
        if (tile == null) {
            throw new IllegalArgumentException("tracker tile is null.");
        }
        synchronized (POSTED) {
            Map<String, TrackerTile> tiles = POSTED.get(tile.getTrackerId());
            if (tiles == null) {
                tiles = new LinkedHashMap<>();
                POSTED.put(tile.getTrackerId(), tiles);
            }
            tiles.put(tile.getTileId(), tile);
        }
        return true;
    }

    public boolean remove(String trackerId, String tileId) {
        synchronized (POSTED) {
            Map<String, TrackerTile> tiles = POSTED.get(trackerId);
            return tiles != null && tiles.remove(tileId) != null;
        }
    }

    public ArrayList<String> getPostedTrackerTileIds(String trackerId) {
        synchronized (POSTED) {
            Map<String, TrackerTile> tiles = POSTED.get(trackerId);
            return tiles == null ? new ArrayList<>() : new ArrayList<>(tiles.keySet());
        }
    }
}
