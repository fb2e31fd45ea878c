/*
 * Holds what the download endpoints return for one skin: an address, a size, an md5 text, the skin
 * id, a skin JSON string and a validity window, each behind a plain getter and setter.
 * SkinHttpService.getThemeDownloadInfo and ThemeSkinCenterHttpService.skinCenterUse both deliver
 * it inside an HttpResponse.
 */
package com.fenvatia.haoqing.skin.export.bean;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    private String downloadUrl;
    /**
     * A long, unlike the int fields, so values above Integer.MAX_VALUE fit.
     */
    private long   fileSize;
    private String md5;
    private int    skinId;
    private String skinJson;
    /**
     * Stored as given; nothing here checks that start precedes end.
     */
    private int    validEndTime;
    private int    validStartTime;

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

    public String getSkinJson() {
        return skinJson;
    }

    public int getValidEndTime() {
        return validEndTime;
    }

    public int getValidStartTime() {
        return validStartTime;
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

    public void setSkinJson(String skinJson) {
        this.skinJson = skinJson;
    }

    public void setValidEndTime(int validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(int validStartTime) {
        this.validStartTime = validStartTime;
    }
}
