package com.fenvatia.scale.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.haoqing.MainApplication;

/**
 * Older version's per-device store of the register guide (it stands nowhere else; written from
 * GuideCheckCodeActivity's calls): how many times this phone has asked for an SMS code, kept in
 * the app's preferences.
 */
public final class DeviceInfo {

    private static final String PREF_NAME = "register_guide";
    private static final String KEY_CHECK_CODE_COUNT = "check_code_count";

    private DeviceInfo() {
    }

    private static SharedPreferences preferences() {
        return MainApplication.mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getCheckCodeCount() {
        return preferences().getInt(KEY_CHECK_CODE_COUNT, 0);
    }

    public static void setCheckCodeCount(int count) {
        preferences().edit().putInt(KEY_CHECK_CODE_COUNT, count).apply();
    }
}
