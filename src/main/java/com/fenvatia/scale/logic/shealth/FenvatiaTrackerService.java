/*
 * Handles Samsung Health tracker intents one at a time on the IntentService worker thread. It
 * reads the tracker and tile ids and checks a validation key against the one saved in the
 * tile_content preferences. It then records a log-in request and asks a new TileRequestHandler to
 * update that tile. A missing id or a mismatched key ends the call early, before any preference is
 * written.
 */
package com.fenvatia.scale.logic.shealth;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Forwards the incoming intent to a TileRequestHandler instance.
 */
public class FenvatiaTrackerService extends IntentService {

    private static final String tileContentPrefsName = "tile_content";
    private static final String loginExtraKey = "log_in";
    private static final String validationKeyName = "validation_key";

    public static final String logTag = "FenvatiaTracker";

    /**
     * The name passed to super becomes the worker thread's name.
     */
    public FenvatiaTrackerService() {
        super(logTag);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String trackerId = intent.getStringExtra("com.samsung.android.sdk.shealth.intent.extra.TRACKER_ID");
        if (trackerId == null) {
            return;
        }
        Log.d(logTag, "tracker id : " + trackerId);

        SharedPreferences prefs = getSharedPreferences(tileContentPrefsName, Context.MODE_PRIVATE);

        String tileId = intent.getStringExtra("com.samsung.android.sdk.shealth.intent.extra.TILE_ID");
        if (tileId == null) {
            return;
        }
        Log.d(logTag, "tile id : " + tileId);

        String validationKey = intent.getStringExtra(validationKeyName);
        String savedValidationKey = prefs.getString(validationKeyName, "");
        // A missing or empty extra is rejected first, so an absent saved key, read back as the
        // empty default, never matches.
        if (validationKey == null || validationKey.isEmpty() || !validationKey.equals(savedValidationKey)) {
            Log.d(logTag, "invalid validation value");
            return;
        }

        boolean isLogInRequest = intent.getBooleanExtra(loginExtraKey, false);
        Log.d(logTag, "isLogInRequest = " + isLogInRequest);
        // The flag is only ever set to true here, never cleared. apply writes it asynchronously.
        if (isLogInRequest) {
            prefs.edit().putBoolean(loginExtraKey, true).apply();
        }

        TileRequestHandler requestHandler = new TileRequestHandler(this);
        requestHandler.updateTile(this, trackerId, tileId);
    }

}
