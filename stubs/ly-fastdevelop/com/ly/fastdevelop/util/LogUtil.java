// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "fastdevelop";

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
