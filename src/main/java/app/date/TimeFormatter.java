/*
 * Splits a duration in seconds into two-digit hour, minute and second strings; hours are not
 * wrapped, so 100 hours give "100".
 */
package app.date;

public class TimeFormatter {
    public static String[] formatDuration(int duration) {
        int second = duration % 60;
        int minutes = duration / 60;
        int hour = minutes / 60;
        String hourValue = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minuteValue;
        // minutes starts as the total minute count, so 3725 seconds gives 62, which is reduced to
        // 2, alongside hour 1 and second 5.
        if (minutes < 10) {
            minuteValue = "0" + minutes;
        } else if (minutes >= 60) {
            minutes = minutes % 60;
            minuteValue = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        } else {
            minuteValue = String.valueOf(minutes);
        }

        String secondValue = second < 10 ? "0" + second : String.valueOf(second);
        return new String[]{hourValue, minuteValue, secondValue};
    }
}
