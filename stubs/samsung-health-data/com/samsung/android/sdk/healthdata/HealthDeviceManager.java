// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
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
