package com.fenvatia.haoqing.dralerex.utils;

import java.util.Locale;

/**
 * Training times of the rope screens, from a number of seconds.
 */
public final class RopeTimeFormatter {
    private RopeTimeFormatter() {
    }

    /** Clock form: "mm:ss", or "h:mm:ss" from one hour on. Negative values count as 0. */
    public static String formatTime(int seconds) {
        int s = Math.max(seconds, 0);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int secs = s % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** Spoken form for labels: "90" gives "1分30秒", "120" gives "2分钟", "45" gives "45秒". */
    public static String formatDuration(int seconds) {
        int s = Math.max(seconds, 0);
        int minutes = s / 60;
        int secs = s % 60;
        if (minutes == 0) {
            return secs + "秒";
        }
        return secs == 0 ? minutes + "分钟" : minutes + "分" + secs + "秒";
    }
}
