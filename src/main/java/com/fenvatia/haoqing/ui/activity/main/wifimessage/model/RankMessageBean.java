package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import java.io.Serializable;

/**
 * Implements Serializable, so every field added here must be serializable too, or serializing an
 * instance fails at run time.
 */
public class RankMessageBean implements Serializable {
    /** 排名信息值 */
    private String showText;

    /** 排名时间类型 */
    private int timeType;

    /** 运动类型 */
    private int sportType;

    /** 排行榜序号 */
    private int rankNum;

    /**
     * Carries no comment of its own; read its meaning from where it is set.
     */
    private String memo;


    public String getMemo() {
        return memo;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getShowText() {
        return showText;
    }

    public int getSportType() {
        return sportType;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
