/*
 * Thin SharedPreferences wrapper over files named from a fixed base plus an optional suffix,
 * opened through the SDK context. Each read or write catches any Throwable, prints it and falls
 * back to null or 0. Writes use apply, so they finish in the background and report no failure to
 * the caller.
 */
package cn.zallazo.admin;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpHelper {
    /**
     * Created lazily by the first call to getInstance.
     */
    public static SpHelper instance;

    public static SpHelper getInstance() {
        if (instance == null) {
            synchronized (SpHelper.class) {
                if (instance == null) {
                    instance = new SpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key selects the base file "SP_cn.zallazo.admin". The key "abc" selects
     * "SP_cn.zallazo.admin.abc". Mode 0 is private.
     */
    public final SharedPreferences getPrefs(String key) {
        if (TextUtils.isEmpty(key)) {
            return JZAdSdk.getInstance().getContext().getSharedPreferences("SP_cn.zallazo.admin", 0);
        }
        return JZAdSdk.getInstance().getContext().getSharedPreferences("SP_cn.zallazo.admin." + key, 0);
    }

    /**
     * A null prefs name selects the base file, the same file the float methods reach with an empty
     * string.
     */
    public void putString2(String key, String value) {
        putStringWithPrefs(null, key, value);
    }

    public String getString3(String key) {
        return getStringWithPrefs(null, key);
    }


    public float getFloat2(String key) {
        try {
            // A missing key gives 0, the same value returned after an exception, so callers cannot
            // tell these cases apart.
            return getPrefs("").getFloat(key, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getStringWithPrefs(String prefsName, String key) {
        try {
            // Returns null both for an absent key and when getting the context or the file throws.
            return getPrefs(prefsName).getString(key, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putFloat2(String key, float value) {
        try {
            getPrefs("").edit().putFloat(key, value).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    public void putStringWithPrefs(String prefsName, String key, String value) {
        try {
            getPrefs(prefsName).edit().putString(key, value).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
