/*
 * Holds one rope challenge for a user: its target in seconds or count, whether it is a gap-rope
 * challenge, and tallies of attempts and successes. It is Serializable so it can travel as an
 * Intent extra, as ChallengeStartActivity does under the key "challengeModel". Plain getters and
 * setters let ChallengePresenter mark a challenge as done and set its success count after the
 * models are loaded.
 */
package com.fenvatia.scale.rope.exercise.challenge;

import java.io.Serializable;

public class ChallengeModel implements Serializable {
    /**
     * Key strings c_00 to c_09, one per field from c_id through userId in declaration order.
     * levelName has no key.
     */
    public static final String C_ID = "c_00";
    public static final String CHALLENGEID = "c_01";
    public static final String ISCHALLENGED = "c_02";
    public static final String TITLE = "c_03";
    public static final String TARGETDURATION = "c_04";
    public static final String TARGETCOUNT = "c_05";
    public static final String ISGAPROPE = "c_06";
    public static final String CHALLENGECOUNT = "c_07";
    public static final String CHALLENGESUCCCOUNT = "c_08";
    public static final String USERID = "c_09";

    /**
     * Kept apart from challengeId: ChallengePresenter matches state records against challengeId,
     * not this value.
     */
    private int c_id;
    private int challengeId;
    /**
     * Stays false until ChallengePresenter finds a state record with the same challengeId.
     */
    private boolean isChallenged;
    private String title;
    private int targetDuration;  //s
    private int targetCount;
    private boolean isGapRope;
    private int challengeCount; //总次数
    private int challengeSuccCount; //成功总次数
    private int userId;
    /**
     * Only stored and returned, and toString() leaves it out.
     */
    private String levelName;

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public ChallengeModel(){}

    /**
     * Fields not passed in keep Java defaults: c_id, challengeCount and challengeSuccCount are 0,
     * isChallenged is false and levelName is null.
     */
    public ChallengeModel(int challengeId,String title,int targetDuration,int targetCount,boolean isGapRope,int userId){
        this.challengeId=challengeId;
        this.title=title;
        this.targetDuration=targetDuration;
        this.targetCount=targetCount;
        this.isGapRope=isGapRope;
        this.userId=userId;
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

    /**
     * Integer division drops the remainder, so 90 s gives 1 and 59 s gives 0.
     */
    public int getTargetDurationToMin(){
        return targetDuration/60;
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
