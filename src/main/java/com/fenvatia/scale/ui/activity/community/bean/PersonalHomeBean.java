/*
 * Carries the profile shown on a user's personal home page: identity, avatar and background,
 * counts of fans, follows, moments and likes, medals and membership. Every field is private and
 * reached only through a matching getter and setter; none of them derives or checks a value.
 * Numeric fields read 0 and object fields read null until set. The bean is Serializable so it can
 * be passed along whole.
 */
package com.fenvatia.scale.ui.activity.community.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHomeBean implements Serializable {

    private String avatarUrl;//头像
    private String background;//背景
    private int fansCount;
    /**
     * Any value other than 0 or 1 is stored unchanged, since the setter does no range check.
     */
    private int isFollow;//是否关注 0否 1是
    private int momentCount;//瞬间数量
    private int praiseCount;//获赞数量
    private int sex;
    private String slogan;
    private int followCount;
    private int userId;
    private String userName;
    private int dayNum;
    private ArrayList<String> wearMedalIcons;//正在佩戴的勋章
    /**
     * Set independently of wearMedalIcons, so it need not equal that list's size.
     */
    private int totalMedals;//勋章总数量
    private MedalBean wearMedal;
    private String vipLogo;//头像下方的VIP头像 没有不显示
    /**
     * Stored as given; the three listed meanings are not enforced by the setter.
     */
    private int vipType;//会员类型 0非会员 1月或年会员 2终身会员

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackground() {
        return background;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getSex() {
        return sex;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getTotalMedals() {
        return totalMedals;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVipLogo() {
        return vipLogo;
    }

    public int getVipType() {
        return vipType;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setMomentCount(int momentCount) {
        this.momentCount = momentCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTotalMedals(int totalMedals) {
        this.totalMedals = totalMedals;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipLogo(String vipLogo) {
        this.vipLogo = vipLogo;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    /**
     * Lists all seventeen fields; nulls print as the text null and the medal list prints through
     * its own toString.
     */
    @Override
    public String toString() {
        return "PersonalHomeBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", background='" + background + '\'' +
                ", fansCount=" + fansCount +
                ", isFollow=" + isFollow +
                ", momentCount=" + momentCount +
                ", praiseCount=" + praiseCount +
                ", sex=" + sex +
                ", slogan='" + slogan + '\'' +
                ", followCount=" + followCount +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", dayNum=" + dayNum +
                ", wearMedalIcons=" + wearMedalIcons +
                ", totalMedals=" + totalMedals +
                ", wearMedal=" + wearMedal +
                ", vipLogo='" + vipLogo + '\'' +
                ", vipType=" + vipType +
                '}';
    }
}
