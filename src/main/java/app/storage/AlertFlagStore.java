/*
 * Static wrapper around one private SharedPreferences file that holds a JSON string under a fixed
 * key, per-flag booleans and arbitrary string pairs. Every method goes through getPreferences,
 * which opens the file from BaseApplication.mContext on first use and caches it in a static field,
 * so that context must be set before any call.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

public class AlertFlagStore {

    public static final String ALERT_FLAGS_PREFS_NAME = "alertFlags";
    public static final String JSON_KEY = "json";
    public static SharedPreferences preferences;

    public static String getJson() {
        return getPreferences().getString(JSON_KEY, "");
    }

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = BaseApplication.mContext.getSharedPreferences(ALERT_FLAGS_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static boolean isAlertEnabled(String flag) {
        // A flag that was never written, or was wiped by clearAll, reads as enabled.
        return getPreferences().getBoolean(flag, true);
    }

    /**
     * Gets two string values from preferences and returns them in an array.
     * @return String array containing two values
     */
    public static String[] getTwoStrings(String key1, String key2) {
        String[] values = new String[2];
        values[0] = getPreferences().getString(key1, "");
        values[1] = getPreferences().getString(key2, "");
        return values;
    }

    /**
     * 清除alertFlags所有数据
     */
    public static boolean clearAll() {
        // Returns commit's success. Because everything shares one file, this wipes the JSON, every
        // flag and any saved string pairs together.
        return getPreferences().edit().clear().commit();
    }

    public static void saveJson(String json) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(JSON_KEY, json);
        editor.commit();
    }

    public static void saveBoolean(String key, boolean value) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Saves two string values to preferences.
     */
    public static void saveStringPair(String key1, String value1, String key2, String value2) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key1, value1);
        editor.putString(key2, value2);
        editor.commit();
    }
}
