package com.fenvatia.haoqing.ui.activity.cydetor.report;

import com.fenvatia.haoqing.cydetor.R;

/**
 * Maps a design rank from 1 to 5 to its string and drawable resources; getInstance looks up a
 * constant by its rank.
 */
public enum EnumTrainDesign {
    DESIGN_1(1, R.string.train_design_1, R.drawable.hq_followtrain_report_achievement1),
    DESIGN_2(2, R.string.train_design_2, R.drawable.hq_followtrain_report_achievement2),
    DESIGN_3(3, R.string.train_design_3, R.drawable.hq_followtrain_report_achievement3),
    DESIGN_4(4, R.string.train_design_4, R.drawable.hq_followtrain_report_achievement4),
    DESIGN_5(5, R.string.train_design_5, R.drawable.hq_followtrain_report_achievement5);

    
    private int rank;

    
    private int strId;

    
    private int imgId;

    private EnumTrainDesign(int rank, int strId, int imgId) {
        this.rank = rank;
        this.strId = strId;
        this.imgId = imgId;
    }
    
    /**
     * Scans values() in order and returns the first constant whose rank matches; any rank without
     * a match, such as 0 or 6, falls back to DESIGN_1 rather than null.
     */
    public static EnumTrainDesign getInstance(int rank) {
        EnumTrainDesign[] lst = EnumTrainDesign.values();
        for (EnumTrainDesign e : lst) {
            if (e.getRank() == rank) {
                return e;
            }
        }
        return DESIGN_1;
    }

    
    public int getImgId() {
        return imgId;
    }

    
    public int getRank() {
        return rank;
    }

    
    public int getStrId() {
        return strId;
    }

    
    /**
     * The setters change the shared enum constant itself, so every caller sees the new value, and
     * getInstance then matches on the changed rank.
     */
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    
    public void setRank(int rank) {
        this.rank = rank;
    }

    
    public void setStrId(int strId) {
        this.strId = strId;
    }
}
