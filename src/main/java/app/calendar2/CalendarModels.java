/*
 * Holds small immutable value types for calendar code: a wrapped int day index, an empty
 * placeholder, and a date range carrying its start date, end date and a day count.
 */
package app.calendar2;

import com.fenvatia.haoqing.ui.calendarview.CustomDate;

public class CalendarModels {

    public static class DayIndex {
        public final int value;

        public DayIndex(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static class Placeholder {
    }

    public static class RangeSelection {
        public final int days;
        public final CustomDate endDate;
        public final CustomDate startDate;

        /**
         * Stores the three values as given; days is neither computed from nor checked against the
         * two dates, so callers must keep them consistent.
         */
        public RangeSelection(CustomDate startDate, CustomDate endDate, int days) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.days = days;
        }

        public int getDays() {
            return this.days;
        }

        public CustomDate getEndDate() {
            return this.endDate;
        }

        public CustomDate getStartDate() {
            return this.startDate;
        }
    }
}
