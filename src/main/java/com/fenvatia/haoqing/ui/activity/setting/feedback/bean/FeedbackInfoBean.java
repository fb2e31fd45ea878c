/*
 * Holds a feedback order's header data, parsed by fastjson from the "feedbackInfo" object through
 * its setters. The presenter reads status to decide whether the chat is finished, and shows the
 * bean in the first chat item. The getters return fields as stored, including the imageUrls list
 * itself.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedbackInfoBean implements Serializable {

    private int createTime;
    /**
     * The value 2 is treated by FeedbackPresenter.isFinish as a closed chat; other values leave it
     * open.
     */
    private int status;
    private int hasReply;
    private int id;
    private String feedbackType;
    private String content;
    private ArrayList<String> imageUrls;

    private String module;

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public int getHasReply() {
        return hasReply;
    }

    public int getId() {
        return id;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getModule() {
        return module;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
