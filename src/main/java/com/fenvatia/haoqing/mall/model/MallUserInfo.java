/*
 * Carries a mall user's profile and tokens between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move all nine fields in one fixed order. CREATOR uses
 * that constructor to rebuild instances from a parcel.
 */
package com.fenvatia.haoqing.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MallUserInfo implements Parcelable {
    /* 用户id*/
    private int userId;
    /* 用户昵称*/
    private String nickName;
    /* 用户头像*/
    private String avatarUrl;
    /* 用户性别*/
    private short sex;
    /* 用户accessToken*/
    private String accessToken;
    /* 用户refreshToken*/
    private String refreshToken;
    /* 用户randomKey*/
    private String randomKey;

    /**
     * 年龄
     */
    private int age;

    /**
     * 真实姓名
     */
    private String realName;

    public MallUserInfo() {
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public short getSex() {
        return sex;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    /**
     * Leaves out age and realName.
     */
    @Override
    public String toString() {
        return "MallUserInfo{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", sex=" + sex +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", randomKey='" + randomKey + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in MallUserInfo(Parcel). A new field must
        // go at the same position in both, or every later field is read into the wrong slot.
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(avatarUrl);
        // Parcel has no short writer, so the value is widened to int; the reader narrows it back
        // with a cast.
        dest.writeInt(sex);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(randomKey);
        dest.writeInt(age);
        dest.writeString(realName);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; sex comes back from readInt
     * cast to short, so 1 stays 1.
     */
    public MallUserInfo(Parcel in) {
        userId = in.readInt();
        nickName = in.readString();
        avatarUrl = in.readString();
        sex = (short) in.readInt();
        accessToken = in.readString();
        refreshToken = in.readString();
        randomKey = in.readString();
        age = in.readInt();
        realName = in.readString();
    }

    /**
     * Parcelable needs this: createFromParcel delegates to the Parcel constructor, and newArray
     * makes an array of the given size.
     */
    public static final Creator<MallUserInfo> CREATOR = new Creator<MallUserInfo>() {
        @Override
        public MallUserInfo createFromParcel(Parcel in) {
            return new MallUserInfo(in);
        }

        @Override
        public MallUserInfo[] newArray(int size) {
            return new MallUserInfo[size];
        }
    };

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
