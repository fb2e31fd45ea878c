/*
 * Holds the EMS user's id, nickname, avatar URL, three token/key strings, weight and register
 * type, and moves them between screens as a Parcel. The Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them, and CREATOR is the entry point Android uses to
 * rebuild an instance from that stream. Apart from the parcel pair, the class is plain getters and
 * setters with no checks, so any field may be null or zero.
 */
package com.fenvatia.haoqing.ems;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user the EMS screens work for, handed to them as a Parcelable intent extra.
 */
public class EmsUserInfo implements Parcelable {

    private int userId;
    private String nickName;
    private String avatarUrl;
    private String accessToken;
    private String refreshToken;
    private String randomKey;
    private float weight;
    private int registerType;

    public EmsUserInfo() {
    }

    /**
     * Reads an int, five strings, a float and an int, matching writeToParcel field for field. A
     * field added, removed or moved on one side must change on the other at the same position, or
     * every later field is read from the wrong bytes.
     */
    protected EmsUserInfo(Parcel in) {
        userId = in.readInt();
        nickName = in.readString();
        avatarUrl = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
        randomKey = in.readString();
        weight = in.readFloat();
        registerType = in.readInt();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    @Override
    public String toString() {
        // Includes only the id, nickname, weight and register type; the avatar URL and the three
        // token/key strings are left out of the text.
        return "EmsUserInfo{userId=" + userId + ", nickName='" + nickName + "', weight=" + weight
                + ", registerType=" + registerType + '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(randomKey);
        dest.writeFloat(weight);
        dest.writeInt(registerType);
    }

    /**
     * Android reads this static field by name to unmarshal; createFromParcel goes through the
     * protected constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<EmsUserInfo> CREATOR = new Creator<EmsUserInfo>() {
        @Override
        public EmsUserInfo createFromParcel(Parcel source) {
            return new EmsUserInfo(source);
        }

        @Override
        public EmsUserInfo[] newArray(int size) {
            return new EmsUserInfo[size];
        }
    };
}
