/*
 * Holds one recommended user for the feed: name and avatar, an image field, follow and banner
 * flags, and medal details. All members are plain accessors except getImgUrlList, which parses
 * imgUrl as a JSON array of strings into a new list on each call.
 */
package com.fenvatia.haoqing.community.export.bean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

public class RecommendUserBean implements Serializable {
    private String avatarUrl;
    private String imgUrl;
    private int isFollow;
    private boolean showBanner;// 是否显示banner，true-显示
    private String userId;
    private String userName;
    private MedalBean wearMedal;
    private ArrayList<String> wearMedalIcons;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * A null or empty imgUrl gives an empty list; otherwise no try block surrounds the parse, so
     * any exception fastjson raises on a malformed string passes to the caller unchanged.
     */
    public List<String> getImgUrlList() {
        // 不是图片列表
        if (StringUtil.isNullOrEmpty(imgUrl)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(imgUrl, String.class);
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through it alter this bean.
     */
    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }
}
