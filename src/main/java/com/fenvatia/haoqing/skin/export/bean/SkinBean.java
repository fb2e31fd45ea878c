/*
 * Carries one skin as returned by the skin endpoints. It holds identity (uniqueCode, skinId,
 * themePackageId), display data (img, previewImgs, name, desc, activityUrl), usage counts, timing
 * and claim requirements, plus the isSelected and isUsed flags. Every accessor reads or writes one
 * field directly with no validation, so values are exactly what the deserializer or caller stored.
 * SkinListBean holds a list of these, and SkinHttpService.getNewest returns one on its own.
 */
package com.fenvatia.haoqing.skin.export.bean;

import java.io.Serializable;
import java.util.List;

public class SkinBean implements Serializable {

    private String       uniqueCode;
    private int          skinId;
    private String       img;
    /**
     * Stored and returned by reference. setPreviewImgs keeps the caller's list and getPreviewImgs
     * hands the same list back, so a change through either side shows in this bean. It stays null
     * until set.
     */
    private List<String> previewImgs;
    private String       name;
    private int          themePackageId;
    private int          receiveCondition;
    private String       activityUrl;
    private int          vaildDayCount;
    private String       desc;
    private int          usePeopleCount;
    private int          useCount;
    /**
     * publishTime, validStartTime and validEndTime are plain ints; nothing here checks their order
     * or their unit.
     */
    private int          publishTime;
    /**
     * An int rather than a boolean, like isNewUser, so callers compare it with a number; nothing
     * here limits it to 0 or 1.
     */
    private int          isReceive;    // 是否已收
    private int          validStartTime;
    private int          validEndTime;
    /**
     * For these two booleans the accessors are isSelected/setSelected and isUsed/setUsed. Under
     * JavaBeans naming, accessor-based tools therefore see properties called selected and used,
     * while field-based mapping sees isSelected and isUsed.
     */
    private boolean      isSelected;   // 是否选中
    private boolean      isUsed;       // 是否正在使用
    private int          needCreditPoint;
    private int          newUserExpDays; // 天数
    private int          isNewUser;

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

    /**
     * Assigns without this. because the parameter is named selected, not isSelected, so there is
     * no shadowing.
     */
    public void setSelected(boolean selected) {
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

    /**
     * Prints all 21 fields in declaration order. String fields are wrapped in single quotes, so a
     * null img prints as img='null', the same as the text "null". previewImgs uses the list's own
     * toString, e.g. [a.png, b.png].
     */
    @Override
    public String toString() {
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
