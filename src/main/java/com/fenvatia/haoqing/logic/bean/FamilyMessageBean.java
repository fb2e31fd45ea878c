/*
 * Represents one family-member record that is stored in a local table through ORMLite, passed
 * between Android components as a Parcelable, and also Serializable. Each persisted field maps to
 * a column named by one of the constants below, and the database generates the row id. The parcel
 * constructor reads fields back in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package com.fenvatia.haoqing.logic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_45")
public class FamilyMessageBean implements Serializable, Cloneable, Comparable<FamilyMessageBean>, Parcelable {


    /**
     * ORMLite fills this on insert, so leave it at 0 for new rows.
     */
    @DatabaseField(columnName = FamilyMessageBean.C_ID
            , generatedId = true)
    private int mId = 0;
    @DatabaseField(columnName = FamilyMessageBean.C_SERVER_ID
            , defaultValue = "0")
    private int mServerId = 0;
    @DatabaseField(columnName = FamilyMessageBean.C_USER_ID
            , defaultValue = "0")
    private int mUserId = 0;
    @DatabaseField(columnName = FamilyMessageBean.C_BY_USER_ID
            , defaultValue = "0")
    private int mByUserId = 0;

    @DatabaseField(columnName = FamilyMessageBean.C_REAL_NAME
            , defaultValue = "")
    private String mRealName = null;

    @DatabaseField(columnName = FamilyMessageBean.C_AVATAR_URL
            , defaultValue = "")
    private String mAvatarUrl = null;

    @DatabaseField(columnName = FamilyMessageBean.C_STATUS
            , defaultValue = "0")
    private short mStatus = 0;

    @DatabaseField(columnName = FamilyMessageBean.C_TIME
            , defaultValue = "0")
    private int mCreateTime = 0;

    /**
     * The Java default is 0 while the column default is "1". A new object keeps 0 until setSex is
     * called.
     */
    @DatabaseField(columnName = FamilyMessageBean.C_SEX
            , defaultValue = "1")
    private short mSex = 0;

    @DatabaseField(columnName = FamilyMessageBean.C_UPDATE_TIME
            , defaultValue = "0")
    private int mUpdateTime = 0;

    @DatabaseField(columnName = FamilyMessageBean.C_BIDIRECTION
            , defaultValue = "0")
    private int bidirection = 0;//是否是双向家庭成员

    public int getBidirection() {
        return bidirection;
    }

    public void setBidirection(int bidirection) {
        this.bidirection = bidirection;
    }

    public int getByUserId() {
        return mByUserId;
    }

    public void setByUserId(int byUserId) {
        this.mByUserId = byUserId;
    }

    public int getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.mUpdateTime = updateTime;
    }

    public short getSex() {
        return mSex;
    }

    public void setSex(short sex) {
        this.mSex = sex;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String mAvatarUrl) {
        this.mAvatarUrl = mAvatarUrl;
    }

    public int getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(int createTime) {
        this.mCreateTime = createTime;
    }

    public short getStatus() {
        return mStatus;
    }

    public void setStatus(short status) {
        this.mStatus = status;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String mRealName) {
        this.mRealName = mRealName;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public int getServerId() {
        return mServerId;
    }

    public void setServerId(int mServerId) {
        this.mServerId = mServerId;
    }


    /**
     * These are the column names used by the annotations above. Renaming one changes the column
     * its field maps to, so existing tables would no longer match.
     */
    public static final String C_ID = "c-01";
    public static final String C_SERVER_ID = "c-02";
    public static final String C_USER_ID = "c-03";
    public static final String C_BY_USER_ID = "c-04";
    public static final String C_REAL_NAME = "c-05";
    public static final String C_AVATAR_URL = "c-06";
    public static final String C_STATUS = "c-07";
    public static final String C_TIME = "c-08";
    public static final String C_SEX = "c-09";
    public static final String C_UPDATE_TIME = "c-10";
    public static final String C_BIDIRECTION = "bidirection";


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int compareTo(@NonNull FamilyMessageBean o) {
        return 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mServerId);
        dest.writeInt(mUserId);
        dest.writeInt(mByUserId);
        dest.writeString(mRealName);
        dest.writeString(mAvatarUrl);
        dest.writeInt(mStatus);
        dest.writeInt(mCreateTime);
        dest.writeInt(mSex);
        dest.writeInt(mUpdateTime);
        dest.writeInt(bidirection);
    }

    public FamilyMessageBean(Parcel in) {
        mId= in.readInt();
        mServerId= in.readInt();
        mUserId= in.readInt();
        mByUserId= in.readInt();
        mRealName= in.readString();
        mAvatarUrl= in.readString();
        // Parcels carry the status as an int, so it is narrowed back to a short here. Values
        // written by this class always fit.
        mStatus = (short) in.readInt();
        mCreateTime= in.readInt();
        mSex= (short) in.readInt();
        mUpdateTime=in.readInt();
        bidirection=in.readInt();
    }
    /**
     * Android calls this to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<FamilyMessageBean> CREATOR = new Creator<FamilyMessageBean>() {
        @Override
        public FamilyMessageBean createFromParcel(Parcel in) {
            return new FamilyMessageBean(in);
        }

        @Override
        public FamilyMessageBean[] newArray(int size) {
            return new FamilyMessageBean[size];
        }
    };

    /**
     * This is the no-argument constructor ORMLite needs to create the objects it reads. Fields
     * keep their initial values until they are set.
     */
    public FamilyMessageBean() {
    }
}
