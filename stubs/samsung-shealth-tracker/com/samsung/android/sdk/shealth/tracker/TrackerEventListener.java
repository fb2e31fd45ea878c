// Stand-in for the Samsung Health tracker SDK (com.samsung.android.sdk.shealth.tracker): tiles are
// kept by the app, as no Samsung Health app is there to show them.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

/** Told about the life of the app's tracker and its tiles. */
public interface TrackerEventListener {
    void onCreate(Context context, String trackerId);

    void onSubscribed(Context context, String trackerId);

    void onUnsubscribed(Context context, String trackerId);

    void onPaused(Context context, String trackerId);

    void onTileRequested(Context context, String trackerId, String tileId);

    void onTileRemoved(Context context, String trackerId, String tileId);
}
