package com.fenvatia.scale.logic.bean.weightcard;

/**
 * A change of a card's likes or comments (older-version bean, written from its callers: the card comment screen
 * fills it after a comment is added or deleted and hands it to BbsDataManager; the card listeners read it): the
 * card, whether it is a like, and the card's comment count now.
 */
public class CommentUpdateEvent {

    private int objectId;
    private boolean like;
    private int commentCount;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
