/*
 * Serializable holder of three strings, imgUrl, shareUrl and title, each with a plain getter and
 * setter; every field stays null until its setter runs.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean;

import java.io.Serializable;

public class KnowledgeShareBean implements Serializable {


    /**
     * imgUrl : string
     * shareUrl : string
     * title : string
     */

    private String imgUrl;
    /**
     * Nothing checks that shareUrl or imgUrl is well formed or non-empty.
     */
    private String shareUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
