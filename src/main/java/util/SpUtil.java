package util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.fenvatia.lib.application.BaseApplication;

/**
 * sp to px conversion with the scaled density read once at application start.
 */
public final class SpUtil {
    private static float sScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;

    private SpUtil() {
    }

    /**
     * Reads the scaled density of the application's resources; BaseApplication.mContext must be
     * set.
     */
    public static void init() {
        sScaledDensity = BaseApplication.mContext.getResources().getDisplayMetrics().scaledDensity;
    }

    /** sp as an unrounded px size, for Paint.setTextSize. */
    public static float sp(float sp) {
        return sp * sScaledDensity;
    }

    public static int spToPx(float sp) {
        return (int) (sp * sScaledDensity + 0.5f);
    }
}
