package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates given in seconds since the epoch.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    /** The time (seconds since the epoch) in this pattern. */
    public static String formatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String formatTime(long seconds, String pattern) {
        return formatDate(seconds, pattern);
    }

    /**
     * Whether now lies within [start, end], both in seconds. Now may be given in seconds or in
     * milliseconds.
     */
    public static boolean isInValidPeriod(long startSeconds, long endSeconds, long now) {
        long nowSeconds = now > 100_000_000_000L ? now / 1000 : now;
        return nowSeconds >= startSeconds && nowSeconds <= endSeconds;
    }
}
