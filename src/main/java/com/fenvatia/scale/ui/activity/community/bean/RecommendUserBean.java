/*
 * Describes one recommended user for the community feed: avatar, follow state, banner flag, worn
 * medals and the latest moment's images. The images arrive as JSON text in imgUrl, and
 * getImgUrlList turns them into a list on demand; everything else is a plain getter and setter
 * pair.
 */
package com.fenvatia.scale.ui.activity.community.bean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendUserBean implements Serializable {
    private String avatarUrl;//头像
    private String imgUrl;//最新瞬间图片Url，json字符串，需要转换为集合解析
    private int isFollow;//是否已关注,1:是,0:否
    /**
     * Typed as String here, unlike the int userId in MomentBean and PersonalHomeBean.
     */
    private String userId;
    private String userName;
    private boolean showBanner;
    private ArrayList<String> wearMedalIcons;//正在佩戴的勋章
    private MedalBean wearMedal;//正在佩戴的勋章

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns a new empty list when StringUtils.isEmpty reports no text; otherwise it parses with
     * fastjson. With no try/catch here, a parse error reaches the caller as an exception instead
     * of an empty list.
     */
    public List<String> getImgUrlList() {
        if (StringUtils.isEmpty(imgUrl)) {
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
     * Returns the stored list itself, not a copy.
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
