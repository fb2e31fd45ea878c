/*
 * A serializable carrier for one goods entry tied to a course. It holds a name, image URL, memo,
 * link URL and an int isSameStyle flag, with plain getters and setters. toString prints every
 * field in quotes.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

/**
 * 课程Model的bean
 */
public class CourseGoodsBean implements Serializable {
    String goodsName;
    String imgUrl;
    /**
     * An int flag; nothing in this class interprets its values.
     */
    int isSameStyle;
    String memo;
    String url;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsSameStyle() {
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

    public void setIsSameStyle(int isSameStyle) {
        this.isSameStyle = isSameStyle;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * isSameStyle is quoted here like the string fields even though it is an int.
     */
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
