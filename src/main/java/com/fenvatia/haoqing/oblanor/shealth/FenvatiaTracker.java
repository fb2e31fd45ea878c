/*
 * Drives a Samsung Health tracker tile for the app. When the platform subscribes or asks for a
 * tile, the log-in flag in the "tile_content" preferences picks the path. When the flag is unset,
 * it posts a generic tile that opens WelcomeActivity. When it is set, it posts a tile showing one
 * of two stored values, switching between them on each post. FenvatiaTrackerService shares this
 * preferences file and the validation token, and calls updateTile2 when the value tile's button is
 * pressed. The Context constructor or onCreate must set prefs and tileManager before the other
 * callbacks run.
 */
package com.fenvatia.haoqing.oblanor.shealth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;

import com.samsung.android.sdk.shealth.tracker.TrackerEventListener;
import com.samsung.android.sdk.shealth.tracker.TrackerTile;
import com.samsung.android.sdk.shealth.tracker.TrackerTileManager;
import com.fenvatia.haoqing.oblanor.R;

import app.logging.FileLogger;

import java.security.SecureRandom;

import app.date.StringUtil;

import app.util7.UserInfoUtil;

/**
 * Samsung Health tracker listener. It posts a default tile or a tile showing one stored value,
 * depending on the log-in flag in the "tile_content" preferences. FenvatiaTrackerService reads the
 * same file through matching names.
 */
public class FenvatiaTracker implements TrackerEventListener {
    public static final String TAG = "FenvatiaTracker";
    public static final String DEFAULT_TILE_TYPE = "fenvatia";
    public static final String PREFS_NAME = "tile_content";
    public static final String KEY_CONTENT_VALUE = "content_value";
    public static final String KEY_LOG_IN = "log_in";
    public static final String KEY_CURRENT_INDEX = "current_index";
    public static final String KEY_VALIDATION = "validation_key";
    /**
     * Assigned once per class load in the static block. It reaches intents only after being copied
     * into the preferences, and once a token is stored, the stored copy is used instead of this
     * field.
     */
    public static final String VALIDATION_TOKEN;

    /**
     * Template passed by postDefaultTile2. It starts at 0 and becomes 2 on this instance once
     * updateTile2 has run.
     */
    public int tileMode = 0;
    public TrackerTileManager tileManager;

    public SharedPreferences prefs;

    /**
     * contentUnits, titleResIds and the split contentValues are indexed together by the stored
     * current index, which only ever takes 0 or 1.
     */
    public final String[] contentUnits = {"kg", "%"};
    public final int[] titleResIds = {
            R.string.weights, R.string.fatRatio
    };
    /**
     * Placeholder values, replaced by the split preference string each time updateTile2 gets past
     * its checks.
     */
    public String[] contentValues = {
            "89", "21"
    };
    public final int initialState;

    // Random token that the tracker service checks before acting on a tile button intent
    static {
        // 32 random bytes encode to 44 Base64 characters.
        byte[] randomBuffer = new byte[32];
        new SecureRandom().nextBytes(randomBuffer);
        VALIDATION_TOKEN = Base64.encodeToString(randomBuffer, Base64.DEFAULT);
    }

    /**
     * Posts the value tile. It needs a current user and a content_value string with at least one
     * comma; otherwise it returns without posting or advancing the index. For example, "72.5,18"
     * with index 0 shows the weights title, "72.5" and "kg", then stores index 1 so the next call
     * shows "18" and "%".
     */
    public void updateTile2(Context context, String trackerId, String tileId) {
        if (UserInfoUtil.getInstance().getCurrentUser() == null){
            return;
        }

        // Re-read here, so this method does not depend on prefs having been set by a constructor
        // or onCreate.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String data = prefs.getString(KEY_CONTENT_VALUE, "");
        FileLogger.debug(TAG, "data = " + data);
        if (StringUtil.isNullOrEmpty(data) || data.indexOf(",") < 0) {
            return;
        }

        // The -1 limit keeps empty trailing fields, so "72.5," still yields two entries, the
        // second empty.
        contentValues = data.split(",", -1);
        int curIndex = prefs.getInt(KEY_CURRENT_INDEX, 0);

        if (tileId == null) {
            tileId = DEFAULT_TILE_TYPE;
        }

        FileLogger.debug(TAG, "curIndex = " + curIndex);

        try {
            Intent launchIntent = new Intent(context, Class.forName("com.fenvatia.haoqing.ui.WelcomeActivity"));
            Intent logInIntent = new Intent(context, FenvatiaTrackerService.class);
            // Reuses any token already stored so intents from earlier tiles still pass the
            // service's comparison. Only the first post stores this process's token.
            String validation = prefs.getString(KEY_VALIDATION, "");
            if (validation.isEmpty()) {
                validation = VALIDATION_TOKEN;
                prefs.edit().putString(KEY_VALIDATION, validation).apply();
            }
            // The button intent carries no log-in extra, so pressing it makes the service repost
            // this tile without changing the flag.
            logInIntent.putExtra(KEY_VALIDATION, validation);

            tileMode = 2;
            // tileMode is set to the same template 2, which postDefaultTile2 on this instance then
            // also uses.
            TrackerTile tile = new TrackerTile(context, trackerId, tileId, 2);
            tile.setTitle(titleResIds[curIndex])
                    .setIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
                    .setContentValue(contentValues[curIndex])
                    .setContentUnit(contentUnits[curIndex])
                    .setContentColor(context.getResources().getColor(R.color.bottomfont))
                    .setContentIntent(0, launchIntent)
                    .setButtonIntent(context.getResources().getString(R.string.shealth_change),
                            1, logInIntent);

            if (tileManager != null)
                tileManager.post(tile);

            // Reached even when tileManager is null. An exception above skips this line and leaves
            // the stored index unchanged; (curIndex + 1) % 2 flips 0 to 1 and 1 to 0.
            prefs.edit().putInt(KEY_CURRENT_INDEX, (curIndex + 1) % 2).apply();
        } catch (IllegalArgumentException e) {
            FileLogger.debug(TAG, "FenvatiaTracker updateTile(" + trackerId + ", " + tileId + ") " + e);
        } catch (Resources.NotFoundException e) {
            FileLogger.debug(TAG, "FenvatiaTracker updateTile(" + trackerId + ", " + tileId + ") " + e);
        } catch (ClassNotFoundException e) {
            // A missing WelcomeActivity class is rethrown unchecked, unlike the two exceptions
            // that are only logged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the generic tile used while the log-in flag is false. Both the tile tap and its button
     * open WelcomeActivity. It reads the prefs field, so the Context constructor or onCreate must
     * have run first.
     */
    public final void postDefaultTile2(Context context, String trackerId, String tileId) {
        FileLogger.debug(TAG, "postDefaultTile(" + trackerId + ", " + tileId + ")");

        if (tileId == null) {
            tileId = DEFAULT_TILE_TYPE;
        }

        try {
            Intent launchIntent = new Intent(context, Class.forName("com.fenvatia.haoqing.ui.WelcomeActivity"));
            Intent logInIntent = new Intent(context, FenvatiaTrackerService.class);
            logInIntent.putExtra(KEY_LOG_IN, true);

            String validation = prefs.getString(KEY_VALIDATION, "");
            if (validation.isEmpty()) {
                validation = VALIDATION_TOKEN;
                prefs.edit().putString(KEY_VALIDATION, validation).apply();
            }
            logInIntent.putExtra(KEY_VALIDATION, validation);

            // tileMode is 0 unless updateTile2 already ran on this instance.
            TrackerTile tile = new TrackerTile(context, trackerId, tileId, tileMode);
            tile.setTitle(R.string.app_name)
                    .setIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
                    .setContentColor(context.getResources().getColor(R.color.bottomfont))
                    .setContentIntent(0, launchIntent)
                    .setButtonIntent(context.getResources().getString(R.string.shealth_measure),
                            0, launchIntent);

            if (tileManager != null) {
                FileLogger.debug(TAG, "trackerTileManager.post");
                tileManager.post(tile);
            }
        } catch (IllegalArgumentException e) {
            FileLogger.debug(TAG, "FenvatiaTracker postDefaultTile(" + trackerId + ", " + tileId + ") " + e);
        } catch (Resources.NotFoundException e) {
            FileLogger.debug(TAG, "FenvatiaTracker postDefaultTile(" + trackerId + ", " + tileId + ") " + e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used by the service to set up the tile manager and preferences up front, so updateTile2 can
     * post without onCreate having run.
     */
    public FenvatiaTracker(Context context) {
        initialState = 0;
        FileLogger.debug(TAG, "FenvatiaTracker()");
        if (tileManager == null) {
            try {
                tileManager = new TrackerTileManager(context);
            } catch (IllegalArgumentException e) {
                FileLogger.debug(TAG, "FenvatiaTracker onCreate() - IllegalArgumentException " + e);
            }
        }

        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Leaves tileManager and prefs null; onCreate fills them before the callbacks that read prefs.
     */
    public FenvatiaTracker() {
        initialState = 0;
    }

    @Override
    public void onCreate(Context context, String trackerId) {
        FileLogger.debug(TAG, "onCreate(" + trackerId + ")");

        // A failing TrackerTileManager constructor is only logged. tileManager then stays null,
        // and every later post is skipped.
        if (tileManager == null) {
            try {
                tileManager = new TrackerTileManager(context);
            } catch (IllegalArgumentException e) {
                FileLogger.debug(TAG, "FenvatiaTracker onCreate() - IllegalArgumentException " + e);
            }
        }

        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    @Override
    public void onPaused(Context context, String trackerId) {
        FileLogger.debug(TAG, "onPaused(" + trackerId + ")");
    }

    @Override
    public void onSubscribed(Context context, String trackerId) {
        FileLogger.debug(TAG, "onSubscribed(" + trackerId + ")");
        // Subscribing always uses DEFAULT_TILE_TYPE as the tile id.
        if (prefs.getBoolean(KEY_LOG_IN, false)) {
            updateTile2(context, trackerId, DEFAULT_TILE_TYPE);
        } else {
            postDefaultTile2(context, trackerId, DEFAULT_TILE_TYPE);
        }
    }

    @Override
    public void onTileRemoved(Context context, String trackerId, String tileId) {
        FileLogger.debug(TAG, "onTileRemoved(" + trackerId + ", " + tileId + ")");
    }

    @Override
    public void onTileRequested(Context context, String trackerId, String tileId) {
        // tileId may be null here; both post methods replace null with DEFAULT_TILE_TYPE.
        boolean isLoggedIn = prefs.getBoolean(KEY_LOG_IN, false);
        FileLogger.debug(TAG, "onTileRequested(" + trackerId + ", " + tileId + ") isLoggedIn = " + isLoggedIn);

        if (isLoggedIn) {
            updateTile2(context, trackerId, tileId);
        } else {
            postDefaultTile2(context, trackerId, tileId);
        }
    }

    @Override
    public void onUnsubscribed(Context context, String trackerId) {
        FileLogger.debug(TAG, "onUnsubscribed(" + trackerId + ")");
        // Clearing the flag makes the next subscription or tile request show the generic tile
        // until the service sets the flag again.
        prefs.edit().putBoolean(KEY_LOG_IN, false).apply();
    }
}
