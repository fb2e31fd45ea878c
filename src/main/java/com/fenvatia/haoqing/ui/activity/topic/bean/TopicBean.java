/*
 * Carries one topic's data as a plain mutable bean: image, tag and text fields, a numeric id and
 * status, and a choice flag, each read and written through its own getter and setter. Implementing
 * Serializable lets whole instances be written to object streams, as long as every field stays
 * serializable.
 */
package com.fenvatia.haoqing.ui.activity.topic.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {
    private String imgUrl;
    private String memo;
    private String subTitle;
    /**
     * Primitive, so an unset id reads as 0 rather than null.
     */
    private int topicId;
    private String topicName;
    /**
     * Read through isChoice, the bean's only is-style accessor, and false until setChoice is
     * called.
     */
    private boolean choice;
    private String tagUrl;
    private int status;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMemo() {
        return memo;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and the flag are not; a null
        // string prints as 'null', so it looks the same as the text null.
        return "TopicBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", memo='" + memo + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", topicId=" + topicId +
                ", topicName='" + topicName + '\'' +
                ", choice=" + choice +
                ", tagUrl='" + tagUrl + '\'' +
                ", status=" + status +
                '}';
    }
}
