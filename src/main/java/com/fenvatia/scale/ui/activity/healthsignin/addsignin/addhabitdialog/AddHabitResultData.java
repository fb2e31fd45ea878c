package com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog;

/**
 * Plain mutable holder for a habit's day count and icon string, read and written through getters
 * and setters; the count starts at 0 and the icon at null until set.
 */
public class AddHabitResultData {
    //已坚持天数
    private int punchDay;
    //图标
    private String icon;

    public int getPunchDay() {
        return punchDay;
    }

    public void setPunchDay(int punchDay) {
        this.punchDay = punchDay;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
