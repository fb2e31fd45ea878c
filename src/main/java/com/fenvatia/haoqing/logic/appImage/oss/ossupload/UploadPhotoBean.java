package com.fenvatia.haoqing.logic.appImage.oss.ossupload;

import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;
import java.util.Date;

import app.date.DateUtils2;

public class UploadPhotoBean implements Serializable {
    private int height;
    private String imageNetpath;
    private int index;
    private String localpath;
    private String thumbnailUrl;
    private int width;

    /**
     * Builds "<year>/<month>/<day>/v1-<millis>-<index>-<width>-<height>" from the current clock.
     * For example, index 2, width 1080, height 1920 and millis 123456 end in
     * "v1-123456-2-1080-1920". Each call reads the time again, so call once and keep the result.
     * Two calls in the same millisecond give the same name unless index, width or height differ.
     */
    public String getFullName() {
        return DateUtils2.parseDateByFormatter(new Date(), EnumDateFormatter.DATE_YEAR_NUM) + "/" + DateUtils2.parseDateByFormatter(new Date(), EnumDateFormatter.DATE_MOTH_NUM) + "/" + DateUtils2.parseDateByFormatter(new Date(), EnumDateFormatter.DATE_DAY_NUM) + "/" + "v1-" + System.currentTimeMillis() + "-" + this.index + "-" + this.width + "-" + this.height;
    }

    public int getHeight() {
        return this.height;
    }

    public String getImageNetpath() {
        return this.imageNetpath;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLocalpath() {
        return this.localpath;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public int getWidth() {
        return this.width;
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

    /**
     * Only thumbnailUrl is printed.
     */
    @Override
    public String toString() {
        return "UploadPhotoBean{thumbnailUrl='" + this.thumbnailUrl + '\'' + '}';
    }
}
