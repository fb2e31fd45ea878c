// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): no Samsung Health
// platform is reachable, so the store reports it missing and data calls fail as when disconnected.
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

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        Float value = values.getAsFloat(key);
        return value == null ? 0f : value;
    }

    public long getLong(String key) {
        Long value = values.getAsLong(key);
        return value == null ? 0L : value;
    }

    public String getString(String key) {
        return values.getAsString(key);
    }

    public void setSourceDevice(String deviceUuid) {
        this.sourceDevice = deviceUuid;
    }

    public String getSourceDevice() {
        return sourceDevice;
    }
}
