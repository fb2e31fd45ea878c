package unnamed;

/**
 * Dates given in seconds since the epoch.
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    public static String formatTime(long seconds, String pattern) {
        return DateUtils2.formatDate(seconds, pattern);
    }
}
