/*
 * Serializable record of one family member as shown in the member list: ids, avatar URL, name,
 * last weight and its weighing time, and sex, birthday and height. Accessors copy values through
 * with no checks. FamilyMemberActivity reads getIsIndependence to choose the delete message and
 * getUserId to start the bind flow.
 */
package com.fenvatia.scale.ui.activity.family;

import java.io.Serializable;

/**
 * In a new bean isIndependence is 1, which FamilyMemberActivity's delete dialog treats as the
 * not_phone case; every other field starts at 0 or null.
 */
public class FamilyMemberInfoBean implements Serializable {

    // 成员ID
    private int mId = 0;
    // 头像Url
    private String mAvatarUrl = null;
    // 上次称重时间
    private int mLastWeightTime = 0;
    // 昵称
    private String mRealName = null;
    // 相关Id
    private short mRelevanceName = 0;
    // 是否独立（是否手机用户，不能在线接收添加家庭成员）
    private short isIndependence = 1;
    // 此人对应手机用户Id
    private int mUserId = 0;

    private float mWeight = 0;          // 最后一次体重

    private short mSex = 0;              // 性别
    /**
     * Birthday, height and the last weighing time are raw ints with no unit conversion in this
     * class.
     */
    private int mBirthday = 0;              // 生日
    private int mHeight = 0;              // 身高

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public int getBirthday() {
        return mBirthday;
    }

    public void setBirthday(int birthday) {
        mBirthday = birthday;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public short getIsIndependence() {
        return isIndependence;
    }

    /**
     * Takes a short; in FamilyMemberActivity only the value 1 gets special handling.
     */
    public void setIsIndependence(short isIndependence) {
        this.isIndependence = isIndependence;
    }

    public int getLastWeightTime() {
        return mLastWeightTime;
    }

    public void setLastWeightTime(int lastWeightTime) {
        mLastWeightTime = lastWeightTime;
    }

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String realName) {
        mRealName = realName;
    }

    public short getRelevanceName() {
        return mRelevanceName;
    }

    public void setRelevanceName(short relevanceName) {
        mRelevanceName = relevanceName;
    }

    public short getSex() {
        return mSex;
    }

    public void setSex(short sex) {
        mSex = sex;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public float getWeight() {
        return mWeight;
    }

    public void setWeight(float weight) {
        mWeight = weight;
    }
}
