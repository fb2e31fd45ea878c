package com.fenvatia.scale.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.haoqing.MainApplication;

/**
 * The older sport and diet records screen's settings, written from its caller (it stands nowhere), kept in the
 * preferences file "sport_diet_config": whether its report guide and its data guide are still to show (both at
 * first). The time of the day the screen shows is read by nothing, so it is not kept; the first-use guide flag is
 * set by nothing, so it is false.
 */
public final class AppConfig {

    private static final String FILE = "sport_diet_config";

    private AppConfig() {
    }

    private static SharedPreferences prefs() {
        return MainApplication.mContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setSportDietTime(long timeMillis) {
    }

    public static boolean getSportDietGuideFlag() {
        return false;
    }

    public static boolean isShowReportGuide() {
        return prefs().getBoolean("show_report_guide", true);
    }

    public static void setShowReportGuide(boolean show) {
        prefs().edit().putBoolean("show_report_guide", show).apply();
    }

    public static boolean isShowDataGuide() {
        return prefs().getBoolean("show_data_guide", true);
    }

    public static void setShowDataGuide(boolean show) {
        prefs().edit().putBoolean("show_data_guide", show).apply();
    }
}
