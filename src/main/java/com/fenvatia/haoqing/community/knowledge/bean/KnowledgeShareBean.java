/*
 * Plain serializable holder for a community knowledge share: the link to share, an image URL and a
 * title, each exposed only through a getter and setter with no checks, so any field may be null.
 */
package com.fenvatia.haoqing.community.knowledge.bean;

import java.io.Serializable;

/**
 * 社区知识分享实体
 */
public class KnowledgeShareBean implements Serializable {
    private String shareUrl;
    private String imgUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
