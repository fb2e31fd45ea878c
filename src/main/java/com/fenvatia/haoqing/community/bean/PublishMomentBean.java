/*
 * Bundles what is needed to publish one post: a privacy flag, text content, a source id and type,
 * the edited photos and optional topics. It can be built empty and filled by setters, or built
 * through one of two constructors that differ only in whether the topic list is given.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.community.publish.EditPhotoBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :发布动态 -图片和标签 的实体
 */
public class PublishMomentBean implements Serializable {

             /**
              * The field is named isPrivacy, yet its accessors are isPrivacy and setPrivacy,
              * matching bean naming for a boolean property called privacy.
              */
             private boolean isPrivacy;
    private String content;
    private String sourceExtId;
    private int sourceType;
    private List<EditPhotoBean> editPhotoBeans;

    private List<TopicBean> topicBeans;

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
     * Leaves topicBeans null, so getTopicBeans returns null for objects built this way until
     * setTopicBeans runs.
     */
    public PublishMomentBean(boolean isPrivacy, String content, String sourceExtId, int sourceType, List<EditPhotoBean> editPhotoBeans) {
        this.isPrivacy = isPrivacy;
        this.content = content;
        this.sourceExtId = sourceExtId;
        this.sourceType = sourceType;
        this.editPhotoBeans = editPhotoBeans;
    }

    /**
     * Stores both lists by reference without copying them.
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
