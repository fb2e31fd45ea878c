/*
 * Serializable holder of a history source string and an int day, with plain accessors and a
 * toString that prints both fields.
 */
package com.fenvatia.runningmodule.bean;

import java.io.Serializable;

/**
 * 额外信息的bean类
 *
 */
public class RunExtraBean implements Serializable {

    private String addToHistorySrc; // 加入到跑步history表
    private int  addToHistoryDate;  // 加入到哪一天

    /**
     * 来至训练
     */
    public static final String FROM_TRAIN_RUN_EXTRA = "train4me";


    public int getAddToHistoryDate() {
        return addToHistoryDate;
    }

    public String getAddToHistorySrc() {
        return addToHistorySrc;
    }

    /**
     * Stores the value exactly as given; the day is 0 when never set.
     */
    public void setAddToHistoryDate(int addToHistoryDate) {
        this.addToHistoryDate = addToHistoryDate;
    }

    /**
     * Accepts any string, including null. The FROM_TRAIN_RUN_EXTRA constant is one value callers
     * can pass.
     */
    public void setAddToHistorySrc(String addToHistorySrc) {
        this.addToHistorySrc = addToHistorySrc;
    }


    @Override
    public String toString() {
        return "RunExtraBean{" +
                "addToHistorySrc='" + addToHistorySrc + '\'' +
                ", addToHistoryDate=" + addToHistoryDate +
                '}';
    }
}
