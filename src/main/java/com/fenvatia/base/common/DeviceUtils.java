/*
 * Answers questions about the current screen and the device for layout and behaviour choices. Most
 * checks read the Configuration of the context's resources through config, which gives null for a
 * null context, so those checks answer false; isScreenLocked and isFlipDevice test the context
 * themselves. The flip checks build on isLargeScreen, and isEmulator reads only Build fields.
 */
package com.fenvatia.base.common;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

/**
 * Questions about the device and the current screen. A null context answers false.
 */
public final class DeviceUtils {
    /** Smallest width (dp) from which a screen counts as large (tablets, unfolded books). */
    private static final int LARGE_SCREEN_DP = 600;
    /** Height (dp) below which a flip phone shows its small outer screen. */
    private static final int FLIP_OUTER_SCREEN_DP = 480;
    /**
     * System feature name that isFlipDevice asks the package manager for; only a device with a
     * hinge angle sensor reports it.
     */
    private static final String FEATURE_HINGE = "android.hardware.sensor.hinge_angle";

    private DeviceUtils() {
    }

    /**
     * Each caller tests the result for null before reading a field, which is how a null context
     * turns into false.
     */
    private static Configuration config(Context context) {
        return context == null ? null : context.getResources().getConfiguration();
    }

    /**
     * smallestScreenWidthDp does not change with rotation, so a phone of 411dp by 890dp answers
     * false in either orientation, and a 800dp-wide tablet answers true.
     */
    public static boolean isLargeScreen(Context context) {
        Configuration c = config(context);
        return c != null && c.smallestScreenWidthDp >= LARGE_SCREEN_DP;
    }

    /**
     * Uses the current width, so that same phone turned to landscape (890dp wide) counts as wide.
     */
    public static boolean isWideScreen(Context context) {
        Configuration c = config(context);
        return c != null && c.screenWidthDp >= LARGE_SCREEN_DP;
    }

    /**
     * The opposite of isWideScreen for a non-null context; for a null context both answer false.
     */
    public static boolean isCompactScreen(Context context) {
        Configuration c = config(context);
        return c != null && c.screenWidthDp < LARGE_SCREEN_DP;
    }

    public static boolean isPad(Context context) {
        Configuration c = config(context);
        // Masks out the size class from screenLayout; LARGE and XLARGE both pass the comparison,
        // while SMALL and NORMAL do not.
        return c != null && (c.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet(Context context) {
        return isPad(context);
    }

    public static boolean isLandScreen(Context context) {
        Configuration c = config(context);
        return c != null && c.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNightMode(Context context) {
        Configuration c = config(context);
        return c != null && (c.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRtl(Context context) {
        Configuration c = config(context);
        return c != null && c.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** A folding phone of the flip kind: it has a hinge and its screen is phone-sized. */
    public static boolean isFlipDevice(Context context) {
        // The checks run in this order, so a null context never reaches the package manager; an
        // unfolded book-style device with a smallest width of 673dp fails the last test.
        return context != null
                && context.getPackageManager().hasSystemFeature(FEATURE_HINGE)
                && !isLargeScreen(context);
    }

    /** A flip phone showing its small outer screen. */
    public static boolean isFlipScreen(Context context) {
        Configuration c = config(context);
        // isFlipDevice runs first and returns false for a null context, so c is never read while
        // null; an outer screen 400dp high answers true and an inner one 840dp high answers false.
        return isFlipDevice(context) && c.screenHeightDp < FLIP_OUTER_SCREEN_DP;
    }

    public static boolean isScreenLocked(Context context) {
        if (context == null) {
            return false;
        }
        // The service lookup can give null, which is answered as not locked.
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public static boolean isEmulator(Context context) {
        // A single matching Build string is enough to answer true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
