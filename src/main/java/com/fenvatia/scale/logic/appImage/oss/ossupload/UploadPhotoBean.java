/*
 * Holds one photo's local path, the address returned after upload, a thumbnail URL, its pixel size
 * and an index, and builds a dated object name from them. getFullName reads index, width and
 * height, so set those before calling it. The other fields are plain storage.
 */
package com.fenvatia.scale.logic.appImage.oss.ossupload;

import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * 图片bean
 */
public class UploadPhotoBean implements Serializable {

    public String getFullName() {
        // Joins year, month and day folders from DateUtils2 with the current epoch milliseconds,
        // index, width and height. For index 2 at 800 by 600 the name ends in
        // /v1-<millis>-2-800-600.
        String filename = DateUtils2.formatDate(new Date(), EnumDateFormatter.DATE_YEAR_NUM) + "/" + DateUtils2.formatDate(new Date(), EnumDateFormatter.DATE_MOTH_NUM) + "/" + DateUtils2.formatDate(new Date(), EnumDateFormatter.DATE_DAY_NUM) + "/v1-" + System.currentTimeMillis() + "-" + index + "-" + width + "-" + height;
        return filename;
    }

    private String localpath;// 本地位置
    private String imageNetpath;// oss返回的地址

    private String thumbnailUrl; // 缩略图URL

    private int width;
    private int height;

    private int index;

    public int getHeight() {
        return height;
    }

    public String getImageNetpath() {
        return imageNetpath;
    }

    public int getIndex() {
        return index;
    }

    public String getLocalpath() {
        return localpath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageNetpath(String imageNetpath) {
        this.imageNetpath = imageNetpath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Only thumbnailUrl is printed; the paths and sizes are left out.
        return "UploadPhotoBean{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                '}';
    }
}
