/*
 * Maps a rank from 1 to 5 to a string resource and a drawable resource for a training-report
 * achievement. getInstance does the lookup by rank.
 */
package com.fenvatia.scale.ui.activity.cydetor.report;

import com.fenvatia.scale.R;

/**
 * 跟练宝典枚举
 *
 */
public enum EnumTrainDesign {
    DESIGN_1(1, R.string.train_design_1, R.drawable.hq_followtrain_report_achievement1),
    DESIGN_2(2, R.string.train_design_2, R.drawable.hq_followtrain_report_achievement2),
    DESIGN_3(3, R.string.train_design_3, R.drawable.hq_followtrain_report_achievement3),
    DESIGN_4(4, R.string.train_design_4, R.drawable.hq_followtrain_report_achievement4),
    DESIGN_5(5, R.string.train_design_5,R.drawable.hq_followtrain_report_achievement5);

    /**
     * Scans values() in order. A rank with no match, such as 0 or 6, falls back to DESIGN_1
     * instead of null, so callers always get usable resource ids.
     */
    public static EnumTrainDesign getInstance(int rank) {
        for (EnumTrainDesign item : EnumTrainDesign.values()) {
            if (item.getRank() == rank) {
                return item;
            }
        }
        return DESIGN_1;
    }

    private int rank;
    private int strId;
    private int imgId;

    EnumTrainDesign(int rank, int strId,  int imgId) {
        this.rank = rank;
        this.strId = strId;
        this.imgId = imgId;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Enum constants are single shared instances, so a setter change is seen by every user of that
     * constant. It also changes which rank getInstance matches.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStrId() {
        return strId;
    }

    public void setStrId(int strId) {
        this.strId = strId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
