/*
 * Exposes tile posting, removal, listing of posted tile ids and tile size lookups by forwarding
 * each call to a PrivateTrackerTileManager built from the given Context. post is the one method
 * that adds its own check, and it hands over the PrivateTrackerTile taken out of the
 * InternalTrackerTile wrapper rather than the wrapper itself.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

import java.util.ArrayList;

/**
 * InternalTrackerTileManager является класс-менеджером, ответственным за публикацию и удаление
 * плитки трекера. Он также предоставляет размеры плиток и функцию для получения списка опубликованных
 * трекер-тайлов.
 */
public final class InternalTrackerTileManager {
    private PrivateTrackerTileManager mPrivateTrackerTileManager;

    public static final String EXTRA_TRACKER_ID = "com.samsung.android.sdk.shealth.intent.extra.TRACKER_ID";
    public static final String EXTRA_TILE_ID = "com.samsung.android.sdk.shealth.intent.extra.TILE_ID";


    public static final int TRACKER_TILE_TYPE_SMALL = 0;

    public static final int TRACKER_TILE_TYPE_WIDE = 1;

    public InternalTrackerTileManager(Context context) throws IllegalArgumentException {
        // The Context goes straight to PrivateTrackerTileManager; nothing is stored here but that
        // manager.
        mPrivateTrackerTileManager = new PrivateTrackerTileManager(context);
    }

    public ArrayList<String> getPostedTrackerTileIds(String tileControllerId)
            throws IllegalArgumentException {
        return mPrivateTrackerTileManager.getPostedTrackerTileIds(tileControllerId);
    }

    public int getTileHeight(int tileSize) throws IllegalArgumentException {
        return mPrivateTrackerTileManager.getTileHeight(tileSize);
    }

    public int getTileWidth(int tileSize) throws IllegalArgumentException {
        return mPrivateTrackerTileManager.getTileWidth(tileSize);
    }

    public boolean post(InternalTrackerTile tile) throws IllegalArgumentException {
        // Checked here because tile.getPrivateTrackerTile() below would otherwise fail with a
        // NullPointerException instead of the declared IllegalArgumentException.
        if (tile == null) {
            throw new IllegalArgumentException("tracker tile is null.");
        }

        return mPrivateTrackerTileManager.post(tile.getPrivateTrackerTile());
    }

    public boolean remove(String tileControllerId, String tileId) throws IllegalArgumentException {
        return mPrivateTrackerTileManager.remove(tileControllerId, tileId);
    }
}
