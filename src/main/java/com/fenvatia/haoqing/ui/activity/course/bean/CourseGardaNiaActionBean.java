/*
 * Holds one action's fascia-gun settings: the header, hit-area and posture descriptions, their
 * image URLs and ids, and a switchHeader flag. CourseActionBean keeps an instance in its gardania
 * field. Every member is a plain getter or setter with no checks, and unset fields stay null, 0 or
 * false. toString prints the text, URL and flag fields but leaves out both ids.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;

/**
 * 筋膜枪动作Bean
 */
public class CourseGardaNiaActionBean implements Serializable {
    /**
     * Serializable because CourseActionBean holds one in gardania. Dropping the interface breaks
     * serialization of any action that carries this config.
     */
    private String header; //头部配置说明
    private String headerCommonUrl; //头部配置url
    /**
     * Stays 0 until set, as does hitAreaId. Since toString prints neither id, logs of this bean
     * cannot show which header or hit area was chosen.
     */
    private int headerId; //头部配置id
    private String headerPreviewUrl; //头部配置预览图片url
    private String hitArea; //叩击面配置说明
    private int hitAreaId; //叩击面配置id
    private String hitAreaUrl; //叩击面配置图片
    private String posture; //体位姿配置说明
    private boolean switchHeader; //是否切换筋膜枪叩击头

    public String getHeader() {
        return header;
    }

    public String getHeaderCommonUrl() {
        return headerCommonUrl;
    }

    public int getHeaderId() {
        return headerId;
    }

    public String getHeaderPreviewUrl() {
        return headerPreviewUrl;
    }

    public String getHitArea() {
        return hitArea;
    }

    public int getHitAreaId() {
        return hitAreaId;
    }

    public String getHitAreaUrl() {
        return hitAreaUrl;
    }

    public String getPosture() {
        return posture;
    }

    /**
     * Uses the get prefix, while boolean getters in CourseActionBean such as isCurrent use is, so
     * callers must use this exact name.
     */
    public boolean getSwitchHeader() {
        return switchHeader;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderCommonUrl(String headerCommonUrl) {
        this.headerCommonUrl = headerCommonUrl;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setHeaderPreviewUrl(String headerPreviewUrl) {
        this.headerPreviewUrl = headerPreviewUrl;
    }

    public void setHitArea(String hitArea) {
        this.hitArea = hitArea;
    }

    public void setHitAreaId(int hitAreaId) {
        this.hitAreaId = hitAreaId;
    }

    public void setHitAreaUrl(String hitAreaUrl) {
        this.hitAreaUrl = hitAreaUrl;
    }

    public void setPosture(String posture) {
        this.posture = posture;
    }

    public void setSwitchHeader(boolean switchHeader) {
        this.switchHeader = switchHeader;
    }

    @Override
    public String toString() {
        return "CourseGardaNiaActionBean{" +
                "header='" + header + '\'' +
                ", headerCommonUrl='" + headerCommonUrl + '\'' +
                ", headerPreviewUrl='" + headerPreviewUrl + '\'' +
                ", hitArea='" + hitArea + '\'' +
                ", hitAreaUrl='" + hitAreaUrl + '\'' +
                ", posture='" + posture + '\'' +
                ", switchHeader=" + switchHeader +
                '}';
    }

}
