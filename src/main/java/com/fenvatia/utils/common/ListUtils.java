/*
 * Forwards list copying, weight conversion, weight text and rounding to NumberUtils, so results
 * match those methods exactly; round and roundWeight make the same call.
 */
package com.fenvatia.utils.common;

import java.util.List;

/**
 * List copies, rounding and weight display.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> copyList(List<T> list) {
        // Serializable items are copied deeply; otherwise the new list shares the item objects.
        return NumberUtils.copyList(list);
    }

    public static float convertWeight(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return NumberUtils.convertWeight(unit, kg, useDecimal);
    }

    public static String formatWeight(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return NumberUtils.formatWeight(unit, kg, useDecimal);
    }

    public static String formatDecimal(float value, int scale) {
        return NumberUtils.formatDecimal(value, scale);
    }

    public static float round(float value, int scale) {
        return NumberUtils.round(value, scale);
    }

    public static float roundWeight(float value, int scale) {
        return NumberUtils.round(value, scale);
    }

    public static int roundNumber(float value) {
        // Math.round rounds ties toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
        return Math.round(value);
    }
}
