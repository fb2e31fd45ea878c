/*
 * Display helpers that only forward: dp conversion and screen size go to DensityUtil's helpers,
 * status bar height to ScreenUtils.getStatusBarHeight, so results match those classes.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.graphics.Point;

/**
 * dp to px, screen size and status bar height.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static Point getScreenSize(Context context) {
        return DensityUtil.screenSize(context);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
