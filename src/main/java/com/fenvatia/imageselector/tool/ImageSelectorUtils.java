package com.fenvatia.imageselector.tool;

import android.os.SystemClock;

import com.fenvatia.haoqing.common.ClickUtils;

/**
 * Guard for the image browser's open action: a call counts once per ClickUtils.DEFAULT_INTERVAL.
 */
public final class ImageSelectorUtils {

    private static long lastClickTime;

    private ImageSelectorUtils() {
    }

    /** True when this call comes within the interval of the last one that counted; a call that counts is recorded. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < ClickUtils.DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
