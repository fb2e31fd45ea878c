package com.fenvatia.utils.common;

import android.content.Context;

/**
 * Screen size and status bar height in px.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.metrics(context).heightPixels;
    }

    /** The system's status_bar_height dimension, or 24dp when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return DensityUtil.dpI(context, 24);
    }
}
