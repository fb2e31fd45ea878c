package app.calorie;

/**
 * Running calories and the checks that decide whether a run counts: energy is body weight (kg) x
 * distance (km) x 1.036, the distance being the time run over the pace (seconds per km).
 */
public class CalorieCalculator {
    /** Body weight used when the caller has none. */
    public static final float DEFAULT_WEIGHT = 60f;
    /** A run counts once it is longer than this many metres ... */
    public static final float MIN_DISTANCE = 100f;
    /** ... and lasts longer than this many seconds. */
    public static final int MIN_DURATION = 120;

    private static final float KCAL_PER_KG_KM = 1.036f;

    public static float calculateCalories(int seconds, int pace) {
        return calculateCaloriesWithWeight(seconds, pace, DEFAULT_WEIGHT);
    }

    public static float calculateCaloriesWithWeight(int seconds, int pace, float weight) {
        if (seconds <= 0 || pace <= 0) {
            return 0f;
        }
        float km = seconds / (float) pace;
        return (weight > 0 ? weight : DEFAULT_WEIGHT) * km * KCAL_PER_KG_KM;
    }

    public static boolean isDistanceValid(float distance) {
        return distance > MIN_DISTANCE;
    }

    public static boolean isDurationValid(int duration) {
        return duration > MIN_DURATION;
    }
}
