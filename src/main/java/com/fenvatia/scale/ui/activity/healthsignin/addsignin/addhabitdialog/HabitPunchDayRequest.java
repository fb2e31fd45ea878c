/*
 * An immutable request built through its nested builder. The builder collects punch type, title
 * and copy flag, and build copies them into a new request, so later builder changes leave requests
 * already built unchanged.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

/**
 * What AddHabitDialog asks its presenter to load (written from that caller): the habit's punch
 * type and title, and whether the sign-in copies a card to today.
 */
public class HabitPunchDayRequest {

    private final int punchType;
    private final String title;
    private final boolean copyToToday;

    /**
     * Reads the builder's fields directly; any left unset keep Java's defaults: 0, null and false.
     */
    private HabitPunchDayRequest(HabitPunchDayRequestBuilder builder) {
        this.punchType = builder.punchType;
        this.title = builder.title;
        this.copyToToday = builder.copyToToday;
    }

    public int getPunchType() {
        return punchType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCopyToToday() {
        return copyToToday;
    }

    public static class HabitPunchDayRequestBuilder {
        private int punchType;
        private String title;
        private boolean copyToToday;

        public static HabitPunchDayRequestBuilder newBuilder() {
            return new HabitPunchDayRequestBuilder();
        }

        public HabitPunchDayRequestBuilder punchType(int punchType) {
            this.punchType = punchType;
            return this;
        }

        public HabitPunchDayRequestBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * AddHabitPresenter reads this flag to pick the copy-to-today line over the come-today
         * line.
         */
        public HabitPunchDayRequestBuilder copyToToday(boolean copyToToday) {
            this.copyToToday = copyToToday;
            return this;
        }

        public HabitPunchDayRequest build() {
            return new HabitPunchDayRequest(this);
        }
    }
}
