/*
 * Groups the nested action detail kept in CourseActionBean.gardania: a header and a hit area, each
 * with a name, an id and one or more URLs, plus a posture string and a switchHeader flag. Every
 * field has a plain getter and setter, and the object is serialized along with its parent action.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;

/**
 * Massage-gun details for a course action, held in CourseActionBean.gardania. Each name field
 * sits next to its matching id or URL field.
 */
public class CourseGardaNiaActionBean implements Serializable {

    private String header;
    private String headerCommonUrl;
    private String headerPreviewUrl;
    private String hitArea;
    private String hitAreaUrl;
    private String posture;
    /**
     * A primitive boolean, so it is false until set; its getter uses the get prefix, not is.
     */
    private boolean switchHeader;
    /**
     * Both ids are primitives and read 0 when unset.
     */
    private int hitAreaId;
    private int headerId;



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


    /**
     * Lists the seven string and boolean fields; hitAreaId and headerId are not included, so they
     * do not appear when this object or its parent CourseActionBean is logged.
     */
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
