/*
 * Gathers what a new moment needs before it is posted: text, privacy flag, source id and type,
 * edited photos and chosen topics. It can be built empty and filled through setters, or in one
 * step with either of two constructors. The two constructors differ only in whether topics are
 * supplied.
 */
package com.fenvatia.scale.ui.activity.community.bean;

import com.fenvatia.scale.ui.activity.community.publish.EditPhotoBean;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean;

import java.io.Serializable;
import java.util.List;

public class PublishMomentBean implements Serializable {
    /**
     * The field and the accessor isPrivacy() share one name, which Java allows; setPrivacy writes
     * this field.
     */
    private boolean isPrivacy;
    private String content;
    private String sourceExtId;
    private int sourceType;
    private List<EditPhotoBean> editPhotoBeans;
    private List<TopicBean> topicBeans;

    /**
     * Leaves every field at its default: false, 0 or null.
     */
    public PublishMomentBean() {
    }

    public String getContent() {
        return content;
    }

    public List<EditPhotoBean> getEditPhotoBeans() {
        return editPhotoBeans;
    }

    public String getSourceExtId() {
        return sourceExtId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<TopicBean> getTopicBeans() {
        return topicBeans;
    }

    public boolean isPrivacy() {
        return isPrivacy;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditPhotoBeans(List<EditPhotoBean> editPhotoBeans) {
        this.editPhotoBeans = editPhotoBeans;
    }

    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public void setSourceExtId(String sourceExtId) {
        this.sourceExtId = sourceExtId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTopicBeans(List<TopicBean> topicBeans) {
        this.topicBeans = topicBeans;
    }

    /**
     * topicBeans stays null here, so readers of getTopicBeans must allow for null.
     */
    public PublishMomentBean(boolean isPrivacy, String content, String sourceExtId, int sourceType, List<EditPhotoBean> editPhotoBeans) {
        this.isPrivacy = isPrivacy;
        this.content = content;
        this.sourceExtId = sourceExtId;
        this.sourceType = sourceType;
        this.editPhotoBeans = editPhotoBeans;
    }

    /**
     * Sets all six fields; both lists are kept by reference.
     */
    public PublishMomentBean(boolean isPrivacy, String content, String sourceExtId, int sourceType, List<EditPhotoBean> editPhotoBeans, List<TopicBean> topicBeans) {
        this.isPrivacy = isPrivacy;
        this.content = content;
        this.sourceExtId = sourceExtId;
        this.sourceType = sourceType;
        this.editPhotoBeans = editPhotoBeans;
        this.topicBeans = topicBeans;
    }
}
