// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.utils;

public class NumberUtil {
    private NumberUtil() {
    }

    /** The whole number in the text, or the default when there is none. */
    public static int toInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
