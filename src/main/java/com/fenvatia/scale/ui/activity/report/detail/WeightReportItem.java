package com.fenvatia.scale.ui.activity.report.detail;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

/**
 * A row of the older weight report detail list (older-version bean, written from its callers): a
 * day's header (its date number yyyyMMdd) or one weighing of that day.
 */
public class WeightReportItem {

    private final int dateNum;
    private final WeightInfo weightInfo;

    private WeightReportItem(int dateNum, WeightInfo weightInfo) {
        this.dateNum = dateNum;
        this.weightInfo = weightInfo;
    }

    public static WeightReportItem header(int dateNum) {
        return new WeightReportItem(dateNum, null);
    }

    public static WeightReportItem weighing(int dateNum, WeightInfo weightInfo) {
        return new WeightReportItem(dateNum, weightInfo);
    }

    public boolean isHeader() {
        return weightInfo == null;
    }

    public int getDateNum() {
        return dateNum;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }
}
