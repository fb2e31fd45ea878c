/*
 * Three forwards to NumberUtils: weight conversion at a caller-given scale, formatDecimal with
 * trailing zeros dropped, and roundToDecimal, which is NumberUtils.round.
 */
package com.fenvatia.utils.common;

/**
 * Number formatting and weight conversion.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static float convertWeight(EnumWeightUnit unit, float kg, int scale) {
        return NumberUtils.convertWeight(unit, kg, scale);
    }

    public static String formatDecimal(float value) {
        return NumberUtils.formatDecimal(value);
    }

    public static float roundToDecimal(float value, int scale) {
        return NumberUtils.round(value, scale);
    }
}
