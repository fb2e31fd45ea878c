/*
 * Lists hour and minute entries for three alert slots, coded 1 to 6 in declaration order, with
 * each slot's hour entry followed by its minute entry; get maps a code back to its constant.
 */
package com.fenvatia.haoqing.common;

/**
 * 提醒类型
 */
public enum EnumAlertTimesType {
    ALERT_MONING_HOUR(1, "moninghour"),
    ALERT_MONING_MINUTE(2, "moningminute"),
    ALERT_MIDDAY_HOUR(3, "middayhour"),
    ALERT_MIDDAY_MINUTE(4, "middayminute"),
    ALERT_AFTERNOON_HOUR(5, "afternoonhour"),
    ALERT_AFTERNOON_MINUTE(6, "afternoonminute");

    private int val;
    private String name;

    /**
     * 构造方法
     */
    private EnumAlertTimesType(int val, String name) {
        this.val = val;
        this.name = name;
    }

    public static EnumAlertTimesType get(int val) {
        switch (val) {
            case 1:
                return ALERT_MONING_HOUR;
            case 2:
                return ALERT_MONING_MINUTE;
            case 3:
                return ALERT_MIDDAY_HOUR;
            case 4:
                return ALERT_MIDDAY_MINUTE;
            case 5:
                return ALERT_AFTERNOON_HOUR;
            case 6:
                return ALERT_AFTERNOON_MINUTE;
        }
        // Codes outside 1 to 6, for example 0 or 7, yield ALERT_MONING_HOUR.
        return ALERT_MONING_HOUR;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }
}
