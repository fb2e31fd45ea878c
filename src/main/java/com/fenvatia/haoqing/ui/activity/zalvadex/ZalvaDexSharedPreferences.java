/*
 * Stores a per-page "guide shown" flag in the "Settings" preferences file, under keyPrefix
 * followed by the page number; page 2, for example, uses the prefix with "2" appended. A flag
 * never written reads as false.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex;

import android.content.Context;
import android.content.SharedPreferences;

public class ZalvaDexSharedPreferences {

    public Context context;
    public final String prefsName = "Settings";
    public final String keyPrefix = "SHOW_WEIGHT_SUMMARY_GUIDE_ON_LINE_";

    public ZalvaDexSharedPreferences(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences are fetched again on each call.
        return this.context.getSharedPreferences(this.prefsName, 0);
    }

    public boolean isGuideShown(int page) {
        return getPreferences().getBoolean(this.keyPrefix + page, false);
    }

    public void setGuideShown(int page, boolean shown) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(this.keyPrefix + page, shown);
        // apply commits in memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }
}
