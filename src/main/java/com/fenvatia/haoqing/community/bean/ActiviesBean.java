/*
 * Serializable data holder for one activity list item, which ActiviesItemAdapter reads to fill a
 * card.
 */
package com.fenvatia.haoqing.community.bean;

import java.io.Serializable;

public class ActiviesBean implements Serializable {

    private String thumbnail;
    private String activityName;
    /**
     * Seconds, not milliseconds: the adapter multiplies start and end by 1000 before making a
     * Date. As an int it cannot hold values past 2,147,483,647.
     */
    private int startTime;
    private int endTime;
    private String activityUrl;
    private int activityId;
    /**
     * Shown for items in the adapter's last status branch; signUpNum is shown for statuses 2 and
     * 3.
     */
    private int subscribeNum;
    private int signUpNum;
    /**
     * The adapter branches on 3, on 2 and on everything else, so all other values share the last
     * branch.
     */
    private int status;
    /**
     * Compared with 1 in the adapter; any other value is treated as not subscribed.
     */
    private int isSubscribe;
    private int isSignUp;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public int getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(int signUpNum) {
        this.signUpNum = signUpNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }
}
