/*
 * Wraps a PrivateTrackerTile that it creates and holds, and forwards each setter to it unchanged
 * before returning itself, so calls can chain. A caller builds a tile with the public constructor,
 * sets its fields, then hands it to InternalTrackerTileManager.post, which unwraps it through
 * getPrivateTrackerTile. The wrapper keeps no state besides that one field.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Date;

public final class InternalTrackerTile {
    private static final int MAX_TITLE_LENGTH = 15;
    private static final int MAX_CONTENT_VALUE_LENGTH = 7;
    private static final int MAX_CONTENT_UNIT_LENGTH = 5;
    private static final int MAX_BUTTON_TITLE_LENGTH = 14;

    /**
     * Tile type codes with the values 0, 1, 2 and 98, so they cannot be treated as a contiguous
     * range.
     */
    public static final int TRACKER_TILE_TYPE_1 = 0;
    public static final int TRACKER_TILE_TYPE_2 = 1;
    public static final int TRACKER_TILE_TYPE_3 = 2;
    public static final int TRACKER_TILE_TYPE_99 = 98;


    public static final int INTENT_TYPE_ACTIVITY = 0;
    public static final int INTENT_TYPE_SERVICE = 1;

    protected PrivateTrackerTile mPrivateTrackerTile;

    private InternalTrackerTile() {
        mPrivateTrackerTile = new PrivateTrackerTile();
    }

    public InternalTrackerTile(Context context, String tileControllerId,
                               String tileId, int tileType) throws IllegalArgumentException {
        // No argument is checked here; context, both ids and tileType go unchanged to the
        // PrivateTrackerTile constructor, so any IllegalArgumentException comes from there.
        mPrivateTrackerTile = new PrivateTrackerTile(context, tileControllerId, tileId, tileType);
    }

    /**
     * Гет приватного трекер тайл
     *
     * @return трекер тайл
     */
    public PrivateTrackerTile getPrivateTrackerTile() {
        // Returns the held instance itself, not a copy, so changes made through it show up in this
        // tile and in what post sends.
        return mPrivateTrackerTile;
    }

    public InternalTrackerTile setButtonIntent(CharSequence title,
                                               int intentType,
                                               Intent intent)
            throws IllegalArgumentException {
        mPrivateTrackerTile.setButtonIntent(title, intentType, intent);
        // Returning this lets setters chain; because each call forwards at once, a later setter
        // for the same field reaches PrivateTrackerTile after the earlier one.
        return this;
    }

    public InternalTrackerTile setContentColor(int color) {
        mPrivateTrackerTile.setContentColor(color);
        return this;
    }

    public InternalTrackerTile setContentIntent(int intentType, Intent intent)
            throws IllegalArgumentException {
        mPrivateTrackerTile.setContentIntent(intentType, intent);
        return this;
    }

    public InternalTrackerTile setContentUnit(String contentUnit) throws IllegalArgumentException {
        mPrivateTrackerTile.setContentUnit(contentUnit);
        return this;
    }

    public InternalTrackerTile setContentValue(String contentValue)
            throws IllegalArgumentException {
        mPrivateTrackerTile.setContentValue(contentValue);
        return this;
    }

    public InternalTrackerTile setDate(Date date) throws IllegalArgumentException {
        mPrivateTrackerTile.setDate(date);
        return this;
    }

    public InternalTrackerTile setIcon(int iconResId) throws Resources.NotFoundException,
            IllegalArgumentException {
        mPrivateTrackerTile.setIcon(iconResId);
        return this;
    }

    public InternalTrackerTile setTitle(int titleResId) throws Resources.NotFoundException,
            IllegalArgumentException {
        mPrivateTrackerTile.setTitle(titleResId);
        return this;
    }

}
