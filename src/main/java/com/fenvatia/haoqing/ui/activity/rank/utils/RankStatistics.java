package com.fenvatia.haoqing.ui.activity.rank.utils;

import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;

import analytics2.SensorsTracker;

/** Analytics of the ranking pages. */
public final class RankStatistics {

    private RankStatistics() {
    }

    /** How the province was chosen: located automatically or picked by hand. */
    public static void trackLocationMode(String mode) {
        SensorsTracker.getInstance().track("RankLocationMode", mode);
    }

    /** A ranking list was shown: its page type, sport type and, on area pages, the province. */
    public static void report(int pageType, int sportType, ProvinceBean province) {
        SensorsTracker.getInstance().track("RankListView", pageType, sportType,
                province != null ? province.getName() : "");
    }

    public static void onLocationPermissionGranted() {
        SensorsTracker.getInstance().track("RankLocationPermission", true);
    }
}
