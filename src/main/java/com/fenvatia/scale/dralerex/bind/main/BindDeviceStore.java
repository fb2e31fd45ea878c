package com.fenvatia.scale.dralerex.bind.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;

import java.util.List;

/**
 * The older rope V2 pages' copy of the user's bound ropes (written from their callers): the bind list
 * the server last gave, kept as its JSON in the app's preferences, so the pages can match the
 * connected rope without asking the server.
 */
public class BindDeviceStore {

    /** Chosen here: the preferences file and key the list is kept under. */
    private static final String PREFS_NAME = "rope_v2_bind_devices";
    private static final String KEY_BIND_LIST = "bind_list";

    public static class BoundDeviceCache {

        /** The stored bind list, or null when none was stored. */
        public static List<RopeV2BindBean> get(Context context) {
            String json = prefs(context).getString(KEY_BIND_LIST, null);
            if (json == null || json.isEmpty()) {
                return null;
            }
            return JSON.parseArray(json, RopeV2BindBean.class);
        }

        /** Stores the bind list given as its JSON. */
        public static void save(Context context, String json) {
            prefs(context).edit().putString(KEY_BIND_LIST, json).apply();
        }

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }
}
