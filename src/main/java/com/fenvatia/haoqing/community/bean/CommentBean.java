/*
 * Serializable holder for one top-level comment: author id, nickname, avatar and sex, text,
 * creation time, zanCount and isZan, an inline list of CommentChildBean replies with a separate
 * total, medal data and VIP fields, plus the boolean isZanAnim.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the MedalBean and the reply beans it holds
 * are serializable as well.
 */
public class CommentBean implements Serializable {

    private String id;
    /**
     * A String here, while AskAnswerDaysBean keeps userId as an int, so comparing across them
     * needs a conversion.
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String comment;
    private int createTime;
    private int zanCount;
    private int isZan;
    /**
     * Kept apart from subCommentList; nothing in this class holds it equal to that list's size.
     */
    private int totalSubComment;
    private int sex;
    private List<CommentChildBean> subCommentList;
    private MedalBean wearMedal;
    private ArrayList<String> wearMedalIcons;
    private String vipLogo;
    private int vipType;
    /**
     * Its accessors are isZanAnim() and setZanAnim, so bean introspection sees a property named
     * zanAnim, not isZanAnim.
     */
    private boolean isZanAnim;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public int getTotalSubComment() {
        return totalSubComment;
    }

    public void setTotalSubComment(int totalSubComment) {
        this.totalSubComment = totalSubComment;
    }

    public List<CommentChildBean> getSubCommentList() {
        return subCommentList;
    }

    public void setSubCommentList(List<CommentChildBean> subCommentList) {
        this.subCommentList = subCommentList;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it change this bean.
     */
    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getVipLogo() {
        return vipLogo;
    }

    public void setVipLogo(String vipLogo) {
        this.vipLogo = vipLogo;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public boolean isZanAnim() {
        return isZanAnim;
    }

    public void setZanAnim(boolean zanAnim) {
        isZanAnim = zanAnim;
    }

    /**
     * Replies print through CommentChildBean, which does not override toString, so each one shows
     * as class name and hash, not its fields.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", comment='" + comment + '\'' +
                ", createTime=" + createTime +
                ", zanCount=" + zanCount +
                ", isZan=" + isZan +
                ", totalSubComment=" + totalSubComment +
                ", subCommentList=" + subCommentList +
                ", isZanAnim=" + isZanAnim +
                ", sex=" + sex +
                ", wearMedal=" + wearMedal +
                ", wearMedalIcons=" + wearMedalIcons +
                ", vipLogo='" + vipLogo + '\'' +
                ", vipType=" + vipType +
                '}';
    }
}
