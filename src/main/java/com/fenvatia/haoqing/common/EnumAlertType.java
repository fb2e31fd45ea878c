/*
 * Lists alert types with an int code and a string name; get maps a code back to a constant.
 */
package com.fenvatia.haoqing.common;

/**
 * 提醒类型
 */
public enum EnumAlertType {
    ALERT_MONING(1, "alertMoningType"),
    ALERT_MIDDAY(2, "alertMiddayType"),
    ALERT_AFTERNOON(3, "alertAfternoonType"),
    ALERT_WEEK_WEIGHT(4, "alertWeekWeightType"),
    ALERT_WEEK_REPORT(6, "alertWeekReportType");

    private int val;
    private String name;

    /**
     * 构造方法
     */
    private EnumAlertType(int val, String name) {
        this.val = val;
        this.name = name;
    }

    public static EnumAlertType get(int val) {
        switch (val) {
            case 1:
                return ALERT_MONING;
            case 2:
                return ALERT_MIDDAY;
            case 3:
                return ALERT_AFTERNOON;
        }
        // Only codes 1 to 3 are matched. Codes 4 and 6, though held by ALERT_WEEK_WEIGHT and
        // ALERT_WEEK_REPORT, return ALERT_MONING here, as does any other value.
        return ALERT_MONING;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }
}
