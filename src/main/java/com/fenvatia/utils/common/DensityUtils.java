/*
 * Same conversions as DensityUtil under other names, each forwarding to DensityUtil's
 * package-private helpers, so results match that class. Two differ in type: spToPx here returns
 * the unrounded float where DensityUtil.spToPx rounds to int, and pxToDp returns a float where
 * px2dip rounds.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.graphics.Point;

/**
 * dp/sp to px conversion with the context's display metrics, and screen size.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static float dip2pxFloat(Context context, float dp) {
        return DensityUtil.dpF(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static int dpToPx(float dp) {
        // Without a context the system display metrics are used.
        return DensityUtil.dpI(null, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return DensityUtil.dpI(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        // Divides by density with no rounding: 55 px at density 2.75 gives 20.0.
        return px / DensityUtil.metrics(context).density;
    }

    public static int sp2px(Context context, float sp) {
        return DensityUtil.spI(context, sp);
    }

    public static float spToPx(Context context, float sp) {
        return DensityUtil.spF(context, sp);
    }

    public static float toPixels(Context context, float sp) {
        return DensityUtil.spF(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.metrics(context).widthPixels;
    }

    public static int getWidth(Context context) {
        return DensityUtil.metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.metrics(context).heightPixels;
    }

    public static Point getScreenSize(Context context) {
        return DensityUtil.screenSize(context);
    }
}
