/*
 * Serializable response model for a family member list: one list of children, each holding a
 * member's profile fields, which the presenter copies into UserBase objects. getChildren hands
 * back a new empty list when none was set, so readers never get null. Items added to that returned
 * empty list are not kept.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员列表
 */
public class ScaleFamilyListBean implements Serializable {

    /**
     * Null until setChildren is called. toString prints the raw field, so an unset list appears as
     * null there even though getChildren returns an empty list.
     */
    private List<ScaleFamilyChildBean> children;

    public List<ScaleFamilyChildBean> getChildren() {
        // Returns a fresh list on every call while the field is unset, so two calls give different
        // objects and nothing written to them reaches the field.
        if (children == null) {
            return new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<ScaleFamilyChildBean> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "ScaleFamilyListBean{" +
                "children=" + children +
                '}';
    }

    /**
     * One family member. Every field is a plain value copied through unchanged, except sex, which
     * the presenter narrows to short.
     */
    public static class ScaleFamilyChildBean implements Serializable {

        /**
         * puId is a separate id from userId; the presenter copies both into UserBase.
         */
        private int puId;
        private int userId;
        private String realName;
        private String relevanceTxt;
        private String avatarUrl;
        /**
         * Birthday and the two timestamps are ints whose encoding is not interpreted anywhere in
         * this class.
         */
        private int birthday;
        private int sex;
        private int height;
        /**
         * The only float field; basisWeight is copied to UserBase as it is.
         */
        private float basisWeight;
        private int createTime;
        private int updateTime;
        private int petMark;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public float getBasisWeight() {
            return basisWeight;
        }

        public int getBirthday() {
            return birthday;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getHeight() {
            return height;
        }

        public int getPetMark() {
            return petMark;
        }

        public int getPuId() {
            return puId;
        }

        public String getRealName() {
            return realName;
        }

        public String getRelevanceTxt() {
            return relevanceTxt;
        }

        public int getSex() {
            return sex;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBasisWeight(float basisWeight) {
            this.basisWeight = basisWeight;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPetMark(int petMark) {
            this.petMark = petMark;
        }

        public void setPuId(int puId) {
            this.puId = puId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRelevanceTxt(String relevanceTxt) {
            this.relevanceTxt = relevanceTxt;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Lists all twelve fields in declaration order, with strings in single quotes.
         */
        @Override
        public String toString() {
            return "ScaleFamilyChildBean{" +
                    "puId=" + puId +
                    ", userId=" + userId +
                    ", realName='" + realName + '\'' +
                    ", relevanceTxt='" + relevanceTxt + '\'' +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", birthday=" + birthday +
                    ", sex=" + sex +
                    ", height=" + height +
                    ", basisWeight=" + basisWeight +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", petMark=" + petMark +
                    '}';
        }
    }

}
