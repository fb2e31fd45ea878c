/*
 * Numbers the hour and minute fields of the three daily reminder times, morning, midday and
 * afternoon, each paired with a string name; val runs from 1 to 6 in declaration order.
 */
package com.fenvatia.scale.common;

public enum  EnumAlertTimesType {

    ALERT_MONING_HOUR(1, "moninghour"),
    ALERT_MONING_MINUTE(2, "moningminute"),
    ALERT_MIDDAY_HOUR(3, "middayhour"),
    ALERT_MIDDAY_MINUTE(4, "middayminute"),
    ALERT_AFTERNOON_HOUR(5, "afternoonhour"),
    ALERT_AFTERNOON_MINUTE(6,"afternoonminute");

    EnumAlertTimesType(int v, String n) {
        val = v;
        name = n;
    }


    private int val;
    private String name;


    /**
     * Maps a val back to its constant. Any value outside 1 to 6 falls back to ALERT_MONING_HOUR
     * instead of failing, so a bad code reads as the morning hour.
     */
    public static EnumAlertTimesType get(int typeval) {

        EnumAlertTimesType type = ALERT_MONING_HOUR;
        switch (typeval) {
            case 1:
                type = ALERT_MONING_HOUR;
                break;
            case 2:
                type = ALERT_MONING_MINUTE;
                break;
            case 3:
                type = ALERT_MIDDAY_HOUR;
                break;
            case 4:
                type = ALERT_MIDDAY_MINUTE;
                break;
            case 5:
                type = ALERT_AFTERNOON_HOUR;
                break;
            case 6:
                type = ALERT_AFTERNOON_MINUTE;
                break;
        }
        return type;
    }


    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

}
