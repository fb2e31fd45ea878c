package com.fenvatia.biz.config;

import android.Manifest;
import android.os.Build;

/**
 * Runtime permissions the BLE features ask for.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Android 12+: nearby-device permissions; before: location, which BLE scanning needs. */
    public static final String[] BLE_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] SCAN_PERMISSIONS = BLE_PERMISSIONS;
}
