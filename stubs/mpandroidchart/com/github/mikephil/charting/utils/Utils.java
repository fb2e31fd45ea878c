// Stand-in for MPAndroidChart (com.github.mikephil.charting): charts that hold their data and draw
// plain lines and pie slices.
package com.github.mikephil.charting.utils;

/** Number and geometry helpers of the charts. */
public final class Utils {
    private Utils() {
    }

    /** The number rounded to one significant digit (0 for 0, infinite or NaN). */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return (float) (Math.round(number / magnitude) * magnitude);
    }

    /** The next double above the number (infinity stays). */
    public static double nextUp(double number) {
        return number == Double.POSITIVE_INFINITY ? number : Math.nextUp(number);
    }

    /** Writes into out the point at the distance from center along the angle (degrees). */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF out) {
        out.x = (float) (center.x + dist * Math.cos(Math.toRadians(angle)));
        out.y = (float) (center.y + dist * Math.sin(Math.toRadians(angle)));
    }
}
