package com.fenvatia.haoqing.rope.exercise.challenge;

import java.io.Serializable;

/**
 * Serializable so it can travel as the "challengeModel" intent extra. Any field added must be
 * serializable too.
 */
public class ChallengeModel implements Serializable {

    private int c_id;

    private int challengeId;

    // 挑战成功
    private boolean isChallenged;

    private String title;

    // 目标时间
    private int targetDuration;

    private int targetCount;

    // true 间歇跳
    private boolean isGapRope;

    private int challengeCount;

    // 完成数
    private int challengeSuccCount;

    // 用户id
    private int userId;

    // 等级名字
    private String levelName;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Fields not taken here stay at 0, false or null. So isChallenged starts false, and a fresh
     * model counts as unfinished.
     */
    public ChallengeModel(int challengeId, String title, int targetDuration, int targetCount, boolean isGapRope, int userId) {
        this.challengeId = challengeId;
        this.title = title;
        this.targetDuration = targetDuration;
        this.targetCount = targetCount;
        this.isGapRope = isGapRope;
        this.userId = userId;
    }

    public ChallengeModel() {
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * In the adapter, the first false entry marks the last playable row, and the rows after it are
     * locked.
     */
    public boolean isChallenged() {
        return isChallenged;
    }

    public void setChallenged(boolean challenged) {
        isChallenged = challenged;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public boolean isGapRope() {
        return isGapRope;
    }

    public void setGapRope(boolean gapRope) {
        isGapRope = gapRope;
    }

    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public int getChallengeSuccCount() {
        return challengeSuccCount;
    }

    public void setChallengeSuccCount(int challengeSuccCount) {
        this.challengeSuccCount = challengeSuccCount;
    }

    /**
     * Integer division truncates, so 90 gives 1 and 59 gives 0.
     */
    public int getTargetDurationToMin() {
        return targetDuration / 60;
    }

    /**
     * levelName is left out of this text.
     */
    @Override
    public String toString() {
        return "ChallengeModel{" +
                "c_id=" + c_id +
                ", challengeId=" + challengeId +
                ", isChallenged=" + isChallenged +
                ", title='" + title + '\'' +
                ", targetDuration=" + targetDuration +
                ", targetCount=" + targetCount +
                ", isGapRope=" + isGapRope +
                ", challengeCount=" + challengeCount +
                ", challengeSuccCount=" + challengeSuccCount +
                ", userId=" + userId +
                '}';
    }
}
