/*
 * Holds one message of a feedback thread, parsed from the "talkList" array or built locally after
 * a send. convertTalks uses isSelf to choose the item type: 1 becomes the user's bubble, and any
 * other value becomes a reply from the other side.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.bean;

import java.io.Serializable;

public class FeedbackTalkBean implements Serializable {

    private String content;
    private int createTime; // 单位s
    private int isSelf; // 1 我说的 0 接口人说的
    private int mediaType;  // 1文字

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
