package unnamed;

/**
 * Rounding of values to whole numbers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static int round(double value) {
        return (int) Math.round(value);
    }

    public static int round(float value) {
        return Math.round(value);
    }
}
