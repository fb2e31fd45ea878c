/*
 * Serializable row of a ranking list holding one user's display data and counts, all kept as
 * strings as received, with plain getters and setters and no validation or conversion.
 */
package com.fenvatia.scale.ui.activity.rank.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    private String avatarUrl;
    private String isZan;
    /**
     * Rank position is stored as text; nothing here parses or checks it, so callers must cope with
     * null or non-numeric values.
     */
    private String rankNum;
    private String score;
    private String sex;
    private String userName;
    private String zanCount;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getIsZan() {
        return isZan;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public String getZanCount() {
        return zanCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }
}
