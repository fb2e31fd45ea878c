/*
 * Holds one cycle's display data for a report row: a label, period and cycle lengths in days,
 * progress, max, a position index, display flags, and the record id with its check and ignore
 * state. It is filled by the constructor or setters and read by MenstruationReportItemView. That
 * view writes check and ignore back when the row's checkbox changes.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report;

import java.io.Serializable;

public class ReportItem implements Serializable {

    /**
     * -1 means no position; the item view hides its cutoff line for that value.
     */
    int index = -1;

    /**
     * These package-private fields are read directly by MenstruationReportItemView in the same
     * package, without going through the getters.
     */
    int max;

    String text;

    int periodDay;
    int cycleDay;
    float progress;

    /**
     * By default the cycle-length label shows and the checkbox is hidden, until the setters change
     * them.
     */
    boolean isShowCycleDay = true;
    public boolean isShowCheckBox = false;

    private boolean check;
    private int recordId;
    /**
     * The item view sets this to 0 when checked and 1 when unchecked; it starts at 0.
     */
    private int ignore;


    public ReportItem() {
    }

    public ReportItem(String text, int periodDay, int cycleDay, float progress) {
        this.text = text;
        this.periodDay = periodDay;
        this.cycleDay = cycleDay;
        this.progress = progress;
    }


    public int getIndex() {
        return index;
    }

    public int getMax() {
        return max;
    }

    public String getText() {
        return text;
    }

    public int getPeriodDay() {
        return periodDay;
    }

    public int getCycleDay() {
        return cycleDay;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isShowCycleDay() {
        return isShowCycleDay;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPeriodDay(int periodDay) {
        this.periodDay = periodDay;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setShowCycleDay(boolean showCycleDay) {
        isShowCycleDay = showCycleDay;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIgnore() {
        return ignore;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }
}
