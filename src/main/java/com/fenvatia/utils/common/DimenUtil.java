package com.fenvatia.utils.common;

import android.content.Context;

/**
 * dp to px with the context's display metrics.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }
}
