/*
 * Converts dp and sp to pixels and reads screen size from a Context's DisplayMetrics. The
 * package-private dpF/spF give float results and dpI/spI rounded ints; each public method is an
 * alias forwarding to one of these or reading the metrics directly, and the other density classes
 * call the same helpers. A null context falls back to the system metrics.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to px conversion with the context's display metrics, and screen size.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    static DisplayMetrics metrics(Context context) {
        // Resources.getSystem() gives metrics without an app Context, which the context-free
        // dpToPx(float) overloads rely on.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    static float dpF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    static float spF(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    /** dp to whole px, rounded half up. */
    static int dpI(Context context, float dp) {
        // Adds 0.5 before truncating: 10 dp at density 2.75 is 27.5 px and becomes 28.
        return (int) (dpF(context, dp) + 0.5f);
    }

    static int spI(Context context, float sp) {
        return (int) (spF(context, sp) + 0.5f);
    }

    static Point screenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int dip2px(Context context, float dp) {
        return dpI(context, dp);
    }

    public static float dip2pxFloat(Context context, float dp) {
        return dpF(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpI(context, dp);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dpF(context, dp);
    }

    public static int dpToPixel(Context context, float dp) {
        return dpI(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dpI(context, dp);
    }

    public static int dpToPx(float dp) {
        return dpI(null, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dpF(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpI(context, dp);
    }

    /** sp to px, for text sizes. */
    public static float toPixels(Context context, float sp) {
        return spF(context, sp);
    }

    public static int sp2px(Context context, float sp) {
        return spI(context, sp);
    }

    public static int spToPx(Context context, float sp) {
        return spI(context, sp);
    }

    /** A text size in sp to px. */
    public static int sizeToPx(Context context, int sp) {
        // The int sp widens to float and converts like spToPx.
        return spI(context, sp);
    }

    public static int px2dip(Context context, float px) {
        // Inverse of dpI with the same rounding: 55 px at density 2.75 is 20, plus 0.5 truncates
        // back to 20.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static Point getScreenSize(Context context) {
        return screenSize(context);
    }
}
