/*
 * Serializable bean for extra run parameters: a source string and an int date for adding to
 * history, plus a plan id. Each field has a plain getter and setter, and toString prints all
 * three.
 */
package com.fenvatia.haoqing.export.bean;

import java.io.Serializable;

public class RunExtraBean implements Serializable {

    private String addToHistorySrc;

    private int addToHistoryDate;

    private int velroNoPlanId;

    /**
     * These constants are values for callers to compare with addToHistorySrc; nothing in this
     * class sets or checks them.
     */
    public static final String FROM_WEIGHT_TARGET_EXTRA = "weight_target";
    public static final String FROM_TRAIN_RUN_EXTRA = "train4me";

    public int getAddToHistoryDate() {
        return addToHistoryDate;
    }

    public String getAddToHistorySrc() {
        return addToHistorySrc;
    }

    public int getVelroNoPlanId() {
        return velroNoPlanId;
    }

    public void setAddToHistoryDate(int addToHistoryDate) {
        this.addToHistoryDate = addToHistoryDate;
    }

    public void setAddToHistorySrc(String addToHistorySrc) {
        this.addToHistorySrc = addToHistorySrc;
    }

    public void setVelroNoPlanId(int velroNoPlanId) {
        this.velroNoPlanId = velroNoPlanId;
    }

    @Override
    public String toString() {
        return "RunExtraBean{" +
                "addToHistorySrc='" + addToHistorySrc + '\'' +
                ", addToHistoryDate=" + addToHistoryDate +
                ", velroNoPlanId=" + velroNoPlanId +
                '}';
    }
}
