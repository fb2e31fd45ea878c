package com.fenvatia.scale.common;

import android.content.Context;

/**
 * The older user report's bar counts (older-version helper, written from its caller
 * UserReportFragment): how many bars of each mode a screen shows (its width over a bar's, as the
 * report bar list lays them out) and the offset the last bar is kept from the right edge.
 */
public class DateCalculator {

    /** A bar's width, a seventh of the screen (ReportBarAdapter). */
    public static final int BARS_PER_SCREEN = 7;

    public DateCalculator(Context context) {
    }

    public int getDayCount() {
        return BARS_PER_SCREEN;
    }

    public int getWeekCount() {
        return BARS_PER_SCREEN;
    }

    public int getMonthCount() {
        return BARS_PER_SCREEN;
    }

    /** The last bar sits in the middle of the screen: half the bars lie to its right. */
    public int getBaseOffset() {
        return -BARS_PER_SCREEN / 2;
    }
}
