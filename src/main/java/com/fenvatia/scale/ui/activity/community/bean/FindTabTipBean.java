/*
 * Serializable holder for a tab tip: a string key, an image URL and an integer end time, each read
 * and written through plain getters and setters with no checks.
 */
package com.fenvatia.scale.ui.activity.community.bean;

import java.io.Serializable;

public class FindTabTipBean implements Serializable {
    private String key;
    private String imgUrl;
    private int endTime;


    public int getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKey() {
        return key;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
