package unnamed;

import java.util.Locale;

/**
 * Time helpers of the old running module.
 */
public final class TimeUtils {
    /** A location fix older or newer than this against the phone's clock is taken as wrong. */
    private static final long MAX_SKEW_MS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    /** Seconds as {"hh", "mm", "ss"}, each two digits: 330 gives {"00", "05", "30"}. */
    public static String[] splitTime(long seconds) {
        long s = Math.max(0, seconds);
        return new String[]{
                String.format(Locale.US, "%02d", s / 3600),
                String.format(Locale.US, "%02d", s % 3600 / 60),
                String.format(Locale.US, "%02d", s % 60)};
    }

    public static String[] splitDuration(long seconds) {
        return splitTime(seconds);
    }

    /** A fix time (ms) kept as it is, or the phone's time when it is unset or a day off. */
    public static long adjustTimestamp(long timestamp) {
        long now = System.currentTimeMillis();
        return timestamp <= 0 || Math.abs(now - timestamp) > MAX_SKEW_MS ? now : timestamp;
    }
}
