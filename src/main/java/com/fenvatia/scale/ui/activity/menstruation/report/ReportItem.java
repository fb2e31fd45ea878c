/*
 * Holds one report row: date-range text, period and cycle day counts, a shared maximum and a
 * progress value, plus ignore, index and selection flags. The presenter fills history rows through
 * the four-argument constructor and the current row through setters. The class is Serializable.
 */
package com.fenvatia.scale.ui.activity.menstruation.report;

import java.io.Serializable;

public class ReportItem implements Serializable {
    String text;//日期范围文本
    int periodDay;//已用经期天数
    int cycleDay;//周期数
    /**
     * History rows all carry the largest cycleDay of their list; the current row gets that value
     * or a settings value.
     */
    int max;//最大值
    /**
     * Stays -1 until set; the presenter sets 1 on history rows.
     */
    int index = -1;//下标
    /**
     * History rows copy this from their record, and calculateAverages skips rows where it is 1.
     */
    private int ignore;//是否忽略，0不忽略，1忽略
    private int recordId;//月经记录的ID
    /**
     * A percentage: history rows keep the unrounded float, while the current row stores a
     * truncated whole number.
     */
    float progress;//进度

    boolean isShowCycleDay = true;//是否显示周期值
    public boolean isShowCheckBox = false;

    private boolean check;

    public ReportItem() {
    }

    /**
     * Leaves max 0, index -1 and ignore 0 until their setters run.
     */
    public ReportItem(String text, int periodDay, int cycleDay, float progress) {
        this.text = text;
        this.periodDay = periodDay;
        this.cycleDay = cycleDay;
        this.progress = progress;
    }

    public int getCycleDay() {
        return cycleDay;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getIndex() {
        return index;
    }

    public int getMax() {
        return max;
    }

    public int getPeriodDay() {
        return periodDay;
    }

    public float getProgress() {
        return progress;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isShowCheckBox() {
        return isShowCheckBox;
    }

    public boolean isShowCycleDay() {
        return isShowCycleDay;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCycleDay(int cycleDay) {
        this.cycleDay = cycleDay;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPeriodDay(int periodDay) {
        this.periodDay = periodDay;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    public void setShowCycleDay(boolean showCycleDay) {
        isShowCycleDay = showCycleDay;
    }

    public void setText(String text) {
        this.text = text;
    }
}
