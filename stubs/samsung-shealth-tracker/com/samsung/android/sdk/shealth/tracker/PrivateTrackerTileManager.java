// Stand-in for the Samsung Health SDK's private tile manager (com.samsung.android.sdk.shealth.tracker),
// which the sources' InternalTrackerTileManager copy calls: it posts through the tracker stand-in's
// manager and gives the tile sizes.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

public class PrivateTrackerTileManager extends TrackerTileManager {
    /** Tile sizes in dp (values chosen here: the sources give none): a small tile is square, a wide one twice as wide. */
    private static final int TILE_HEIGHT_DP = 160;
    private static final int TILE_WIDTH_DP = 160;

    private final float density;

    public PrivateTrackerTileManager(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public int getTileHeight(int tileSize) {
        checkSize(tileSize);
        return Math.round(TILE_HEIGHT_DP * density);
    }

    public int getTileWidth(int tileSize) {
        checkSize(tileSize);
        int units = tileSize == InternalTrackerTileManager.TRACKER_TILE_TYPE_WIDE ? 2 : 1;
        return Math.round(units * TILE_WIDTH_DP * density);
    }

    private static void checkSize(int tileSize) {
        if (tileSize != InternalTrackerTileManager.TRACKER_TILE_TYPE_SMALL
                && tileSize != InternalTrackerTileManager.TRACKER_TILE_TYPE_WIDE) {
            throw new IllegalArgumentException("unknown tile size: " + tileSize);
        }
    }
}
