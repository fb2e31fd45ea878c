/*
 * Describes one selectable type entry: an image, a name, a rankTypeCode and an int value, plus
 * select and isSuspend flags that are false until set. The setter for isSuspend is named
 * setSuspend.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

public class ZendeRaTypeBean implements Serializable {
    private String imgUrl;
    private String name;
    private String rankTypeCode;
    /**
     * Mutable per object: setSelect changes only this entry, so keeping a single selection across
     * a list is up to the code holding the list.
     */
    private boolean select;
    private boolean isSuspend;
    private int value;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getRankTypeCode() {
        return rankTypeCode;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isSuspend() {
        return isSuspend;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankTypeCode(String rankTypeCode) {
        this.rankTypeCode = rankTypeCode;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSuspend(boolean suspend) {
        isSuspend = suspend;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
