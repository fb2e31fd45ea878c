package com.fenvatia.utils.common;

/**
 * Weight conversion from kg to the user's unit.
 */
public final class WeightUtils {

    private WeightUtils() {
    }

    public static float convertWeight(EnumWeightUnit unit, float kg, int scale) {
        return NumberUtils.convertWeight(unit, kg, scale);
    }

    public static float roundFloat(float value, int scale) {
        return NumberUtils.round(value, scale);
    }
}
