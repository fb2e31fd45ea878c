package com.fenvatia.utils.log;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class LogHelper {

    private final String tag;

    public LogHelper(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, String.valueOf(message));
    }
}
