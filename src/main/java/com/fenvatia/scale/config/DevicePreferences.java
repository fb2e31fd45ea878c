package com.fenvatia.scale.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.util7.UserInfoUtil;

/**
 * The older version's device flags (older-version helper, written from its one caller, SettingDecActivity: a
 * scale connected there marks the device state connected and turns the connect tip off). A SharedPreferences
 * store; file and key names are chosen here, and nothing in the build reads the flags.
 */
public final class DevicePreferences {

    private static final String SP_NAME = "device_preferences";

    private DevicePreferences() {
    }

    private static SharedPreferences store() {
        return UserInfoUtil.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setDeviceState(int state) {
        store().edit().putInt("device_state", state).apply();
    }

    public static void setDeviceTipEnabled(boolean enabled) {
        store().edit().putBoolean("device_tip_enabled", enabled).apply();
    }
}
