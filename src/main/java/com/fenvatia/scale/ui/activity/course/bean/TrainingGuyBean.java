/*
 * Describes one user shown as training: avatar URL, name, sex code, user id, the medal being worn
 * and a list of medal icon strings, each with a plain getter and setter and no checks.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainingGuyBean implements Serializable {

    private String avatarUrl;
    private String realName;
    private int sex;
    private int userId;
    private MedalBean wearMedal;

    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<String> wearMedalIcons;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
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

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    @Override
    public String toString() {
        return "TrainingGuyBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", realName='" + realName + '\'' +
                ", sex=" + sex +
                ", userId=" + userId +
                ", wealMedal=" + wearMedal +
                ", wearMedalIcons=" + wearMedalIcons +
                '}';
    }
}
