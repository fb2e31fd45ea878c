/*
 * Holds one ranking row: the user's name, sex and avatar URL, plus the zanCount, isZan, score and
 * rankNum values. Every field, including the numeric-looking ones, is kept as a String, so any
 * caller that needs a number must parse it and handle null or non-numeric text. Instances come
 * from the rank endpoints inside RankListBean, either as the caller's own row or as list entries.
 */
package com.fenvatia.haoqing.ui.activity.rank.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    /**
     * All fields stay null until the matching setter runs or a deserializer fills them in.
     */
    private String userName;
    private String sex;
    private String avatarUrl;
    private String zanCount;
    private String isZan;
    private String score;
    private String rankNum;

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
