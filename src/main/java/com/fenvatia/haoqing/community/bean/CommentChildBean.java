/*
 * Serializable holder for one reply, which CommentBean keeps in a list: the author's id, nickname,
 * avatar, text, creation time, sex and medal icons, plus to-prefixed id, avatar, nickname and user
 * id fields.
 */
package com.fenvatia.haoqing.community.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No toString override, so logging an instance prints only class name and hash, the form
 * CommentBean.toString shows for its replies.
 */
public class CommentChildBean implements Serializable {

    private String id;
    /**
     * Ids are Strings, matching the String id and userId of CommentBean.
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    private String comment;
    private int createTime;
    private String toCommentId;
    private String toAvatarUrl;
    private String toNickname;
    private String toUserId;
    private int sex;
    private ArrayList<String> wearMedalIcons;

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

    public String getToCommentId() {
        return toCommentId;
    }

    public void setToCommentId(String toCommentId) {
        this.toCommentId = toCommentId;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl;
    }

    public void setToAvatarUrl(String toAvatarUrl) {
        this.toAvatarUrl = toAvatarUrl;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the held list rather than a copy, so caller changes reach this bean.
     */
    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }
}
