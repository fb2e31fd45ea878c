/*
 * Stores one follow-relation row through ORMLite, between a user and a followed user, with name,
 * avatar, status, times, sex and a two-way flag. The same eleven fields also travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must keep one field
 * order. Column names come from the public constants, so changing a constant's value points its
 * field at a different column. Cloning is shallow, and comparison treats every instance as equal.
 */
package com.fenvatia.scale.logic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 *  表_45
 */
@DatabaseTable(tableName = "table_45")
public class FamilyMessageBean implements Serializable,Cloneable, Comparable<FamilyMessageBean>,Parcelable {
    /**
     * Each constant is used as a columnName below, and existing databases hold data under these
     * exact strings.
     */
    public static final String C_ID = "c-01";
    public static final String C_SERVER_ID = "c-02";
    public static final String C_USER_ID = "c-03";
    public static final String C_BY_USER_ID = "c-04";
    public static final String C_REAL_NAME = "c-05";
    public static final String C_AVATAR_URL = "c-06";
    public static final String C_STATUS = "c-07";
    public static final String C_TIME = "c-08";//创建时间
    public static final String C_SEX = "c-09";
    public static final String C_UPDATE_TIME = "c-10";//修改时间
    public static final String C_BIDIRECTION = "bidirection";//是否双向被关注
    /**
     * 自增id
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int mId = 0;// 自增主键
    /**
     * 服务器id
     */
    @DatabaseField(columnName = C_SERVER_ID, defaultValue = "0")
    private int mServerId = 0;
    /**
     * 自己id
     */
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int mUserId = 0;
    /**
     * 被关注用户Id
     */
    @DatabaseField(columnName = C_BY_USER_ID, defaultValue = "0")
    private int mByUserId = 0;
    /**
     * 用户昵称
     */
    @DatabaseField(columnName = C_REAL_NAME, defaultValue = "")
    private String mRealName = null;
    /**
     * 用户头像
     */
    @DatabaseField(columnName = C_AVATAR_URL, defaultValue = "")
    private String mAvatarUrl = null;
    /**
     * 状态
     */
    @DatabaseField(columnName = C_STATUS, defaultValue = "0")
    private short mStatus = 0;
    /**
     * 创建时间
     */
    @DatabaseField(columnName = C_TIME, defaultValue = "0")
    private int mCreateTime = 0;
    /**
     * 性别
     */
    @DatabaseField(columnName = C_SEX, defaultValue = "1")
    private short mSex = 0;
    /**
     * 修改时间
     */
    @DatabaseField(columnName = C_UPDATE_TIME, defaultValue = "0")
    private int mUpdateTime = 0;

    /**
     * 是否双向被关注
     */
    @DatabaseField(columnName = C_BIDIRECTION, defaultValue = "0")
    private int bidirection = 0;

    /**
     * No-argument constructor required by ORMLite to build instances when reading rows.
     */
    public FamilyMessageBean() {
    }

    /**
     * @return the id
     */
    public int getId() {
        return mId;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * @return the serverId
     */
    public int getServerId() {
        return mServerId;
    }

    /**
     * @param serverId the serverId to set
     */
    public void setServerId(int serverId) {
        this.mServerId = serverId;
    }

    /**
     * @return the userId
     */
    public int getUserId() {
        return mUserId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    /**
     * @return the byUserId
     */
    public int getByUserId() {
        return mByUserId;
    }

    /**
     * @param byUserId the byUserId to set
     */
    public void setByUserId(int byUserId) {
        this.mByUserId = byUserId;
    }

    /**
     * @return the realName
     */
    public String getRealName() {
        return mRealName;
    }

    /**
     * @param realName the realName to set
     */
    public void setRealName(String realName) {
        this.mRealName = realName;
    }

    /**
     * @return the avatarUrl
     */
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * @param avatarUrl the avatarUrl to set
     */
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    /**
     * @return the status
     */
    public short getStatus() {
        return mStatus;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(short status) {
        this.mStatus = status;
    }

    /**
     * @return the createTime
     */
    public int getCreateTime() {
        return mCreateTime;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(int createTime) {
        this.mCreateTime = createTime;
    }

    /**
     * @return the msex
     */
    public short getSex() {
        return mSex;
    }

    /**
     * @param msex the msex to set
     */
    public void setSex(short msex) {
        this.mSex = msex;
    }

    /**
     * @return the updateTime
     */
    public int getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * @param updateTime the updateTime to set
     */
    public void setUpdateTime(int updateTime) {
        this.mUpdateTime = updateTime;
    }
    /**
     * 是否双向被关注
     * @return the bidirection
     */
    public int getBidirection() {
        return bidirection;
    }

    /**
     * @param bidirection 是否双向被关注
     */
    public void setBidirection(int bidirection) {
        this.bidirection = bidirection;
    }



    /**
     * Object.clone gives a field-by-field copy, and the copy refers to the same String objects for
     * name and avatar.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Always returns 0, so every pair compares equal, and a stable sort such as Collections.sort
     * leaves the list in its input order.
     */
    @Override
    public int compareTo(@NonNull FamilyMessageBean another) {

        return 0;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one for one.
        // Adding or moving a field here needs the same change there, or the values shift into the
        // wrong fields.
        dest.writeInt(mId);
        dest.writeInt(mServerId);
        dest.writeInt(mUserId);
        dest.writeInt(mByUserId);
        dest.writeString(mRealName);
        dest.writeString(mAvatarUrl);
        // The short fields status and sex are widened to int here and narrowed back with a cast on
        // read.
        dest.writeInt(mStatus);
        dest.writeInt(mCreateTime);
        dest.writeInt(mSex);
        dest.writeInt(mUpdateTime);
        dest.writeInt(bidirection);

    }
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FamilyMessageBean> CREATOR = new Parcelable.Creator<FamilyMessageBean>() {

        @Override
        public FamilyMessageBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the fields written by
            // writeToParcel.
            return new FamilyMessageBean(source);
        }

        @Override
        public FamilyMessageBean[] newArray(int size) {
            // Allocates an empty array of the requested size; its elements start as null.
            return new FamilyMessageBean[size];
        }
    };
    /**
     * Reads the values back in writeToParcel's order: four ints, two Strings, then five ints.
     * readString returns null where null was written, so null names survive the trip.
     */
    public FamilyMessageBean(Parcel source){
        this.mId = source.readInt();
        this.mServerId = source.readInt();
        this.mUserId = source.readInt();
        this.mByUserId = source.readInt();
        this.mRealName = source.readString();
        this.mAvatarUrl = source.readString();
        // The narrowing cast drops the upper 16 bits, so a value written from a short comes back
        // unchanged. For example, status 3 is written as int 3 and read back as 3.
        this.mStatus = (short)source.readInt();
        this.mCreateTime = source.readInt();
        this.mSex = (short)source.readInt();
        this.mUpdateTime = source.readInt();
        this.bidirection = source.readInt();
    }

}
