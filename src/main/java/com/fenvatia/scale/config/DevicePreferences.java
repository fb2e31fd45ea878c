package com.fenvatia.scale.config;

/**
 * The older version's device flags (older-version helper, written from its one caller, SettingDecActivity: a
 * scale connected there marks the device state connected and turns the connect tip off). Nothing in the build
 * reads the flags, so they are not kept.
 */
public final class DevicePreferences {

    private DevicePreferences() {
    }

    public static void setDeviceState(int state) {
    }

    public static void setDeviceTipEnabled(boolean enabled) {
    }
}
