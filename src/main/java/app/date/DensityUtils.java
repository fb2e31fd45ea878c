/*
 * Converts between dp, sp and px with the DisplayMetrics of the given context, or the system's
 * when the context is null, and reads screen size, large-screen, notification and device-id state.
 * All the short aliases funnel into dpToPx, dpToPxFloat, spToPx, pxToDp and getScreenWidth, so any
 * change to rounding or to the metrics source there changes every caller.
 */
package app.date;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * dp/sp to pixel conversion and screen size. The forms without a Context use the system
 * display metrics (same density as the app's).
 */
public class DensityUtils {

    /**
     * Each call reads the metrics afresh, so a configuration change shows up at the next
     * conversion.
     */
    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPxFloat(Context context, float dp) {
        // applyDimension multiplies dp by metrics.density: 16dp at density 2.75 gives 44.0px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float spToPxFloat(Context context, float sp) {
        // Scales by the sp factor, so sp sizes follow the user's font size setting as well as the
        // density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    /** Rounded to the nearest pixel, away from zero. */
    public static int dpToPx(Context context, float dp) {
        float px = dpToPxFloat(context, dp);
        // Adding or subtracting 0.5 and then truncating toward zero rounds halves away from zero:
        // 10.5px gives 11, -10.5px gives -11, and 10.4px gives 10.
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static int dpToPx(float dp) { return dpToPx(null, dp); }
    /**
     * The int overload widens dp to float, so dp(3) and dp(3f) give the same result.
     */
    public static int dpToPx(int dp) { return dpToPx(null, dp); }
    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int dp2px(float dp) { return dpToPx(null, dp); }
    public static int dp2px(int dp) { return dpToPx(null, dp); }
    public static int dip2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int dip2px(float dp) { return dpToPx(null, dp); }
    public static int dipToPx(Context context, float dp) { return dpToPx(context, dp); }
    public static int dipToPx(float dp) { return dpToPx(null, dp); }
    public static int dp(Context context, float dp) { return dpToPx(context, dp); }
    public static int dp(float dp) { return dpToPx(null, dp); }
    public static int dp(int dp) { return dpToPx(null, dp); }
    public static int dpToPxInt(Context context, float dp) { return dpToPx(context, dp); }
    public static int dpToPxInt(float dp) { return dpToPx(null, dp); }
    public static int toPx(Context context, float dp) { return dpToPx(context, dp); }
    public static int toPx(float dp) { return dpToPx(null, dp); }
    public static int toPixels(Context context, float dp) { return dpToPx(context, dp); }
    public static int sizeToPx(Context context, float dp) { return dpToPx(context, dp); }
    /**
     * a and b are more aliases of dpToPx with the same rounding; b always uses the system metrics.
     */
    public static int a(Context context, float dp) { return dpToPx(context, dp); }
    public static int a(float dp) { return dpToPx(null, dp); }
    public static int b(float dp) { return dpToPx(null, dp); }
    /**
     * These float aliases skip rounding and return applyDimension's result as it is.
     */
    public static float dp2pxFloat(Context context, float dp) { return dpToPxFloat(context, dp); }
    public static float dip2pxFloat(Context context, float dp) { return dpToPxFloat(context, dp); }
    public static float dip2pxF(Context context, float dp) { return dpToPxFloat(context, dp); }
    public static float dpToPxF(Context context, float dp) { return dpToPxFloat(context, dp); }
    public static float dpToPxFloat(float dp) { return dpToPxFloat(null, dp); }
    public static float spToPxFloat(float sp) { return spToPxFloat(null, sp); }

    /** A width in dp scaled by the screen density, unrounded. */
    public static float scaleForDensity(Context context, float dp) { return dpToPxFloat(context, dp); }

    /**
     * Math.round rounds halves toward positive infinity, unlike dpToPx: -10.5 becomes -10 here but
     * -11 there.
     */
    public static int spToPx(Context context, float sp) { return Math.round(spToPxFloat(context, sp)); }
    public static int spToPx(float sp) { return spToPx(null, sp); }
    public static int sp2px(Context context, float sp) { return spToPx(context, sp); }
    public static int sp2px(float sp) { return spToPx(null, sp); }
    public static int sp(Context context, float sp) { return spToPx(context, sp); }

    /**
     * Divides by density, not the sp factor, and rounds with Math.round: 44px at density 2.75
     * gives 16dp.
     */
    public static int pxToDp(Context context, float px) { return Math.round(px / metrics(context).density); }
    public static int px2dip(Context context, float px) { return pxToDp(context, px); }

    /** Screen size in pixels (x = width, y = height). */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static Point getScreenSize() { return getScreenSize(null); }
    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }
    public static int screenWidth(Context context) { return getScreenWidth(context); }
    public static int getScreenWidthPx(Context context) { return getScreenWidth(context); }
    public static int getPhoneWidth(Context context) { return getScreenWidth(context); }
    public static int getWidth(Context context) { return getScreenWidth(context); }

    /** Tablets and unfolded screens: the smallest width is 600dp or more. */
    public static boolean isLargeScreen(Context context) {
        // Needs a non-null context: unlike the metric helpers, it has no system fallback.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isNotificationAllowed(Context context) {
        // Reflects the app-wide notification switch, not the settings of single channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so callers never get null.
        return id != null ? id : "";
    }

    /** The value rounded half-up to the given number of decimals. */
    public static float roundFloat(float value, int scale) {
        // Float.toString gives the shortest decimal for the float, so 2.675f rounds to 2.68 at
        // scale 2; new BigDecimal(float) would see 2.67499… and give 2.67. The result is then
        // turned back into a float.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
