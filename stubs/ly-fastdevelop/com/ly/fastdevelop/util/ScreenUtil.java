// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.util;

import android.content.Context;

public class ScreenUtil {
    private ScreenUtil() {
    }

    /** The status bar height in pixels; 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
