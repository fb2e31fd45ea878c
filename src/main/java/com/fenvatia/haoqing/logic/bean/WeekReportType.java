/*
 * Maps the two week-report kinds, NEW and OLD, to the integer codes 1 and 2.
 */
package com.fenvatia.haoqing.logic.bean;

public enum WeekReportType {

    NEW(1), OLD(2);

    private final int type;

    WeekReportType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
