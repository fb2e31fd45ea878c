/*
 * Keeps a small JSON config for a main-tab tip in a private SharedPreferences file, along with the
 * highest tip version the user has marked seen. saveConfig writes type, dotVer and tips. getTips
 * returns text only for type 2, and isType1Active reports type 1. Both hide the tip once the seen
 * version stored by markDotVersionSeen reaches the config's dotVer.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MainTabTipsControl {

    public static final String PREFS_NAME = "MainTabBottomTipsControl";
    public static final String KEY_MAIN_TAB2 = "MainTab2";
    public static final String KEY_BAN_VER = "MainTab2BanVer";


    /**
     * 标记dotVer为已读状态
     *
     * @param context context
     */
    public static void markDotVersionSeen(Context context) {
        int dotVer = getConfig(context).getIntValue("dotVer");
        // A config that was never saved has dotVer -1, so nothing is recorded. With dotVer 5, the
        // seen version becomes 5, and the tip stays hidden until a config with dotVer 6 or more is
        // saved. The value is written with apply, so the write is asynchronous.
        if (dotVer < 0) {
            return;
        }
        getPreferences(context).edit().putInt(KEY_BAN_VER, dotVer).apply();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Stored config is JSON with "type", "dotVer" and "tips"; a default is returned when missing or unparsable
    public static JSONObject getConfig(Context context) {
        String json = getPreferences(context).getString(KEY_MAIN_TAB2, null);
        if (TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject();
            object.put("type", 0);
            object.put("tips", "");
            object.put("dotVer", -1);
            return object;
        }
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            JSONObject object = new JSONObject();
            object.put("type", 0);
            object.put("tips", "");
            object.put("dotVer", -1);
            return object;
        }
    }

    public static String getTips(Context context) {
        JSONObject config = getConfig(context);
        boolean isBaned = isBanned(context, config.getIntValue("dotVer"));
        if (!isBaned && config.getIntValue("type") == 2) {
            return config.getString("tips");
        }
        return null;
    }

    public static boolean isType1Active(Context context) {
        JSONObject config = getConfig(context);
        boolean isBaned = isBanned(context, config.getIntValue("dotVer"));
        return (!isBaned && config.getIntValue("type") == 1);
    }

    public static boolean isBanned(Context context, int dotVer) {
        // Compares the stored seen version with dotVer as read from the saved config. With nothing
        // stored and no config, both sides are -1, so the result is true and nothing shows.
        return getPreferences(context).getInt(KEY_BAN_VER, -1) >= getConfig(context).getIntValue("dotVer");
    }

    public static void saveConfig(Context context, int type, int dotVer, String tips) {
        SharedPreferences preferences = getPreferences(context);
        JSONObject config = getConfig(context);
        config.put("type", type);
        config.put("dotVer", dotVer);
        config.put("tips", tips);
        preferences.edit().putString(KEY_MAIN_TAB2, config.toJSONString()).commit();
    }
}
