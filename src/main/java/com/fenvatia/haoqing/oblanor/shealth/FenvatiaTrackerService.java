package com.fenvatia.haoqing.oblanor.shealth;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Handles tile button presses. It ignores intents that lack a tracker ID or tile ID, or whose
 * token differs from the one saved by FenvatiaTracker. Otherwise it may set the log-in flag and
 * reposts the value tile.
 */
public class FenvatiaTrackerService extends IntentService {
    /**
     * These names must match FenvatiaTracker's so both read the same preferences file and keys.
     */
    public static final String TAG = "FenvatiaTracker";
    public static final String PREFS_NAME = "tile_content";
    public static final String KEY_LOG_IN = "log_in";
    public static final String KEY_VALIDATION = "validation_key";

    public FenvatiaTrackerService() {
        super("FenvatiaTracker");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String trackerId = intent.getStringExtra("com.samsung.android.sdk.shealth.intent.extra.TRACKER_ID");
        if (trackerId == null) {
            return;
        }

        Log.d(TAG, "tracker id : " + trackerId);

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        String tileId = intent.getStringExtra("com.samsung.android.sdk.shealth.intent.extra.TILE_ID");
        if (tileId == null) {
            return;
        }

        Log.d(TAG, "tile id : " + tileId);

        String validation = intent.getStringExtra(KEY_VALIDATION);
        String validationKey = prefs.getString(KEY_VALIDATION, "");
        if (validation == null || validation.isEmpty() || !validation.equals(validationKey)) {
            Log.d(TAG, "invalid validation value");
            return;
        }

        boolean isLoggedIn = intent.getBooleanExtra(KEY_LOG_IN, false);
        Log.d(TAG, "isLogInRequest = " + isLoggedIn);

        // Only ever sets the flag; FenvatiaTracker.onUnsubscribed clears it.
        if (isLoggedIn) {
            prefs.edit().putBoolean(KEY_LOG_IN, true).apply();
        }

        // updateTile2 advances the stored index, so each press switches the shown value.
        FenvatiaTracker tracker = new FenvatiaTracker(this);
        tracker.updateTile2(this, trackerId, tileId);
    }
}
