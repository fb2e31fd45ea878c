/*
 * Holds one medal's display and progress data as plain mutable fields, with a no-argument
 * constructor and a getter and setter for each field, so the object can be filled one field at a
 * time and passed around whole. The other medal types here carry MedalBean instances: category
 * groups, lists with a total, the user's own medal page and the worn medal on a personal home
 * page. No method checks or derives anything: each setter stores its argument as given, and each
 * getter returns what was last stored. Every field is an int or a String, so Java serialization
 * can write an instance as it stands.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;

/**
 * Unset int fields read 0 and unset String fields read null, so a caller cannot tell from a 0
 * alone whether a status, count or step arrived as 0 or was never set.
 */
public class MedalBean implements Serializable {
    /**
     * 勋章id
     */
    private int medalId;
    /**
     * 勋章名称
     */
    private String name;
    /**
     * 勋章编号
     */
    private String nameCode;
    /**
     * 勋章编号数
     */
    private int nameCodeNum;
    /**
     * 勋章图片
     */
    private String img;
    /**
     * 未拥有时勋章图片
     */
    private String lockImg;
    /**
     * 勋章图标
     */
    private String icon;
    /**
     * 勋章等级
     */
    private int level;
    /**
     * 勋章分类
     */
    private int category;
    /**
     * 勋章所在分类名称
     */
    private String categoryName;
    /**
     * 勋章描述
     */
    private String acquireDesc;
    /**
     * 获得时间
     */
    private int acquireTime;
    /**
     * This field has no description in the code; like the other int fields it reads 0 until
     * setAcquireNo is called, and toString prints it.
     */
    private int acquireNo;
    /**
     * 是否被领取
     */
    private int isReceive;
    /**
     * 当前步骤
     */
    private int currentStep;
    /**
     * 总步骤
     */
    private int totalThreshold;

    /**
     * 获得勋章需要达成的阈值
     */
    private int threshold;

    /**
     * 勋章佩戴状态
     */
    private int wearStatus;

    /**
     * 勋章活动规则跳转链接
     */
    private String activityUrl;

    /**
     * 勋章获得状态
     */
    private int isAcquire;

    /**
     *是否有新的勋章
     */
    private int newStatus;

    /**
     * Set and read only through its own accessors; nothing in this class ties it to threshold or
     * totalThreshold, so any relation between them must be kept by the code that fills the bean.
     */
    private int nextThreshold;

    /**
     * Stored as an int rather than a boolean, so any value is accepted; this class gives no
     * meaning to particular values.
     */
    private int waitLightUp;
    /**
     * 勋章类型
     */
    private int type;
    /**
     * 活动参与状态
     */
    private int activityJoined;

    /**
     * Leaves every field at its default of 0 or null; all state comes from the setters called
     * afterwards.
     */
    public MedalBean() {
    }


    public String getAcquireDesc() {
        return acquireDesc;
    }

    public int getAcquireNo() {
        return acquireNo;
    }

    public int getAcquireTime() {
        return acquireTime;
    }

    public int getActivityJoined() {
        return activityJoined;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public int getIsAcquire() {
        return isAcquire;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public int getLevel() {
        return level;
    }

    public String getLockImg() {
        return lockImg;
    }

    public int getMedalId() {
        return medalId;
    }

    public String getName() {
        return name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public int getNameCodeNum() {
        return nameCodeNum;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public int getNextThreshold() {
        return nextThreshold;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getTotalThreshold() {
        return totalThreshold;
    }

    public int getType() {
        return type;
    }

    public int getWaitLightUp() {
        return waitLightUp;
    }

    public int getWearStatus() {
        return wearStatus;
    }

    /**
     * No setter validates its input: null strings, empty strings and negative ints are stored
     * exactly as given.
     */
    public void setAcquireDesc(String acquireDesc) {
        this.acquireDesc = acquireDesc;
    }

    public void setAcquireNo(int acquireNo) {
        this.acquireNo = acquireNo;
    }

    public void setAcquireTime(int acquireTime) {
        this.acquireTime = acquireTime;
    }

    public void setActivityJoined(int activityJoined) {
        this.activityJoined = activityJoined;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsAcquire(int isAcquire) {
        this.isAcquire = isAcquire;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLockImg(String lockImg) {
        this.lockImg = lockImg;
    }

    public void setMedalId(int medalId) {
        this.medalId = medalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public void setNameCodeNum(int nameCodeNum) {
        this.nameCodeNum = nameCodeNum;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public void setNextThreshold(int nextThreshold) {
        this.nextThreshold = nextThreshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTotalThreshold(int totalThreshold) {
        this.totalThreshold = totalThreshold;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWaitLightUp(int waitLightUp) {
        this.waitLightUp = waitLightUp;
    }

    public void setWearStatus(int wearStatus) {
        this.wearStatus = wearStatus;
    }

    /**
     * Prints 21 of the 25 fields; activityUrl, isAcquire, type and activityJoined do not appear,
     * and a new field shows up in this output only if it is also added here by hand.
     */
    @Override
    public String toString() {
        // Each string value is wrapped in single quotes even when null, so an unset name prints as
        // name='null', while ints print bare, as medalId=0 for an unset id; the last four entries
        // do not follow declaration order.
        return "MedalBean{" +
                "medalId=" + medalId +
                ", name='" + name + '\'' +
                ", nameCode='" + nameCode + '\'' +
                ", nameCodeNum=" + nameCodeNum +
                ", img='" + img + '\'' +
                ", lockImg='" + lockImg + '\'' +
                ", icon='" + icon + '\'' +
                ", level=" + level +
                ", category=" + category +
                ", categoryName='" + categoryName + '\'' +
                ", acquireDesc='" + acquireDesc + '\'' +
                ", acquireTime=" + acquireTime +
                ", acquireNo=" + acquireNo +
                ", isReceive=" + isReceive +
                ", currentStep=" + currentStep +
                ", totalThreshold=" + totalThreshold +
                ", threshold=" + threshold +
                ", wearStatus=" + wearStatus +
                ", nextThreshold=" + nextThreshold +
                ", waitLightUp=" + waitLightUp +
                ", newStatus=" + newStatus +
                '}';
    }
}
