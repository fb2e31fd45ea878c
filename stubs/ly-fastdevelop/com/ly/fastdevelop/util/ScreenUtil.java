// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private ScreenUtil() {
    }

    /** The status bar height in pixels; 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen's width (x) and height (y) in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
