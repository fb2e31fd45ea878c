package com.fenvatia.scale.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

/**
 * The older version's one-time prompts and tips (the class stands nowhere in the sources; written
 * from its callers, with the members they call): whether the exercise/diet screen's slimming tab
 * tip has been seen and its slimming advert closed, and the search page's recommendation (title
 * and link, as the food hot search last gave them), and whether the check-in page has done its
 * first-open setup. All values live in the private preferences
 * file "alert_prefs".
 */
public class AlertPrefs {

    public static final String PREFS_NAME = "alert_prefs";

    private static final String SLIMMING_TIP_SHOWN_KEY = "slimming_tip_shown";
    private static final String SHOW_SLIMMING_AD_KEY = "show_slimming_ad";
    private static final String RECOMMEND_TITLE_KEY = "recommend_title";
    private static final String RECOMMEND_LINK_KEY = "recommend_link";
    private static final String SIGN_IN_DATA_INITIALIZED_KEY = "sign_in_data_initialized";

    public static boolean isSlimmingTipShown() {
        return getPreferences().getBoolean(SLIMMING_TIP_SHOWN_KEY, false);
    }

    public static void setSlimmingTipShown(boolean shown) {
        getPreferences().edit().putBoolean(SLIMMING_TIP_SHOWN_KEY, shown).apply();
    }

    public static boolean isShowSlimmingAd() {
        return getPreferences().getBoolean(SHOW_SLIMMING_AD_KEY, true);
    }

    public static void setShowSlimmingAd(boolean show) {
        getPreferences().edit().putBoolean(SHOW_SLIMMING_AD_KEY, show).apply();
    }

    public static String getRecommendTitle() {
        return getPreferences().getString(RECOMMEND_TITLE_KEY, "");
    }

    public static String getRecommendLink() {
        return getPreferences().getString(RECOMMEND_LINK_KEY, "");
    }

    public static void setRecommend(String title, String link) {
        getPreferences().edit().putString(RECOMMEND_TITLE_KEY, title).putString(RECOMMEND_LINK_KEY, link).apply();
    }

    public static boolean isSignInDataInitialized() {
        return getPreferences().getBoolean(SIGN_IN_DATA_INITIALIZED_KEY, false);
    }

    public static void setSignInDataInitialized(boolean initialized) {
        getPreferences().edit().putBoolean(SIGN_IN_DATA_INITIALIZED_KEY, initialized).apply();
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
