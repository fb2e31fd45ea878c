// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

/** Starts the SDK. */
public class HealthDataService {
    public void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
