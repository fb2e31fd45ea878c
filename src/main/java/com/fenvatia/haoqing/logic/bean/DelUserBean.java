/*
 * Holds one user entry as strings only: ids, names, sex and an avatar URL. Every field is public
 * and unchecked, so a direct write and a setter call have the same effect. userId and puId stay as
 * text rather than numbers.
 */
package com.fenvatia.haoqing.logic.bean;

public class DelUserBean {
    public String avatarUrl;
    public String puId;
    public String realName;
    public String relevanceName;
    /**
     * Kept apart from relevanceName, and neither setter derives one from the other.
     */
    public String relevanceNameStr;
    public String sex;
    public String userId;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getPuId() {
        return this.puId;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getRelevanceName() {
        return this.relevanceName;
    }

    public String getRelevanceNameStr() {
        return this.relevanceNameStr;
    }

    public String getSex() {
        return this.sex;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPuId(String puId) {
        this.puId = puId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRelevanceName(String relevanceName) {
        this.relevanceName = relevanceName;
    }

    public void setRelevanceNameStr(String relevanceNameStr) {
        this.relevanceNameStr = relevanceNameStr;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
