/*
 * Holds one challenge-mode rope training setup: its id, challenge type, numeric level and level
 * name, course name, time limit and target count. It is Serializable so a filled instance can
 * travel in a Bundle, and RopeV2TrainBaseFragment.newInstance stores it under the challenge data
 * key for the CHALLENGE mode. Each field keeps its zero or null default until its setter runs, and
 * no setter checks the value it is given.
 */
package com.fenvatia.scale.dralerex.main.train.bean;

import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.io.Serializable;

/**
 * 闯关跳绳训练数据实体
 */
public class ChallengeTrainBean implements Serializable {

    /**
     * 挑战id
     */
    private int challengeId;
    /**
     * 挑战类型
     */
    private RopeV2Enums.ChallengeType challengeType;
    /**
     * 难度等级值
     */
    private int level;
    /**
     * 难度等级名称
     */
    private String levelName;
    /**
     * 课程名称
     */
    private String trainName;
    /**
     * 课程限制时间
     */
    private int limitTime;
    /**
     * 目标数
     */
    private int targetCount;

    public int getChallengeId() {
        return challengeId;
    }

    /**
     * Returns null until setChallengeType is called, because the field has no initial value.
     */
    public RopeV2Enums.ChallengeType getChallengeType() {
        return challengeType;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public String getTrainName() {
        return trainName;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getLevel() {
        return level;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public void setChallengeType(RopeV2Enums.ChallengeType challengeType) {
        this.challengeType = challengeType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }
}
