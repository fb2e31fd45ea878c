package com.fenvatia.utils.common;

import android.content.Context;

/**
 * dp to px with the context's display metrics.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }
}
