/*
 * Loads each number font from the app's assets once per path and hands every caller the cached
 * Typeface. All six getters go through one synchronized loader, so a font is read at most once
 * even when threads race. A path that fails to load is cached as its fallback, so it is not
 * retried. applyFont only fills both cache entries ahead of first use.
 */
package com.fenvatia.haoqing.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's number fonts from assets/fonts, loaded once. A font missing from the assets falls
 * back to the system default (bold for the bold one).
 */
public final class FontUtils {

    /**
     * Paths are relative to the assets folder; they double as the cache keys in CACHE.
     */
    public static final String NUMBER_FONT = "fonts/HQNUMBER_9.OTF";
    public static final String NUMBER_BOLD_FONT = "fonts/HQNUMBER_BOLD_6.OTF";

    /**
     * Keyed by asset path. The value is the loaded font or its fallback, and it is only touched
     * inside the synchronized load.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtils() {}

    /**
     * The class lock makes the lookup and the put one step, so two threads asking for the same
     * path never both read the asset.
     */
    private static synchronized Typeface load(Context context, String path, Typeface fallback) {
        Typeface tf = CACHE.get(path);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
            } catch (RuntimeException e) {
                // createFromAsset throws a RuntimeException when the file can't be read. The
                // fallback is cached under the path, so later calls skip the failing read.
                tf = fallback;
            }
            CACHE.put(path, tf);
        }
        return tf;
    }

    public static Typeface getNumberTypeface(Context context) { return load(context, NUMBER_FONT, Typeface.DEFAULT); }
    public static Typeface getBoldTypeface(Context context) { return load(context, NUMBER_BOLD_FONT, Typeface.DEFAULT_BOLD); }
    public static Typeface getTypeface(Context context) { return getNumberTypeface(context); }
    public static Typeface getNumTypeface(Context context) { return getNumberTypeface(context); }
    public static Typeface getAppTypeface(Context context) { return getNumberTypeface(context); }
    public static Typeface getRegularTypeface(Context context) { return getNumberTypeface(context); }

    /** Loads the fonts ahead of first use. */
    public static void applyFont(Context context) {
        // Order doesn't matter; each call fills only its own cache entry.
        getNumberTypeface(context);
        getBoldTypeface(context);
    }
}
