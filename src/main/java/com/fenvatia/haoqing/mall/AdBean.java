/*
 * Holds one advertisement record as AdModel parses it from the server list and stores it as JSON:
 * an image and link URL, a start and end time, an object id and type, and a memo. AdModel reads
 * the image URL and the two times to decide whether the ad is shown.
 */
package com.fenvatia.haoqing.mall;

import java.io.Serializable;

public class AdBean implements Serializable {
    private String imgurl; // 图片地址
    private String linkurl; // 跳转URL
    /**
     * AdModel shows the ad only when both times are positive, so the default 0 keeps it hidden.
     */
    private int startTime; // 开始时间
    private int endTime; // 结束时间
    private int objectid; // 对象ID
    private String memo; // 备注
    private int type; // 对象类型

    public int getEndTime() {
        return endTime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getMemo() {
        return memo;
    }

    public int getObjectid() {
        return objectid;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the image, link, object id and type only; the two times and the memo are left out.
     */
    @Override
    public String toString() {
        return "AdBean{" +
                "imgurl='" + imgurl + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", objectid=" + objectid +
                ", type=" + type +
                '}';
    }
}
