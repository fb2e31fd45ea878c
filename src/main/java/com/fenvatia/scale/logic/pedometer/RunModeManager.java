package com.fenvatia.scale.logic.pedometer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pedometer's mode, which the older walk screen (WalkActivity) asks before it handles back;
 * it stands nowhere in the sources and is written from that caller. The mode is kept in the
 * pedometer's preferences; 0 until a mode is stored there.
 */
public class RunModeManager {

    private static final String SP_NAME = "pedometer_run_mode";
    private static final String KEY_MODE = "mode";
    private static RunModeManager instance;

    private final SharedPreferences preferences;

    private RunModeManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized RunModeManager getInstance(Context context) {
        if (instance == null) {
            instance = new RunModeManager(context);
        }
        return instance;
    }

    public int getMode() {
        return preferences.getInt(KEY_MODE, 0);
    }
}
