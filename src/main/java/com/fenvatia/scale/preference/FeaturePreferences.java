package com.fenvatia.scale.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older version's feature flags (the walk screen clears its FEATURE_PEDOMETER flag); it stands
 * nowhere in the sources and is written from that caller: a SharedPreferences store of flags.
 */
public class FeaturePreferences {

    private static final String SP_NAME = "feature_preferences";
    private static FeaturePreferences instance;

    private final SharedPreferences preferences;

    private FeaturePreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized FeaturePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new FeaturePreferences(context);
        }
        return instance;
    }

    /** Stores a flag (a Boolean) under the key; any other value is stored as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
