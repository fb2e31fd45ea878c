/*
 * Holds one entry of the scene list: a numeric id, a title, a subtitle and an image URL, with
 * plain getters and setters.
 */
package com.fenvatia.scale.gardania.bean;

import java.io.Serializable;

/**
 * @Description 筋膜枪场景列表
 */
public class GardaNiaSceneListBean implements Serializable {

    /**
     * The getter and setter keep this exact spelling, getScensId and setScensId, so any caller
     * must use that name.
     */
    private int scensId;
    private String title;
    private String subTitle;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getScensId() {
        return scensId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setScensId(int scensId) {
        this.scensId = scensId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Quotes the three string fields but not the numeric id, and a null string prints as the word
     * null.
     */
    @Override
    public String toString() {
        return "GardaNiaSceneListBean{" +
                "scensId=" + scensId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
