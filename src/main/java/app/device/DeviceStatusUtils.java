package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Device-side state kept in SharedPreferences.
 */
public class DeviceStatusUtils {
    public static final String PREFS_NAME = "DeviceStatus";
    public static final String KEY_MENSTRUAL_SETTING = "menstrual_setting";
    public static final String KEY_MENSTRUAL_STATUS = "menstrual_status";

    private static SharedPreferences preferences() {
        return AppContextHolder.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The menstrual settings as JSON, as last saved by saveMenstrualSetJson; "" if never saved. */
    public static String getMenstrualSetting() {
        return preferences().getString(KEY_MENSTRUAL_SETTING, "");
    }

    public static void saveMenstrualSetJson(String json) {
        preferences().edit().putString(KEY_MENSTRUAL_SETTING, json).apply();
    }

    /** Whether the menstruation records are in use (any record was stored); false until set. */
    public static boolean isStatusEnabled() {
        return preferences().getBoolean(KEY_MENSTRUAL_STATUS, false);
    }

    public static void setStatusEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_MENSTRUAL_STATUS, enabled).apply();
    }
}
