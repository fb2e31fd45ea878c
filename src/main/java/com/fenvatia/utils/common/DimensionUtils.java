package com.fenvatia.utils.common;

import android.content.Context;

/**
 * dp to px with the context's display metrics.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }
}
