/*
 * Describes one skin-package activity: id, module, name, start and end times held as ints, a link,
 * the skin package code, two status images and a received flag. hasReceive turns the integer
 * receivedStatus into a yes or no; everything else is plain storage.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

/**
 * 皮肤活动 配置
 *
 */

public class SkinActivityConfigBean implements Serializable {

    private String id;
    private int moduleId; // 模块id
    private String name; // 活动名称
    /**
     * startTime and endTime are ints, and nothing here compares them with each other or with the
     * current time.
     */
    private int startTime;
    private int endTime;
    private String activityUrl; // 活动链接
    private String skinCode; // 皮肤包编码
    private String notReceivedStatusImg; // 未领取状态图片
    private String receivedStatusImg; // 领取图片
    private int receivedStatus;//领取状态：1已领取

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public String getNotReceivedStatusImg() {
        return notReceivedStatusImg;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public String getReceivedStatusImg() {
        return receivedStatusImg;
    }

    public String getSkinCode() {
        return skinCode;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Returns true only when receivedStatus is 1. The default 0 and any other value, such as 2 or
     * -1, give false.
     */
    public boolean hasReceive() {
        return receivedStatus == 1;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotReceivedStatusImg(String notReceivedStatusImg) {
        this.notReceivedStatusImg = notReceivedStatusImg;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReceivedStatusImg(String receivedStatusImg) {
        this.receivedStatusImg = receivedStatusImg;
    }

    public void setSkinCode(String skinCode) {
        this.skinCode = skinCode;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Includes every field, with each string field wrapped in single quotes.
        return "SkinActivityConfigBean{" +
                "id='" + id + '\'' +
                ", moduleId=" + moduleId +
                ", name='" + name + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", activityUrl='" + activityUrl + '\'' +
                ", skinCode='" + skinCode + '\'' +
                ", notReceivedStatusImg='" + notReceivedStatusImg + '\'' +
                ", receivedStatusImg='" + receivedStatusImg + '\'' +
                ", receivedStatus=" + receivedStatus +
                '}';
    }
}
