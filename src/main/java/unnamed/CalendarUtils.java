package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Day keys (yyyyMMdd as a number) and day counts.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** The calendar's day as yyyyMMdd: 2024-03-05 gives 20240305. */
    public static int getDayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDateDayKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getDayKey(calendar);
    }

    /** Whole days from start's day to end's day (negative when end is before start). */
    public static int getDaysBetween(Calendar start, Calendar end) {
        return (int) ((utcDay(end) - utcDay(start)) / (24L * 60 * 60 * 1000));
    }

    private static long utcDay(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
