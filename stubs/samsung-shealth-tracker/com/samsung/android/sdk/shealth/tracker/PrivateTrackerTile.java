// Stand-in for the Samsung Health SDK's private tile (com.samsung.android.sdk.shealth.tracker), which
// the sources' InternalTrackerTile copy fills: a tracker tile as the tracker stand-in keeps it.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

public class PrivateTrackerTile extends TrackerTile {
    /** An empty tile, with no context or ids. */
    public PrivateTrackerTile() {
        super();
    }

    public PrivateTrackerTile(Context context, String tileControllerId, String tileId, int tileType) {
        super(context, tileControllerId, tileId, tileType);
    }
}
