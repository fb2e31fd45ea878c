package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;

/**
 * One of the hot group's messages to the user (older-version bean, written from its readers: the message list
 * MyMessageFragment, which asks for them by request 510 and reports their keys read by request 512, and its
 * adapter, which shows the message's text).
 */
public class MessageBean implements Serializable {

    private String key;
    private String content;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
