package unnamed;

/**
 * Rounding of values to whole numbers.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static int roundToInt(double value) {
        return (int) Math.round(value);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
