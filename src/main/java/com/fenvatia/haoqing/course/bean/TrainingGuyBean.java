/*
 * Describes one user shown in training lists: an avatar, a name, an int sex value, an id and
 * worn-medal data. Being Serializable, it travels inside the serializable list beans above, so
 * serializing it also needs the MedalBean instance to be serializable.
 */
package com.fenvatia.haoqing.course.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainingGuyBean implements Serializable {
    private String avatarUrl;
    private String realName;
    private int sex;
    private int userId;
    /**
     * Set independently of wearMedalIcons; neither setter updates the other.
     */
    private MedalBean wearMedal; // 佩戴的勋章
    /**
     * Declared as the concrete ArrayList type, which is itself Serializable, so the field's type
     * alone does not block serialization.
     */
    private ArrayList<String> wearMedalIcons; // 佩戴勋章的icon列表

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getRealName() {
        return this.realName;
    }

    public int getSex() {
        return this.sex;
    }

    public int getUserId() {
        return this.userId;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    /**
     * Hands back the stored ArrayList itself, so adding or removing icons through it changes this
     * bean.
     */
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

    /**
     * Includes wearMedal through MedalBean's own toString and the full icon list.
     */
    public String toString() {
        return "TrainingGuyBean{avatarUrl='" + this.avatarUrl + "', realName='" + this.realName + "', sex=" + this.sex + ", userId=" + this.userId + ", wealMedal=" + this.wearMedal + ", wearMedalIcons=" + this.wearMedalIcons + '}';
    }
}
