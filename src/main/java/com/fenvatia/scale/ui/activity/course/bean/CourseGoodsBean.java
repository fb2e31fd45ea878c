/*
 * Holds five string fields for a goods entry: a name, an image URL, a same-style marker, a memo
 * and a URL.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;

public class CourseGoodsBean implements Serializable {

    /**
     * Fields are package-private, so other classes in this bean package can read and write them
     * without the accessors.
     */
    String goodsName;
    String imgUrl;
    /**
     * Kept as a String, not a boolean; nothing here parses or checks its value.
     */
    String isSameStyle;
    String memo;
    String url;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsSameStyle() {
        return isSameStyle;
    }

    public String getMemo() {
        return memo;
    }

    public String getUrl() {
        return url;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsSameStyle(String isSameStyle) {
        this.isSameStyle = isSameStyle;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "CourseGoodsBean{" +
                "goodsName='" + goodsName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isSameStyle='" + isSameStyle + '\'' +
                ", memo='" + memo + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
