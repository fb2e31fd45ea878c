/*
 * Holds fixed tables of five ascending threshold values and picks one of them by sex and age band.
 * getStandards returns the shared static list itself. Arrays.asList makes that list fixed-size but
 * still writable through set, so a change made by one caller is seen by every caller. Ages outside
 * every band get a fresh empty ArrayList instead.
 */
package app.util7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandardRanges {
    /**
     * getStandards never returns this table.
     */
    public static List<Float> bmiStandards = Arrays.asList(Float.valueOf(18.5f), Float.valueOf(21.0f), Float.valueOf(24.0f), Float.valueOf(28.0f), Float.valueOf(35.0f));
    public static List<Float> maleAdultStandards = Arrays.asList(Float.valueOf(10.0f), Float.valueOf(15.0f), Float.valueOf(21.0f), Float.valueOf(26.0f), Float.valueOf(40.0f));
    public static List<Float> maleMiddleAgeStandards = Arrays.asList(Float.valueOf(11.0f), Float.valueOf(16.0f), Float.valueOf(22.0f), Float.valueOf(27.0f), Float.valueOf(40.0f));
    public static List<Float> maleElderlyStandards = Arrays.asList(Float.valueOf(12.0f), Float.valueOf(17.0f), Float.valueOf(24.0f), Float.valueOf(29.0f), Float.valueOf(40.0f));
    public static List<Float> femaleAdultStandards = Arrays.asList(Float.valueOf(20.0f), Float.valueOf(23.0f), Float.valueOf(34.0f), Float.valueOf(39.0f), Float.valueOf(45.0f));
    public static List<Float> femaleMiddleAgeStandards = Arrays.asList(Float.valueOf(21.0f), Float.valueOf(24.0f), Float.valueOf(35.0f), Float.valueOf(40.0f), Float.valueOf(45.0f));
    public static List<Float> femaleElderlyStandards = Arrays.asList(Float.valueOf(22.0f), Float.valueOf(25.0f), Float.valueOf(36.0f), Float.valueOf(41.0f), Float.valueOf(45.0f));

    /**
     * sex == 1 selects the male tables and any other value selects the female ones. Ages fall into
     * the bands 18–39, 40–59 and 60–120, inclusive.
     */
    public static List<Float> getStandards(short sex, int age) {
        // Example: sex 1 and age 45 give maleMiddleAgeStandards (11, 16, 22, 27, 40); age 17 or
        // 121 falls through every band to the empty list.
        if (sex == 1) {
            if (age >= 18 && age <= 39) {
                return maleAdultStandards;
            }
            if (age >= 40 && age <= 59) {
                return maleMiddleAgeStandards;
            }
            if (age >= 60 && age <= 120) {
                return maleElderlyStandards;
            }
        } else {
            if (age >= 18 && age <= 39) {
                return femaleAdultStandards;
            }
            if (age >= 40 && age <= 59) {
                return femaleMiddleAgeStandards;
            }
            if (age >= 60 && age <= 120) {
                return femaleElderlyStandards;
            }
        }
        // Callers must handle a list with no thresholds, because indexing it throws
        // IndexOutOfBoundsException.
        return new ArrayList<>();
    }
}
