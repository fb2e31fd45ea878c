/*
 * Holds a signed-in user's profile and session data: id, nickname, avatar, sex, weight,
 * registration type and several token strings. It can be passed between Android components as a
 * Parcelable, and it can also be written with Java serialization; these are two separate paths.
 * The parcel path depends on writeToParcel and the Parcel constructor using the same field order.
 * CREATOR is what Android calls to rebuild an instance from a parcel.
 */
package com.fenvatia.haoqing.running;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RunningUserInfo implements android.os.Parcelable ,Serializable{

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

    /**
     * Leaves every string null and every number 0, and the setters then fill the fields one at a
     * time.
     */
    public RunningUserInfo() {}

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getKey() {
        return key;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getRegisterType() {
        return registerType;
    }

    public short getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public float getWeight() {
        return weight;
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

    /**
     * The label reads EmsUserInfo, and the output includes every field except key, the token
     * strings among them.
     */
    @Override
    public String toString() {
        return "EmsUserInfo{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", sex=" + sex +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", randomKey='" + randomKey + '\'' +
                ", weight=" + weight +
                ", registerType=" + registerType +
                '}';
    }

    /**
     * A value of 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back. A new field must
     * be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        // sex is widened to int here and narrowed back by the cast on read, so any short value
        // survives the round trip.
        dest.writeInt((int) this.sex);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.randomKey);
        dest.writeFloat(this.weight);
        dest.writeInt(this.registerType);
        dest.writeString(this.key);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch shifts every later
     * field, for example reading a string where a float was written.
     */
    public RunningUserInfo(Parcel in) {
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

    /**
     * Android finds this static field by name to unmarshal the class, and createFromParcel hands
     * the parcel to the Parcel constructor.
     */
    public static final Creator<RunningUserInfo> CREATOR = new Creator<RunningUserInfo>() {
        @Override
        public RunningUserInfo createFromParcel(Parcel source) {
            return new RunningUserInfo(source);
        }

        @Override
        public RunningUserInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new RunningUserInfo[size];
        }
    };
}
