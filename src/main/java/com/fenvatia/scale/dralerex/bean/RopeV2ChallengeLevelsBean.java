/*
 * Holds one challenge level as the server returns it: names, a limit and a target count, success
 * tallies, two image URLs and an isSuccess flag. It is a plain Serializable holder with no logic;
 * RopeV2ChallengeMainBean keeps a list of these, and getChallengeLevelsList returns that wrapper.
 * Any field left unset keeps Java's default, 0 for the ints and null for the strings.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;

/**
 * DraleRex 挑战的单个关卡
 */
public class RopeV2ChallengeLevelsBean implements Serializable {
    private int id;
    private int level;
    private String itemName;
    private String levelName;
    /**
     * limitDuration and targetCount are bare ints with no range checks, so a zero or negative
     * value is stored as given.
     */
    private int limitDuration;
    private int successPersonNum;
    private int mySuccessCount;
    private int targetCount;
    /**
     * type is a bare int with no named constants or checks in this class, so its meaning rests
     * with the code that sets and reads it.
     */
    private int type;
    /**
     * Both image URLs are kept; this class does not pick between them.
     */
    private String unlockImgUrl;
    private String lockImgUrl;
    /**
     * isSuccess is an int rather than a boolean, so callers compare it with a number, and an unset
     * value reads as 0.
     */
    private int isSuccess;

    public int getId() {
        return id;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getItemName() {
        return itemName;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLimitDuration() {
        return limitDuration;
    }

    public String getLockImgUrl() {
        return lockImgUrl;
    }

    public int getMySuccessCount() {
        return mySuccessCount;
    }

    public int getSuccessPersonNum() {
        return successPersonNum;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getType() {
        return type;
    }

    public String getUnlockImgUrl() {
        return unlockImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLimitDuration(int limitDuration) {
        this.limitDuration = limitDuration;
    }

    public void setLockImgUrl(String lockImgUrl) {
        this.lockImgUrl = lockImgUrl;
    }

    public void setMySuccessCount(int mySuccessCount) {
        this.mySuccessCount = mySuccessCount;
    }

    public void setSuccessPersonNum(int successPersonNum) {
        this.successPersonNum = successPersonNum;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnlockImgUrl(String unlockImgUrl) {
        this.unlockImgUrl = unlockImgUrl;
    }

    /**
     * Prints all twelve fields, including both image URLs, so a log line grows with the length of
     * those URLs.
     */
    @Override
    public String toString() {
        return "RopeV2ChallengeLevelsBean{" +
                "id=" + id +
                ", level=" + level +
                ", itemName='" + itemName + '\'' +
                ", levelName='" + levelName + '\'' +
                ", limitDuration=" + limitDuration +
                ", successPersonNum=" + successPersonNum +
                ", mySuccessCount=" + mySuccessCount +
                ", targetCount=" + targetCount +
                ", type=" + type +
                ", unlockImgUrl='" + unlockImgUrl + '\'' +
                ", lockImgUrl='" + lockImgUrl + '\'' +
                ", isSuccess=" + isSuccess +
                '}';
    }
}
