package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog;

import java.util.List;

/**
 * What a check-in calendar draws (written from its callers): each day of a range ({year, month
 * 1-12, day}) with its share of the day's intake in the day's BMR (parallel lists), or an error
 * message.
 */
public abstract class HealthSignInCalendarState {

    public static class CalendarDataState extends HealthSignInCalendarState {
        private final List<int[]> dates;
        private final List<Float> percents;

        public CalendarDataState(List<int[]> dates, List<Float> percents) {
            this.dates = dates;
            this.percents = percents;
        }

        public List<int[]> getDates() {
            return dates;
        }

        public List<Float> getPercents() {
            return percents;
        }
    }

    public static class CalendarErrorState extends HealthSignInCalendarState {
        private final String message;

        public CalendarErrorState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
