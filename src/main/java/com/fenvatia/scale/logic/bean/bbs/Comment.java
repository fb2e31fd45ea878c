package com.fenvatia.scale.logic.bean.bbs;

import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;

/**
 * A card comment as the older card detail screens name its parts (older-version bean, written from them): the card
 * comment bean the program parses from the same comment requests, under the older names (the card is the sign, the
 * writer the user, the user answered the reply user), and the comment it answers (reply id, -1 for none).
 */
public class Comment extends CardcommentBean {

    private int replyId = -1;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getSignId() {
        return getObjectId();
    }

    public void setSignId(int signId) {
        setObjectId(signId);
    }

    public int getUserId() {
        return getCommentsUserId();
    }

    public String getUserName() {
        return getCommentsUserName();
    }

    public void setUserName(String userName) {
        setCommentsUserName(userName);
    }

    public void setAvatarUrl(String avatarUrl) {
        setCommentsUserAvatarUrl(avatarUrl);
    }

    public void setContent(String content) {
        setComments(content);
    }

    public void setCreateTime(String createTime) {
        setCreatetime(createTime);
    }

    public void setReplyUserName(String replyUserName) {
        setCommentsToUserName(replyUserName);
    }

    /** The user answered, as the comment request sends it. */
    public String getReplyUserId() {
        return String.valueOf(getCommentsToUserId());
    }

    public void setReplyUserId(int replyUserId) {
        setCommentsToUserId(replyUserId);
    }
}
