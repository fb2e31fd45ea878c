/*
 * Serializable holder for the settings of one challenge training: its challenge type, target
 * count, time limit, level name, training name, challenge id and level. It has only plain getters
 * and setters with no checks, so until a setter runs the int fields read 0 and the string and enum
 * fields read null. Being Serializable, it can be put into an Intent extra or a Bundle as a whole.
 */
package com.fenvatia.haoqing.dralerex.main.train.bean;

import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.io.Serializable;

/**
 * 闯关训练设置数据
 */
public class ChallengeTrainBean implements Serializable {
    /**
     * 挑战类型
     */
    private RopeV2Enums.ChallengeType challengeType;
    /**
     * 目标个数
     */
    private int targetCount;

    /**
     * 限时
     */
    private int limitTime;
    /**
     * 标签名称
     */
    private String levelName;

    /**
     * 训练名称
     */
    private String trainName;

    /**
     * 标签id
     */
    private int challengeId;

    /**
     * 标签等级
     */
    private int level;

    public RopeV2Enums.ChallengeType getChallengeType() {
        return challengeType;
    }

    /**
     * Null is accepted and stored as given.
     */
    public void setChallengeType(RopeV2Enums.ChallengeType challengeType) {
        this.challengeType = challengeType;
    }

    public int getTargetCount() {
        return targetCount;
    }

    /**
     * No range check: a zero or negative target is stored unchanged.
     */
    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
