/*
 * Holds one user row: avatar and name strings, a String id, int follow status and sex, and worn
 * medal data. The fields are reached only through plain getters and setters that store values as
 * given, plus a toString that prints all seven fields. Since it implements Serializable, writing
 * an instance also requires the MedalBean and the icon list to be serializable.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FansBean implements Serializable {
    private String avatarUrl;
    /**
     * Plain int with no range check; it stays 0 when never set.
     */
    private int followStatus;
    private String userId;
    private String userName;
    private int sex;
    /**
     * Getter and setter pass this same ArrayList reference through, so changing a list obtained
     * from getWearMedalIcons changes this bean.
     */
    private ArrayList<String> wearMedalIcons;
    private MedalBean wearMedal;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    @Override
    public String toString() {
        return "FansBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", followStatus=" + followStatus +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", wearMedalIcons=" + wearMedalIcons +
                ", wearMedal=" + wearMedal +
                '}';
    }
}
