/*
 * Calendar-based time helpers in the default time zone: local midnight of a timestamp,
 * milliseconds since that midnight, and a normalizer. When a timestamp is far from the current
 * time, normalizeTime keeps its time of day and moves it to a date near today through
 * resolveLocalTime.
 */
package util.date;

import java.util.Calendar;
import java.util.Date;

import app.date.TimeFormatter;

public class DateUtils2 {

    public static final long MILLIS_PER_DAY = 0x5265c00L;

    public DateUtils2() {
    }

    /**
     * Delegates directly to TimeFormatter.formatDuration.
     */
    public static String[] getStringArray(int i) {
        return TimeFormatter.formatDuration(i);
    }

    // A time too far from now is moved to the same time of day close to now
    public static long normalizeTime(long time) {
        // The absolute difference makes times far in the past and far in the future both get
        // resolved.
        return Math.abs(time - System.currentTimeMillis()) > 0x57b12c00L ? resolveLocalTime(time) : time;
    }

    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        // Clearing the time-of-day fields gives local midnight in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns time minus its local midnight, so 10:30 local time gives 37,800,000 ms.
     */
    public static long millisIntoDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return time - calendar.getTimeInMillis();
    }

    /**
     * Puts the input's time of day on today's date. If the result falls in hour 23 or hour 0 and
     * is still at least the threshold away from now, it shifts one day toward now. For example,
     * just after midnight, a 23:xx time placed on today lies almost a day ahead and moves back to
     * yesterday.
     */
    public static long resolveLocalTime(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeOfDay = millisIntoDay(time);
        time = startOfDay(currentTimeMillis) + timeOfDay;
        long diff = Math.abs(time - currentTimeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 23 && diff >= 0x4ef6d80L) {
            time -= MILLIS_PER_DAY;
        }
        if (hour == 0 && diff >= 0x4ef6d80L) {
            time += MILLIS_PER_DAY;
        }
        return time;
    }
}
