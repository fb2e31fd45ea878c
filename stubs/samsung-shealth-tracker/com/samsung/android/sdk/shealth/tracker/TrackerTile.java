// Stand-in for the Samsung Health tracker SDK (com.samsung.android.sdk.shealth.tracker): tiles are
// kept by the app, as no Samsung Health app is there to show them.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

/** One tile of a tracker: title, icon, value with unit, and what tapping it or its button opens. */
public class TrackerTile {
    public static final int TRACKER_TILE_TYPE_1 = 0;
    public static final int TRACKER_TILE_TYPE_2 = 1;
    public static final int TRACKER_TILE_TYPE_3 = 2;

    private final Context context;
    private final String trackerId;
    private final String tileId;
    private final int tileType;
    private CharSequence title;
    private int iconResId;
    private String contentValue;
    private String contentUnit;
    private int contentColor;
    private Date date;
    private int contentIntentType;
    private Intent contentIntent;
    private CharSequence buttonTitle;
    private int buttonIntentType;
    private Intent buttonIntent;

    /** An empty tile, with no context or ids (the SDK's private tile starts so). */
    protected TrackerTile() {
        this.context = null;
        this.trackerId = null;
        this.tileId = null;
        this.tileType = TRACKER_TILE_TYPE_1;
    }

    public TrackerTile(Context context, String trackerId, String tileId, int tileType) {
        // The tile type is not checked in this stub, unlike the SDK, which throws
        // IllegalArgumentException for a type it does not define.
        if (context == null || trackerId == null || tileId == null) {
            throw new IllegalArgumentException("context, tracker id and tile id are needed");
        }
        this.context = context;
        this.trackerId = trackerId;
        this.tileId = tileId;
        this.tileType = tileType;
    }

    public TrackerTile setTitle(int titleResId) {
        this.title = context.getResources().getText(titleResId);
        return this;
    }

    public TrackerTile setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TrackerTile setIcon(int iconResId) {
        context.getResources().getResourceName(iconResId); // throws NotFoundException when missing
        this.iconResId = iconResId;
        return this;
    }

    public TrackerTile setContentValue(String contentValue) {
        this.contentValue = contentValue;
        return this;
    }

    public TrackerTile setContentUnit(String contentUnit) {
        this.contentUnit = contentUnit;
        return this;
    }

    public TrackerTile setContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    public TrackerTile setDate(Date date) {
        this.date = date;
        return this;
    }

    public TrackerTile setContentIntent(int intentType, Intent intent) {
        this.contentIntentType = intentType;
        this.contentIntent = intent;
        return this;
    }

    public TrackerTile setButtonIntent(CharSequence title, int intentType, Intent intent) {
        this.buttonTitle = title;
        this.buttonIntentType = intentType;
        this.buttonIntent = intent;
        return this;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public String getTileId() {
        return tileId;
    }

    public int getTileType() {
        return tileType;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getContentValue() {
        return contentValue;
    }

    public String getContentUnit() {
        return contentUnit;
    }

    public int getContentColor() {
        return contentColor;
    }

    public Date getDate() {
        return date;
    }

    public Intent getContentIntent() {
        return contentIntent;
    }

    public int getContentIntentType() {
        return contentIntentType;
    }

    public CharSequence getButtonTitle() {
        return buttonTitle;
    }

    public int getButtonIntentType() {
        return buttonIntentType;
    }

    public Intent getButtonIntent() {
        return buttonIntent;
    }
}
