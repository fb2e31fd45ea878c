/*
 * Holds integer feature codes as package-private constants; nothing in this class uses them, and
 * instances carry no state.
 */
package com.samsung.android.sdk.shealth.tracker;

class PrivateTrackerFeature {
    static final int FEATURE_TRACKER =                   1;
    static final int FEATURE_TRACKER_LAUNCH_TRACK =      2;
    static final int FEATURE_TRACKER_TILE_GET_SIZE =  1001;
    static final int FEATURE_TRACKER_TILE_99       =  1002;

    public PrivateTrackerFeature() {}
}
