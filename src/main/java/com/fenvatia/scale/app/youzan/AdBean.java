/*
 * Serializable holder for one ad entry: image and link strings, a memo, an object id, a start time
 * and a type, each with a plain getter and setter. Nothing here validates or converts values; int
 * fields stay 0 and strings null until set.
 */
package com.fenvatia.scale.app.youzan;

import java.io.Serializable;

public class AdBean implements Serializable {
    private String imgurl;
    private String linkurl;
    private String memo;
    private int objectid;
    private int startTime;
    private int type;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getObjectid() {
        return objectid;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Leaves out memo and startTime, so two beans differing only there print the same.
        return "AdBean{" +
                "imgurl='" + imgurl + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", objectid=" + objectid +
                ", type=" + type +
                '}';
    }
}
