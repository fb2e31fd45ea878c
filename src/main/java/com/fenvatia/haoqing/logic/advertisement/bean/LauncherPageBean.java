/*
 * Holds one launcher-page ad and works out the local file path its media is cached under. Only
 * resUrl_1080_1920 feeds that path. getMd5 takes the file name before its first dot, getSuffix
 * takes the URL from its last dot, and getPath joins a parent folder with both. getPath returns
 * null when any piece is null or empty. compareTo orders beans by sortDesc, highest first.
 */
package com.fenvatia.haoqing.logic.advertisement.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import app.date.StringUtil;

/**
 * equals is not overridden, so two beans with the same sortDesc compare as 0 yet stay unequal.
 */
public class LauncherPageBean implements Serializable, Comparable<LauncherPageBean> {

    private int id;
    /**
     * 描述
     */
    private String description;
    /**
     * 开始时间
     */
    private int startTime;
    /**
     * 结束时间
     */
    private int endTime;
    /**
     * 排序，数字越大越靠前
     */
    private int sortDesc;
    /**
     * 展示间隔时间
     */
    private int showIntervalTime;
    /**
     * 是否展示跳过按钮
     */
    private int showSkip;
    /**
     * 跳转链接
     */
    private String redirectUrl;
    /**
     * 是否需要上报
     */
    private int needReportStat;
    /**
     * 按钮类型
     */
    private int btnType;
    /**
     * 按钮文字
     */
    private String btnText;
    /**
     * 1080x1920 资源地址
     */
    private String resUrl_1080_1920;

    /**
     * 媒体类型
     */
    private int mediaType;

    /**
     * 1242x2208 资源地址
     */
    private String resUrl_1242_2208;
    /**
     * 1242x2688 资源地址
     */
    private String resUrl_1242_2688;
    /**
     * 展示时长
     */
    private int showDuration;

    public String getBtnText() {
        return btnText;
    }

    public int getBtnType() {
        return btnType;
    }

    public String getDescription() {
        return description;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getNeedReportStat() {
        return needReportStat;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Only this resolution is read by getSuffix, getMd5 and getPath. The two 1242-wide URLs are
     * stored but not read anywhere else in this class.
     */
    public String getResUrl_1080_1920() {
        return resUrl_1080_1920;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public int getShowIntervalTime() {
        return showIntervalTime;
    }

    public int getShowSkip() {
        return showSkip;
    }

    public int getSortDesc() {
        return sortDesc;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedReportStat(int needReportStat) {
        this.needReportStat = needReportStat;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResUrl_1080_1920(String resUrl_1080_1920) {
        this.resUrl_1080_1920 = resUrl_1080_1920;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public void setShowIntervalTime(int showIntervalTime) {
        this.showIntervalTime = showIntervalTime;
    }

    public void setShowSkip(int showSkip) {
        this.showSkip = showSkip;
    }

    public void setSortDesc(int sortDesc) {
        this.sortDesc = sortDesc;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getResUrl_1242_2208() {
        return resUrl_1242_2208;
    }

    public void setResUrl_1242_2208(String resUrl_1242_2208) {
        this.resUrl_1242_2208 = resUrl_1242_2208;
    }

    public String getResUrl_1242_2688() {
        return resUrl_1242_2688;
    }

    public void setResUrl_1242_2688(String resUrl_1242_2688) {
        this.resUrl_1242_2688 = resUrl_1242_2688;
    }

    @Nullable
    public String getSuffix() {
        if (!StringUtil.isNullOrEmpty(getResUrl_1080_1920())) {
            // Takes the tail from the last dot in the whole URL, keeping the dot, so
            // ".../ab12.mp4" gives ".mp4", ready to append to a name.
            return getResUrl_1080_1920().substring(getResUrl_1080_1920().lastIndexOf("."));
        }
        return null;
    }

    /**
     * 资源文件名（不含后缀）
     */
    @Nullable
    public String getMd5() {
        if (!StringUtil.isNullOrEmpty(getResUrl_1080_1920())) {
            // ".../ab12.mp4" gives name "ab12.mp4" and returns "ab12". The name is cut at its
            // first dot, so "ab.12.mp4" gives "ab". A name with no dot gives null.
            String name = getResUrl_1080_1920().substring(getResUrl_1080_1920().lastIndexOf("/") + 1);
            int dot = name.indexOf(".");
            return dot < 0 ? null : name.substring(0, dot);
        }
        return null;
    }

    /**
     * Returns null when parent is null or empty, or when the URL yields no name or no suffix.
     * Otherwise parent "/cache" with ".../ab12.mp4" gives "/cache/ab12.mp4".
     */
    public String getPath(String parent) {
        if (StringUtil.isNullOrEmpty(parent)) {
            return null;
        }
        String dir = parent;
        String md5 = getMd5();
        if (StringUtil.isNullOrEmpty(md5)) {
            return null;
        }
        String suffix = getSuffix();
        if (StringUtil.isNullOrEmpty(suffix)) {
            return null;
        }
        // The name stops at its first dot and the suffix starts at its last, so ".../ab.12.mp4"
        // becomes "ab.mp4" under parent. Two URLs that share the part before the first dot and the
        // extension map to the same file.
        return dir + "/" + md5 + suffix;
    }

    @Override
    public int compareTo(@NonNull LauncherPageBean launcherPageBean) {
        // Subtracting this from the other sorts highest first: for beans with sortDesc 5 and 2,
        // the 5 bean's compareTo gives 2 - 5 = -3, so it sorts ahead.
        return launcherPageBean.sortDesc - this.sortDesc;
    }
}
