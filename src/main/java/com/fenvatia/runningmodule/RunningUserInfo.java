/*
 * Holds the user account data the running feature needs and can be passed as an Android Parcelable
 * or through Java serialization. writeToParcel writes the ten fields in a fixed order, and the
 * Parcel constructor, which CREATOR calls, reads them back in that same order; the two must stay
 * aligned or values land in the wrong fields. toString reports every field except key, under the
 * label EmsUserInfo.
 */
package com.fenvatia.runningmodule;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 这个类专门为跑步做的 用户信息 只包含跑步用到的用户信息
 */

public class  RunningUserInfo implements Parcelable, Serializable{
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or removing a field stops older serialized copies from being read.
     */
    private int userId;
    private String nickName;
    private String avatarUrl;

    private short sex;
    private String accessToken;
    private String refreshToken;
    private String randomKey;
    private float weight;
    private int registerType;
    private String key;

    public RunningUserInfo() {
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getKey() {
        return key;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getRandomKey() {
        return this.randomKey;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public int getRegisterType() {
        return this.registerType;
    }

    public short getSex() {
        return this.sex;
    }

    public int getUserId() {
        return this.userId;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String toString() {
        return "EmsUserInfo{userId=" + this.userId + ", nickName=\'" + this.nickName + '\'' + ", avatarUrl=\'" + this.avatarUrl + '\'' + ", sex=" + this.sex + ", accessToken=\'" + this.accessToken + '\'' + ", refreshToken=\'" + this.refreshToken + '\'' + ", randomKey=\'" + this.randomKey + '\'' + ", weight=" + this.weight + ", registerType=" + this.registerType + '}';
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        // Parcel has no short writer, so sex goes out as an int; the constructor casts it back to
        // short, which loses nothing because it started as a short.
        dest.writeInt(this.sex);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.randomKey);
        dest.writeFloat(this.weight);
        dest.writeInt(this.registerType);
        dest.writeString(this.key);
    }

    /**
     * Reads must follow writeToParcel exactly; a read taken out of step shifts every later value
     * into the wrong field.
     */
    protected RunningUserInfo(Parcel in) {
        this.userId = in.readInt();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
        this.sex = (short) in.readInt();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.randomKey = in.readString();
        this.weight = in.readFloat();
        this.registerType = in.readInt();
        this.key = in.readString();
    }

    public static final Creator<RunningUserInfo> CREATOR = new Creator<RunningUserInfo>() {
        public RunningUserInfo createFromParcel(Parcel source) {
            return new RunningUserInfo(source);
        }

        // Returns an array of nulls for Parcel to fill.
        public RunningUserInfo[] newArray(int size) {
            return new RunningUserInfo[size];
        }
    };
}
