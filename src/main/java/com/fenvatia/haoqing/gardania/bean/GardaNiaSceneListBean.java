/*
 * Holds one entry of the list from getFasciaSceneList: an int id, a title, a subtitle and an image
 * URL. Each has a plain getter and setter, and toString prints all four.
 */
package com.fenvatia.haoqing.gardania.bean;

import java.io.Serializable;

public class GardaNiaSceneListBean implements Serializable {

    /**
     * The spelling scensId is shared by the field, getScensId, setScensId and toString, so a
     * rename has to change all of them together.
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
