/*
 * Serializable data holder for an ID, a URL, a checksum string and a byte-size-like long, each set
 * and read through plain accessors with no validation or derived values.
 */
package com.fenvatia.scale.ui.activity.skin.bean;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    private int skinId;
    private String downloadUrl;
    /**
     * Stored as given; nothing in this class compares it with any data.
     */
    private String md5;
    private long fileSize;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }
}
