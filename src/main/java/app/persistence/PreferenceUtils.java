/*
 * Static helpers over SharedPreferences that reopen the named file through getPreferences on every
 * call. Each write commits synchronously before returning, so the value is stored when the method
 * ends. Readers fall back to an empty string for strings, or to the caller's default for booleans
 * and ints.
 */
package app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static void clear(Context context, String spName) {
        SharedPreferences.Editor editor = getPreferences(context, spName).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Stores an empty string rather than removing the key, so getString2 then returns the same
     * value as for a key that was never written.
     */
    public static void resetString(Context context, String spName, String key) {
        SharedPreferences.Editor editor = getPreferences(context, spName).edit();
        editor.putString(key, "");
        editor.commit();
    }

    public static String getString2(Context cx, String spName, String key) {
        SharedPreferences pf = getPreferences(cx, spName);
        return pf.getString(key, "");
    }

    public static boolean getBoolean2(Context cx, String spName, String key, boolean defaultValue) {
        SharedPreferences pf = getPreferences(cx, spName);
        return pf.getBoolean(key, defaultValue);

    }

    public static int getInt2(Context cx, String spName, String key, int defaultValue) {
        SharedPreferences pf = getPreferences(cx, spName);
        return pf.getInt(key, defaultValue);
    }

    public static SharedPreferences getPreferences(Context context, String spName) {
        // MODE_MULTI_PROCESS makes Android recheck the file on disk when it is opened, so values
        // written by another process of the app can be seen.
        SharedPreferences preferences = context.getSharedPreferences(spName,
                Context.MODE_MULTI_PROCESS);
        return preferences;
    }

    public static void putString(Context context, String spName, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context, spName).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void putBoolean(Context context, String spName, String key, Boolean value) {
        SharedPreferences.Editor editor = getPreferences(context, spName).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String spName, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context, spName).edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
