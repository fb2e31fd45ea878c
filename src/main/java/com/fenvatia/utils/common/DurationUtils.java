package com.fenvatia.utils.common;

/**
 * Durations split into parts.
 */
public final class DurationUtils {

    private DurationUtils() {
    }

    /** Seconds as two-digit hours, minutes and seconds. */
    public static String[] split(int seconds) {
        int s = Math.max(0, seconds);
        return new String[]{Dates.pad(s / 3600), Dates.pad(s % 3600 / 60), Dates.pad(s % 60)};
    }
}
