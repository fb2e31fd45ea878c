package unnamed;

import android.content.res.Resources;

/**
 * Rounding of sizes and values to whole numbers, and dp to pixels.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    /** The value rounded up. */
    public static int dpToIntCeil(double value) {
        return (int) Math.ceil(value);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(double dp) {
        return dp2px((float) dp);
    }
}
