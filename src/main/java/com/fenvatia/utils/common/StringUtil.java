/*
 * formatCount forwards to NumberUtils.formatCount, so 12345 becomes "1.2w"; safeText turns null
 * into "".
 */
package com.fenvatia.utils.common;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String formatCount(int count) {
        return NumberUtils.formatCount(count);
    }

    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
