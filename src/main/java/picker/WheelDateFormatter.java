package picker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

import java.util.Locale;

/** Labels of the birthday wheels: the year as is, month and day with two digits. */
public class WheelDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    @Override
    public String formatMonth(int month) {
        return String.format(Locale.US, "%02d", month);
    }

    @Override
    public String formatDay(int day) {
        return String.format(Locale.US, "%02d", day);
    }
}
