// Stand-in for the ly fastdevelop utility library (com.ly.fastdevelop).
package com.ly.fastdevelop.util;

public class NumberUtil {
    private NumberUtil() {
    }

    /** The number in the text, or 0 when there is none. */
    public static double parseDouble(String text) {
        try {
            return text == null ? 0d : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
