/*
 * Plain holder of seven String fields describing one user entry: ids, names, an avatar URL and
 * sex, each with a getter and setter. Every field, including userId, puId and sex, is kept as
 * text, so any numeric use needs conversion by the caller. Nothing is validated, and unset fields
 * stay null.
 */
package com.fenvatia.scale.logic.bean;

public class DelUserBean {
    private String userId;
    private String realName;
    private String puId;
    private String relevanceName;
    /**
     * Kept apart from relevanceName; the class never derives one from the other.
     */
    private String relevanceNameStr;
    private String avatarUrl;
    private String sex;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPuId() {
        return puId;
    }

    public String getRealName() {
        return realName;
    }

    public String getRelevanceName() {
        return relevanceName;
    }

    public String getRelevanceNameStr() {
        return relevanceNameStr;
    }

    public String getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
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
