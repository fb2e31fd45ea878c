package com.fenvatia.biz.common;

import java.util.Locale;

/**
 * File sizes for display: bytes to B, KB, MB or GB (1024 steps), one decimal above bytes.
 */
public final class FileSizeUtils {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    private FileSizeUtils() {
    }

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }
}
