/*
 * Lists three alert slots, each with an int code and a string name; get turns a code back into its
 * constant.
 */
package com.fenvatia.haoqing.common;

/**
 * 提醒类型
 */
public enum EnumAlertBooleanType {
    ALERT_MONING_BOOLEAN(1, "booleanMoning"),
    ALERT_MIDDAY_BOOLEAN(2, "booleanMidday"),
    ALERT_AFTERNOON_BOOLEAN(3, "booleanAfternoon");

    private int val;
    private String name;

    /**
     * 构造方法
     */
    private EnumAlertBooleanType(int val, String name) {
        this.val = val;
        this.name = name;
    }

    public static EnumAlertBooleanType get(int val) {
        switch (val) {
            case 1:
                return ALERT_MONING_BOOLEAN;
            case 2:
                return ALERT_MIDDAY_BOOLEAN;
            case 3:
                return ALERT_AFTERNOON_BOOLEAN;
        }
        // Any code other than 1, 2 or 3, such as 0 or 4, falls back to ALERT_MONING_BOOLEAN.
        return ALERT_MONING_BOOLEAN;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }
}
