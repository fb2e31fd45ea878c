/*
 * Stores long values under string keys in one private SharedPreferences file named by PREFS_NAME.
 * Every instance method works through the static context, which each constructor call replaces.
 * getInstance builds the shared instance once and ignores the context passed on later calls.
 */
package com.volokh.danylo.video_player_manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadPreference {
    public static final String PREFS_NAME = "IS_DOWNLOAD_MAP";
    public static Context context = null;
    public static DownloadPreference instance = null;

    public DownloadPreference(Context appContext) {
        // The context is static, so this overwrites it for every instance, not just the new one.
        context = appContext;
    }

    /**
     * After the first call, the same instance comes back whatever context is passed.
     */
    public static DownloadPreference getInstance(Context context) {
        if (instance == null) instance = new DownloadPreference(context);
        return instance;
    }

    public boolean contains2(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public long getLong2(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        // A missing key yields 0, so contains2 is the only way to tell a stored 0 from an absent
        // key.
        return sp.getLong(key, 0);
    }

    public void remove(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.remove(key);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        ed.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putLong(key, value);
        ed.commit();
    }
}
