/*
 * Carries a user's profile and login data (id, names, avatar, sex, access and refresh tokens,
 * keys, weight, registration type) between components. It is Serializable and Parcelable. The
 * Parcel constructor must read exactly the sequence writeToParcel writes: int, two strings, int,
 * three strings, float, int, string. A field added to one side must be added to the other at the
 * same position, or every later field is read wrongly. The only constructor takes a Parcel, so
 * building an instance in code needs one.
 */
package com.fenvatia.haoqing.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ShareUserInfo implements Serializable, Parcelable {
    private int userId;

    private String nickName;

    private String avatarUrl;

    /**
     * Stored as short but sent through the Parcel as an int.
     */
    private short sex;

    private String accessToken;

    private String refreshToken;

    private String randomKey;

    private float weight;

    private int registerType;

    private String key;

    public ShareUserInfo(Parcel in) {
        // Read order mirrors writeToParcel exactly; see writeToParcel for the sequence.
        userId = in.readInt();
        nickName = in.readString();
        avatarUrl = in.readString();
        // The int was written from a short, so narrowing it back loses nothing.
        sex = (short) in.readInt();
        accessToken = in.readString();
        refreshToken = in.readString();
        randomKey = in.readString();
        weight = in.readFloat();
        registerType = in.readInt();
        key = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty
     * array.
     */
    public static final Creator<ShareUserInfo> CREATOR = new Creator<ShareUserInfo>() {
        @Override
        public ShareUserInfo createFromParcel(Parcel in) {
            return new ShareUserInfo(in);
        }

        @Override
        public ShareUserInfo[] newArray(int size) {
            return new ShareUserInfo[size];
        }
    };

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

    public short getSex() {
        return sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userId);
        parcel.writeString(nickName);
        parcel.writeString(avatarUrl);
        // A short widens to int here; the Parcel constructor narrows it back.
        parcel.writeInt(sex);
        parcel.writeString(accessToken);
        parcel.writeString(refreshToken);
        parcel.writeString(randomKey);
        parcel.writeFloat(weight);
        parcel.writeInt(registerType);
        parcel.writeString(key);
    }
}
