/*
 * Plain serializable holder for one product entry: two image references, a title, a subtitle and
 * an int type. It has no persistence annotations, unlike the table beans beside it. Every accessor
 * only reads or writes its field.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import java.io.Serializable;

public class FenvatiaProductBean implements Serializable {

    private String bigImg;
    private String subTitle;
    private String homeImg;
    private String title;
    private int type;

    public String getBigImg() {
        return bigImg;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints all five fields so a logged bean can be checked at a glance. A null string field
     * shows as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "FenvatiaProductBean{" +
                "bigImg='" + bigImg + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", homeImg='" + homeImg + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                '}';
    }
}
