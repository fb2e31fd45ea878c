package com.fenvatia.scale.logic.bean.circle;

/** A picture of a friend circle post (older version, written from its callers): its thumbnail and full picture. */
public class PicBean {
    private String thumbnail;
    private String url;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
