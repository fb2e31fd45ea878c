// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
package com.samsung.android.sdk.healthdata;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Names the devices data comes from. */
public class HealthDeviceManager {
    public HealthDeviceManager(HealthDataStore store) {
    }

    /** This phone, with an id made from its maker and model. */
    public HealthDevice getLocalDevice() {
        String name = Build.MANUFACTURER + "/" + Build.MODEL;
        return new HealthDevice(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
