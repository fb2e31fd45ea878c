/*
 * Serializable data holder for one entry that SkinHttpService returns directly from getNewest and
 * inside SkinListBean from list. It mixes strings, int counters and codes, a list of strings and
 * two boolean flags, all set and read through plain accessors with no validation. toString renders
 * every field on one line.
 */
package com.fenvatia.scale.ui.activity.skin.bean;

import java.io.Serializable;
import java.util.List;

public class SkinBean implements Serializable {

    /**
     * A string key kept beside the int skinId; the class never ties the two together.
     */
    private String uniqueCode;
    private int skinId;
    private String img;
    private String name;
    private int themePackageId;
    private int receiveCondition;
    private String activityUrl;
    private int vaildDayCount;
    private String desc;
    private int usePeopleCount;
    private int useCount;
    private int publishTime;
    /**
     * Held as an int code rather than a boolean, so callers compare numbers; an unset value reads
     * as 0.
     */
    private int isReceive;
    private int validStartTime;
    private int validEndTime;
    /**
     * The accessors are isSelected/setSelected and isUsed/setUsed, so tools that go by accessors
     * see properties named selected and used, while tools that go by fields see isSelected and
     * isUsed.
     */
    private boolean isSelected;
    private boolean isUsed;
    /**
     * Null until set; the setter and getter pass the same list object through, so changes made
     * through the returned list change this bean.
     */
    private List<String> previewImgs;
    private int needCreditPoint;
    private int newUserExpDays;
    /**
     * Another int code, like isReceive, defaulting to 0 when never set.
     */
    private int isNewUser;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public String getName() {
        return name;
    }

    public int getNeedCreditPoint() {
        return needCreditPoint;
    }

    public int getNewUserExpDays() {
        return newUserExpDays;
    }

    public List<String> getPreviewImgs() {
        // Returns the stored reference itself, which is null if setPreviewImgs was never called.
        return previewImgs;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public int getSkinId() {
        return skinId;
    }

    public int getThemePackageId() {
        return themePackageId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getUsePeopleCount() {
        return usePeopleCount;
    }

    public int getVaildDayCount() {
        return vaildDayCount;
    }

    public int getValidEndTime() {
        return validEndTime;
    }

    public int getValidStartTime() {
        return validStartTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedCreditPoint(int needCreditPoint) {
        this.needCreditPoint = needCreditPoint;
    }

    public void setNewUserExpDays(int newUserExpDays) {
        this.newUserExpDays = newUserExpDays;
    }

    public void setPreviewImgs(List<String> previewImgs) {
        this.previewImgs = previewImgs;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public void setSelected(boolean selected) {
        // Assigns the field named isSelected, because the parameter is named selected and no this
        // prefix is needed.
        isSelected = selected;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public void setThemePackageId(int themePackageId) {
        this.themePackageId = themePackageId;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUsePeopleCount(int usePeopleCount) {
        this.usePeopleCount = usePeopleCount;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public void setVaildDayCount(int vaildDayCount) {
        this.vaildDayCount = vaildDayCount;
    }

    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(int validStartTime) {
        this.validStartTime = validStartTime;
    }

    @Override
    public String toString() {
        // Null strings print as null inside the quotes and previewImgs uses the list's own
        // toString; for a bean with only skinId 5 set, the output starts
        // SkinBean{uniqueCode='null', skinId=5, img='null', previewImgs=null. Fields appear in an
        // order slightly different from their declarations.
        return "SkinBean{" +
                "uniqueCode='" + uniqueCode + '\'' +
                ", skinId=" + skinId +
                ", img='" + img + '\'' +
                ", previewImgs=" + previewImgs +
                ", name='" + name + '\'' +
                ", themePackageId=" + themePackageId +
                ", receiveCondition=" + receiveCondition +
                ", activityUrl='" + activityUrl + '\'' +
                ", vaildDayCount=" + vaildDayCount +
                ", desc='" + desc + '\'' +
                ", usePeopleCount=" + usePeopleCount +
                ", useCount=" + useCount +
                ", publishTime=" + publishTime +
                ", isReceive=" + isReceive +
                ", validStartTime=" + validStartTime +
                ", validEndTime=" + validEndTime +
                ", isSelected=" + isSelected +
                ", isUsed=" + isUsed +
                ", needCreditPoint=" + needCreditPoint +
                ", newUserExpDays=" + newUserExpDays +
                ", isNewUser=" + isNewUser +
                '}';
    }
}
