package unnamed;

import java.util.Locale;

/**
 * Training durations as clock text.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on: 95 gives "01:35". */
    public static String formatTime(int seconds) {
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
