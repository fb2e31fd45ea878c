// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's key-value store: shared preferences once the SDK has a context (see init), a map in
 * memory before that.
 */
public class Preference {
    private static final Preference INSTANCE = new Preference();
    private SharedPreferences prefs;
    private final Map<String, String> memory = new HashMap<>();

    private Preference() {
    }

    public static Preference instance() {
        return INSTANCE;
    }

    public static synchronized void init(Context context) {
        if (INSTANCE.prefs == null && context != null) {
            INSTANCE.prefs = context.getApplicationContext().getSharedPreferences("youzan_sdk", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = INSTANCE.prefs.edit();
            for (Map.Entry<String, String> e : INSTANCE.memory.entrySet()) {
                editor.putString(e.getKey(), e.getValue());
            }
            editor.apply();
            INSTANCE.memory.clear();
        }
    }

    public synchronized String getString(String key, String defValue) {
        String value = prefs != null ? prefs.getString(key, null) : memory.get(key);
        return value != null ? value : defValue;
    }

    public synchronized void setString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public synchronized void remove(String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        } else {
            memory.remove(key);
        }
    }
}
