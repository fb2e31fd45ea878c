/*
 * Holds one post's fields, readable through getters, while only the like and comment lists can be
 * replaced whole through setters, so a caller can swap either list without rebuilding the post.
 */
package com.fenvatia.scale.logic.bean.circle;

import java.util.List;

/**
 * A friend circle post (older version, written from its callers): its writer, text, pictures,
 * time (milliseconds), likes and comments.
 */
public class CircleBean {
    private String id;
    private String userId;
    private String userName;
    private String userHead;
    private String sex;
    private String content;
    private long date;
    /**
     * These three lists stay null until filled, and the getters hand back null in that case.
     */
    private List<PicBean> picBeans;
    private List<GoodBean> goodBeans;
    private List<CommentBean> commentBeans;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    /** "1": a man. */
    public String getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    /**
     * Returns the held list itself, so a caller changing it changes this post.
     */
    public List<PicBean> getPicBeans() {
        return picBeans;
    }

    public List<GoodBean> getGoodBeans() {
        return goodBeans;
    }

    public void setGoodBeans(List<GoodBean> goodBeans) {
        this.goodBeans = goodBeans;
    }

    public List<CommentBean> getCommentBeans() {
        return commentBeans;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setCommentBeans(List<CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
    }
}
