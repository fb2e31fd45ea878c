/*
 * Collects the names this SDK's components share: the content authority and URIs, the
 * shared-preferences file and its keys for tile sizes and dashboard state, the intent extras and
 * actions that carry tile, schedule and subscription events, and the columns of the tile
 * controller table. It holds no state and no logic. Sender and receiver must use the same strings,
 * so changing a value here stops it from matching anything that still sends or stores the old one.
 */
package com.samsung.android.sdk.shealth;

import android.net.Uri;

final class PluginContract {

    public static final String AUTHORITY = "com.samsung.android.sdk.shealth";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final String TRACKER_SERVICE_CLASS_NAME = "com.samsung.android.sdk.shealth.PluginService";

    /**
     * Name of the preferences file in which the SP_KEY_ entries below are stored.
     */
    public static final String SHARED_PREFERENCES = "sdk_shealth";

    public static final String SP_KEY_TILE_HEIGHT = "tracker_tile_height";
        
    public static final String SP_KEY_SMALL_TILE_WIDTH = "small_tracker_tile_width";
    
    public static final String SP_KEY_WIDE_TILE_WIDTH = "wide_tracker_tile_width";
    
    public static final String SP_KEY_GOAL_TILE_HEIGHT = "goal_tile_height";
    
    public static final String SP_KEY_GOAL_TILE_WIDTH = "goal_tile_width";
    
    
    /**
     * Key for the stored dashboard flag, kept in the same preferences file as the tile sizes.
     */
    public static final String SP_KEY_DASHBOARD_ENABLED = "dashboard_enabled";

    /**
     * Each extra and action below starts with the authority string, followed by ".intent.extra."
     * or ".intent.action.".
     */
    public static final String EXTRA_PACKAGE_NAME = "com.samsung.android.sdk.shealth.intent.extra.PACKAGE_NAME";

    public static final String EXTRA_TILE_PROVIDER_ID = "com.samsung.android.sdk.shealth.intent.extra.TILE_PROVIDER_ID";

    public static final String EXTRA_TILE_ID = "com.samsung.android.sdk.shealth.intent.extra.TILE_ID";

    public static final String EXTRA_TILE_DATE = "com.samsung.android.sdk.shealth.intent.extra.TILE_DATE";

    /**
     * The five size extras pair by name with the five SP_KEY_ size keys: tile height, small and
     * wide widths, and goal width and height.
     */
    public static final String EXTRA_TILE_HEIGHT = "com.samsung.android.sdk.shealth.intent.extra.TILE_HEIGHT";

    public static final String EXTRA_TILE_PROVIDER_TYPE = "com.samsung.android.sdk.shealth.intent.extra.TILE_PROVIDER_TYPE";

    public static final String EXTRA_TILE_PROVIDER_EVENT_LISTENER = "com.samsung.android.sdk.shealth.intent.extra.TILE_PROVIDER_EVENT_LISTENER";

    public static final String EXTRA_SMALL_TILE_WIDTH = "com.samsung.android.sdk.shealth.intent.extra.SMALL_TILE_WIDTH";
    
    public static final String EXTRA_WIDE_TILE_WIDTH = "com.samsung.android.sdk.shealth.intent.extra.WIDE_TILE_WIDTH";
    
    public static final String EXTRA_GOAL_TILE_WIDTH = "com.samsung.android.sdk.shealth.intent.extra.GOAL_TILE_WIDTH";
    
    public static final String EXTRA_GOAL_TILE_HEIGHT = "com.samsung.android.sdk.shealth.intent.extra.GOAL_TILE_HEIGHT";
        
    public static final String EXTRA_SCHEDULE_ID = "com.samsung.android.sdk.shealth.intent.extra.SCHEDULE_ID";

    public static final String EXTRA_SCHEDULE_STATE = "com.samsung.android.sdk.shealth.intent.extra.SCHEDULE_STATE";

    public static final String ACTION_TILE_REQUESTED = "com.samsung.android.sdk.shealth.intent.action.TILE_REQUESTED";

    public static final String ACTION_TILE_REMOVED = "com.samsung.android.sdk.shealth.intent.action.TILE_REMOVED";

    public static final String ACTION_DASHBOARD_PAUSED = "com.samsung.android.sdk.shealth.intent.action.DASHBOARD_PAUSED";

    public static final String ACTION_SCHEDULE_STATE_CHANGE = "com.samsung.android.sdk.shealth.intent.action.SCHEDULE_STATE_CHANGE";
    
    public static final String ACTION_SUBSCRIBED = "com.samsung.android.sdk.shealth.intent.action.SUBSCRIBED";
    
    public static final String ACTION_UNSUBSCRIBED = "com.samsung.android.sdk.shealth.intent.action.UNSUBSCRIBED";
        
    public static final String ACTION_DATA_RESET = "com.samsung.android.sdk.shealth.intent.action.DATA_RESET";
    
    /**
     * URI and column names of the tile_controller table under the shared authority.
     */
    public static final class TileControllerInfo {

        public static final String TABLE_NAME = "tile_controller";

        public static final Uri CONTENT_URI = Uri.withAppendedPath(PluginContract.CONTENT_URI, TABLE_NAME);

        public static final String TILE_CONTROLLER_ID = "tile_controller_id";

        public static final String PLUGIN_COMMAND = "plugin_command";

        /**
         * The column string is "package_name", which differs from the constant's name, so code
         * that builds queries must use this constant.
         */
        public static final String TILE_CONTROLLER_PACKAGENAME = "package_name";

    }

    /**
     * Public, but the class itself is package-private, so only code in this package can create
     * one; with no instance members, an instance carries nothing.
     */
    public PluginContract() {
        
    }
}
