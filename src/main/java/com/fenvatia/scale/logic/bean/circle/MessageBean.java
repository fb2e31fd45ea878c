package com.fenvatia.scale.logic.bean.circle;

/**
 * An entry of the friend circle's message history (older version, written from its callers): its
 * own id (the paging cursor), the post it belongs to, who wrote it and what.
 */
public class MessageBean {
    private String id;
    private String messageId;
    private String userName;
    private String content;

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
