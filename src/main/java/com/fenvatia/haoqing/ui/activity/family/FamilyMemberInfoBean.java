/*
 * Serializable holder for one family member's profile fields. FamilyMemberActivity receives it as
 * a view tag, shows it through the adapter and passes it to the report screen. Each field has a
 * plain getter and setter with no checks, and an unset instance holds zeros and nulls except
 * isIndependence.
 */
package com.fenvatia.haoqing.ui.activity.family;

import java.io.Serializable;

/**
 * Plain data with no validation, so callers must supply consistent values themselves.
 */
public class FamilyMemberInfoBean implements Serializable {
    /**
     * Defaults to 1; when the value is 1, showDeleteDialog picks the alternative delete message.
     */
    private short isIndependence = 1;
    private int mId = 0;
    private String mAvatarUrl = null;
    private int mLastWeightTime = 0;
    private String mRealName = null;
    /**
     * Stored as a short code, not as display text.
     */
    private short mRelevanceName = 0;
    private int mUserId = 0;
    private float mWeight = 0.0f;
    private short mSex = 0;
    private int mBirthday = 0;
    private int mHeight = 0;

    public short getIsIndependence() {
        return this.isIndependence;
    }

    public void setIsIndependence(short mIsIndependence) {
        this.isIndependence = mIsIndependence;
    }

    public int getId() {
        return this.mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getAvatarUrl() {
        return this.mAvatarUrl;
    }

    public void setAvatarUrl(String mAvatarUrl) {
        this.mAvatarUrl = mAvatarUrl;
    }

    public int getLastWeightTime() {
        return this.mLastWeightTime;
    }

    public void setLastWeightTime(int mLastWeightTime) {
        this.mLastWeightTime = mLastWeightTime;
    }

    public String getRealName() {
        return this.mRealName;
    }

    public void setRealName(String mRealName) {
        this.mRealName = mRealName;
    }

    public short getRelevanceName() {
        return this.mRelevanceName;
    }

    public void setRelevanceName(short mRelevanceName) {
        this.mRelevanceName = mRelevanceName;
    }

    public int getUserId() {
        return this.mUserId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public float getWeight() {
        return this.mWeight;
    }

    public void setWeight(float mWeight) {
        this.mWeight = mWeight;
    }

    public short getSex() {
        return this.mSex;
    }

    public void setSex(short mSex) {
        this.mSex = mSex;
    }

    public int getBirthday() {
        return this.mBirthday;
    }

    public void setBirthday(int mBirthday) {
        this.mBirthday = mBirthday;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }
}
