package com.fenvatia.scale.logic.bean.circle;

/** A comment on a friend circle post (older version, written from its callers): who wrote it, to whom, what. */
public class CommentBean {
    private String id;
    private String userId;
    private String userName;
    private String replyUserName;
    private String content;
    private String sex;
    private String userHead;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** The name of the user this comment answers; empty for a comment on the post itself. */
    public String getReplyUserName() {
        return replyUserName;
    }

    public String getContent() {
        return content;
    }

    /** "1": a man. */
    public String getSex() {
        return sex;
    }

    public String getUserHead() {
        return userHead;
    }
}
