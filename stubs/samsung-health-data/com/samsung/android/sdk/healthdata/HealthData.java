// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;

/** One record: named values and the device it came from. */
public class HealthData {
    private final ContentValues values = new ContentValues();
    private String sourceDevice;

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void setSourceDevice(String deviceUuid) {
        this.sourceDevice = deviceUuid;
    }

    /** The value stored under key, or null. */
    Object get(String key) {
        return values.get(key);
    }
}
