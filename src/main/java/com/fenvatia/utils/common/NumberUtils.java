/*
 * Turns floats into rounded numbers and display text. Most rounding, formatting and weight methods
 * funnel into round, a BigDecimal half-up core, while the int conversions use Math.round. Text
 * parsing falls back to a default on bad input. Weight methods take kg and an EnumWeightUnit, with
 * the private factor choosing the multiplier. The useDecimal ones go through weightDecimal with
 * fixed scales, and the int-scale ones go through fromKgScaled or toKgScaled. Every method is
 * static and no state is shared.
 */
package com.fenvatia.utils.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Rounding, number formatting and weight unit conversion. Weights are stored in kg and shown in
 * the user's unit: jin is kg x 2, lb is kg x 2.2046.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    // ---- rounding ----

    public static float round(float value, int scale) {
        // NaN and infinities are returned unchanged because new BigDecimal cannot parse "NaN" or
        // "Infinity" and would throw NumberFormatException.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        // String.valueOf supplies the float's shortest decimal form, so 2.675f rounds to 2.68 at
        // scale 2; building from the binary value would see 2.67499995... and give 2.67. HALF_UP
        // sends ties away from zero (-2.5 at scale 0 gives -3), and a negative scale rounds left
        // of the point: round(1234f, -2) is 1200.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    public static int round(float value) {
        // Unlike round(value, 0), ties go toward positive infinity, so -2.5 gives -2 here; NaN
        // gives 0, and values past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return Math.round(value);
    }

    public static float H(float value, int scale) {
        return round(value, scale);
    }

    /**
     * One decimal: 3.25 becomes 3.3.
     */
    public static float I(float value) {
        return round(value, 1);
    }

    public static float roundFloat(float value, int scale) {
        return round(value, scale);
    }

    public static float roundFloat(float value) {
        // Scale 0 still returns a float: 2.5 gives 3.0 and -2.5 gives -3.0.
        return round(value, 0);
    }

    public static float roundDecimal(float value, int scale) {
        return round(value, scale);
    }

    public static float roundScale(float value, int scale) {
        return round(value, scale);
    }

    public static int roundScaleToInt(float value, int scale) {
        // The cast truncates toward zero after rounding, so 2.75 at scale 1 becomes 2.8 and then
        // 2, and -2.75 gives -2.
        return (int) round(value, scale);
    }

    public static float roundTo(float value, int scale) {
        return round(value, scale);
    }

    public static float roundToDecimal(float value, int scale) {
        return round(value, scale);
    }

    public static float roundToScale(float value, int scale) {
        return round(value, scale);
    }

    public static float keepDecimal(float value, int scale) {
        return round(value, scale);
    }

    public static float keepDecimals(float value, int scale) {
        return round(value, scale);
    }

    public static int formatToInt(float value, int scale) {
        // Rounds twice: 2.45 at scale 1 becomes 2.5, then Math.round gives 3, whereas
        // Math.round(2.45f) alone gives 2.
        return Math.round(round(value, scale));
    }

    /**
     * This method and each int method down to toInt(float) return Math.round(value) and nothing
     * else, so they can be swapped freely.
     */
    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int toRoundedInt(float value) {
        return Math.round(value);
    }

    public static int floatToInt(float value) {
        return Math.round(value);
    }

    public static int convertToInt(float value) {
        return Math.round(value);
    }

    public static int calcInt(float value) {
        return Math.round(value);
    }

    public static int formatInt(float value) {
        return Math.round(value);
    }

    public static int formatInteger(float value) {
        return Math.round(value);
    }

    public static int toIntValue(float value) {
        return Math.round(value);
    }

    public static int valueToInt(float value) {
        return Math.round(value);
    }

    public static int formatValue(float value) {
        return Math.round(value);
    }

    public static int roundPercent(float value) {
        return Math.round(value);
    }

    public static int toInt(float value) {
        return Math.round(value);
    }

    public static int toInt(String text, int defaultValue) {
        // Null, "", "12.5" and text past the int range such as "99999999999" all give
        // defaultValue; surrounding spaces are trimmed first.
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Energy (kcal) kept to one decimal. */
    public static float formatEnergy(float energy) {
        return round(energy, 1);
    }

    public static float roundEnergy(float energy) {
        // Same as formatEnergy: 123.45 becomes 123.5.
        return round(energy, 1);
    }

    public static int ceil(float value) {
        // The ceiling is cast to int: 1.1 gives 2 and -1.5 gives -1; NaN gives 0, and values past
        // the int range clamp.
        return (int) Math.ceil(value);
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    public static int roundUp(float value) {
        return (int) Math.ceil(value);
    }

    /** Index on a ruler with 0.1 steps. */
    public static int toIndex(float value) {
        // Rounding the product instead of casting it keeps a result that lands just under a whole
        // number, such as 652.9999, on 653 rather than dropping a step; 65.3 maps to 653.
        return Math.round(value * 10);
    }

    // ---- parsing ----

    public static float toFloat(String text) {
        // Null, blank and unparsable text all give 0f, so a real 0 and bad input look alike;
        // Float.parseFloat also accepts "NaN", "Infinity" and "1.5f", which pass through.
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float getFloat(String text) {
        return toFloat(text);
    }

    public static float parseFloat(String text) {
        return toFloat(text);
    }

    // ---- formatting ----

    /** Value with scale decimals, trailing zeros kept (1.50). */
    public static String formatDecimal(float value, int scale) {
        // NaN and infinities format as zero, e.g. "0.00" at scale 2, instead of throwing in the
        // BigDecimal constructor.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 0f;
        }
        // toPlainString keeps trailing zeros and never uses an exponent, even when String.valueOf
        // gave one: 1.0E10 at scale 2 prints "10000000000.00", and 2.345 prints "2.35".
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Value with at most one decimal, trailing zeros dropped (60.0 gives "60"). */
    public static String formatDecimal(float value) {
        // The overloads differ: this one drops zeros and formatDecimal(value, 1) keeps them, so 60
        // gives "60" here and "60.0" there.
        return format(value, 1);
    }

    /** Value with at most scale decimals, trailing zeros dropped. */
    public static String format(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 0f;
        }
        // 12.345 at scale 2 rounds to 12.35; 60.0 at scale 1 strips to 6E+1, which toPlainString
        // prints as "60".
        BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        // Anything that rounds to zero, such as 0.04 at scale 1, is returned as "0" directly.
        if (bd.signum() == 0) {
            return "0";
        }
        return bd.toPlainString();
    }

    public static String format(float value) {
        return format(value, 1);
    }

    /** Counts: below 10000 as they are, else in units of 10000 with one decimal and "w". */
    public static String format(int count) {
        return formatCount(count);
    }

    public static String formatCount(int count) {
        // Below 10000, negatives included, the count is returned as is: -20000 gives "-20000".
        if (count < 10000) {
            return String.valueOf(count);
        }
        // formatDecimal keeps the one decimal: 10000 gives "1.0w", 12345 gives 1.2345 and then
        // "1.2w", and 15550 gives 1.555, which rounds half up to "1.6w".
        return formatDecimal(count / 10000f, 1) + "w";
    }

    public static String formatNumber(int count) {
        return formatCount(count);
    }

    public static String formatNumber(float value) {
        return format(value, 1);
    }

    public static String toDisplayNumber(int value) {
        return String.valueOf(value);
    }

    public static String formatFloat(float value, int scale) {
        // This overload keeps trailing zeros and formatFloat(value) drops them: formatFloat(1.5f,
        // 2) is "1.50", while formatFloat(1.50f) is "1.5".
        return formatDecimal(value, scale);
    }

    public static String formatFloat(float value) {
        return format(value, 1);
    }

    public static String floatToString(float value, int scale) {
        // Keeps trailing zeros, whereas formatScale drops them: 2.0 at scale 2 gives "2.00" here
        // and "2" there.
        return formatDecimal(value, scale);
    }

    public static String formatScale(float value, int scale) {
        return format(value, scale);
    }

    public static String formatCalorie(float value) {
        // Whole number text: 12.5 gives "13" and NaN gives "0".
        return String.valueOf(Math.round(value));
    }

    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    // ---- body ----

    /** Basal metabolic rate (Mifflin-St Jeor), sex 1 is male. */
    public static int calcBmr(float weight, float height, float age, int sex) {
        // Weight in kg, height in cm and age in years, as the coefficients assume; any sex other
        // than 1 takes -161. For 70 kg, 175 cm, 30 years and sex 1 the sum is 700 + 1093.75 - 150
        // + 5 = 1648.75, giving 1649; with sex 0 it is 1482.75, giving 1483.
        double value = 10 * weight + 6.25 * height - 5 * age + (sex == 1 ? 5 : -161);
        // Math.round of a double returns long, hence the int cast.
        return (int) Math.round(value);
    }

    public static int calculateBmr(float weight, float height, float age, int sex) {
        return calcBmr(weight, height, age, sex);
    }

    // ---- weight units ----

    private static float factor(EnumWeightUnit unit) {
        // Compared by reference, so a null unit, like any unit other than jin and lb, falls
        // through to 1.0 and is treated as kg.
        if (unit == EnumWeightUnit.UNIT_JING) {
            return 2.0f;
        }
        if (unit == EnumWeightUnit.UNIT_LB) {
            return 2.2046f;
        }
        return 1.0f;
    }

    /** kg to the unit, rounded to scale decimals. */
    private static float fromKgScaled(EnumWeightUnit unit, float kg, int scale) {
        if (Float.isNaN(kg)) {
            return kg;
        }
        // Infinity reaches round and comes back unchanged. For 70 kg in lb at scale 1, 70 x 2.2046
        // = 154.322, giving 154.3.
        return round(kg * factor(unit), scale);
    }

    /** The unit's value to kg, rounded to scale decimals. */
    private static float toKgScaled(EnumWeightUnit unit, float value, int scale) {
        if (Float.isNaN(value)) {
            return value;
        }
        // 154.3 lb back to kg at scale 2 is 154.3 / 2.2046 = 69.990..., giving 69.99, so a round
        // trip through a displayed value need not return the original kg.
        return round(value / factor(unit), scale);
    }

    /**
     * kg to the unit for display: kg keeps 2 decimals when useDecimal, else 1; jin and lb keep 1.
     * Rounded to 2 places first, then to the display places.
     */
    public static BigDecimal weightDecimal(EnumWeightUnit unit, float kg, boolean useDecimal) {
        // Any unit besides jin and lb, null included, takes the kg branch.
        int scale = (unit == EnumWeightUnit.UNIT_JING || unit == EnumWeightUnit.UNIT_LB) ? 1 : (useDecimal ? 2 : 1);
        // Zero, NaN and infinity return zero at the display scale, so the text reads "0.0" or
        // "0.00" rather than failing in the BigDecimal constructor.
        if (Float.isNaN(kg) || Float.isInfinite(kg) || kg == 0f) {
            return BigDecimal.ZERO.setScale(scale);
        }
        // The product is a float. Two rounding steps can round up where one would not: 1.2451 kg
        // without useDecimal becomes 1.25 and then 1.3, while rounding 1.2451 straight to one
        // place gives 1.2.
        return new BigDecimal(String.valueOf(kg * factor(unit)))
                .setScale(2, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP);
    }

    public static float convertWeight(EnumWeightUnit unit, float kg, boolean useDecimal) {
        // floatValue loses the fixed scale, so "1.50" becomes 1.5; formatWeight or the BigDecimal
        // variants keep the places.
        return weightDecimal(unit, kg, useDecimal).floatValue();
    }

    public static float convertWeight(EnumWeightUnit unit, float kg, int scale) {
        // Unlike the useDecimal overload, this rounds once at the caller's scale instead of the
        // fixed display scales.
        return fromKgScaled(unit, kg, scale);
    }

    /**
     * The useDecimal forms of convertWeightByUnit, convertWeightValue, fromKg, kgToUnit and
     * getUnitWeight all return convertWeight(unit, kg, useDecimal); the int-scale form of
     * convertWeightByUnit uses fromKgScaled.
     */
    public static float convertWeightByUnit(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return convertWeight(unit, kg, useDecimal);
    }

    public static float convertWeightByUnit(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float convertWeightValue(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return convertWeight(unit, kg, useDecimal);
    }

    public static float fromKg(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return convertWeight(unit, kg, useDecimal);
    }

    public static float kgToUnit(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return convertWeight(unit, kg, useDecimal);
    }

    public static float getUnitWeight(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return convertWeight(unit, kg, useDecimal);
    }

    /**
     * These BigDecimal variants keep the display scale that the float variants lose.
     */
    public static BigDecimal convertWeightDecimal(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return weightDecimal(unit, kg, useDecimal);
    }

    public static BigDecimal kgToUnitDecimal(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return weightDecimal(unit, kg, useDecimal);
    }

    public static BigDecimal formatWeightToBigDecimal(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return weightDecimal(unit, kg, useDecimal);
    }

    public static String formatWeight(EnumWeightUnit unit, float kg, boolean useDecimal) {
        // toPlainString keeps the fixed places: 60 kg with useDecimal prints "60.00", and 60 kg in
        // jin prints "120.0".
        return weightDecimal(unit, kg, useDecimal).toPlainString();
    }

    public static String formatWeightByUnit(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    public static String formatWeightByUnit(EnumWeightUnit unit, float kg, int scale) {
        // Rounds once in fromKgScaled, then formats at the same scale with trailing zeros kept: 70
        // kg in lb at scale 2 is 154.32, printed "154.32"; a NaN weight prints as zeros, such as
        // "0.00".
        return formatDecimal(fromKgScaled(unit, kg, scale), scale);
    }

    /**
     * This method and the following string methods through getShowWeightByUnitToStr return
     * formatWeight(unit, kg, useDecimal) unchanged.
     */
    public static String formatWeightText(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    public static String formatWeightToString(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    public static String formatWeightValue(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    public static String formatWeightWithUnit(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    public static String getShowWeightByUnitToStr(EnumWeightUnit unit, float kg, boolean useDecimal) {
        return formatWeight(unit, kg, useDecimal);
    }

    /**
     * This method and each method down to toDisplayWeight return fromKgScaled(unit, kg, scale);
     * this formatValue returns a float, whereas formatValue(float) returns an int.
     */
    public static float convertByUnit(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float convertByUnit(int unit, float kg, int scale) {
        // The int code goes through EnumWeightUnit.get; whatever that returns other than UNIT_JING
        // or UNIT_LB, null included, is converted as kg.
        return fromKgScaled(EnumWeightUnit.get(unit), kg, scale);
    }

    public static float convertFromKg(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float convertToUnit(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float convertUnit(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float convertWeightScaled(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float formatValue(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float toUnitWeight(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    public static float toDisplayWeight(EnumWeightUnit unit, float kg, int scale) {
        return fromKgScaled(unit, kg, scale);
    }

    /**
     * convertToKg, toStorageWeight and unitToKgScaled take the caller's scale, while unitToKg,
     * toKg and toStandardWeight fix it at 2.
     */
    public static float convertToKg(EnumWeightUnit unit, float value, int scale) {
        return toKgScaled(unit, value, scale);
    }

    public static float toStorageWeight(EnumWeightUnit unit, float value, int scale) {
        return toKgScaled(unit, value, scale);
    }

    public static float unitToKgScaled(EnumWeightUnit unit, float value, int scale) {
        return toKgScaled(unit, value, scale);
    }

    public static float unitToKg(EnumWeightUnit unit, float value) {
        // 120 jin gives 60.0, and 150 lb gives 150 / 2.2046 = 68.039..., stored as 68.04.
        return toKgScaled(unit, value, 2);
    }

    public static float toKg(EnumWeightUnit unit, float value) {
        return toKgScaled(unit, value, 2);
    }

    public static float toStandardWeight(EnumWeightUnit unit, float value) {
        return toKgScaled(unit, value, 2);
    }

    // ---- lists ----

    public static <T> List<T> safeList(List<T> list) {
        // A non-null list is returned itself, not a copy, so writes through the result reach the
        // caller's list; null gives a new, mutable ArrayList.
        return list == null ? new ArrayList<T>() : list;
    }

    /** Deep copy through serialization; a shallow copy when the items cannot be serialized. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> copyList(List<T> src) {
        // Null gives a new empty list rather than null.
        if (src == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapping in ArrayList makes the written object serializable whatever list type src
            // is, and the copy read back is an ArrayList; each item must be serializable too.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            // Deserializing builds new item objects, so changes to the copy's items do not reach
            // src.
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // Any failure, such as NotSerializableException from an item, falls back to a new list
            // holding the same item objects, so edits to those items show in both lists.
            return new ArrayList<>(src);
        }
    }
}
