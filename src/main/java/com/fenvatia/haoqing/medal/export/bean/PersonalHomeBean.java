/*
 * Holds the data for one user's personal home page: profile text and images, social counts, a day
 * count, VIP fields and the worn medal, kept both as a full MedalBean and as a list of icon
 * strings. Each field has a plain getter and setter, and the no-argument constructor leaves ints
 * at 0 and references at null. Nothing is computed or checked between fields. totalMedals and
 * wearMedalIcons are stored independently of wearMedal, so the code that fills the bean must keep
 * them in agreement. toString prints every field and nests the MedalBean's own toString.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHomeBean implements Serializable {

    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 个人中心背景图
     */
    private String background;
    /**
     * 粉丝数
     */
    private int fansCount;
    /**
     * 是否关注
     */
    private int isFollow;
    /**
     * 发布动态数量
     */
    private int momentCount;
    /**
     * 获赞数
     */
    private int praiseCount;
    /**
     * 性别
     */
    private int sex;
    /**
     * 个人签名
     */
    private String slogan;
    /**
     * 关注数
     */
    private int followCount;
    /**
     * This field has no description here; it is an int, so an unset bean reports user 0.
     */
    private int userId;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 坚持天数
     */
    private int dayNum;
    /**
     * 佩戴勋章的icon
     */
    private ArrayList<String> wearMedalIcons;
    /**
     * 获得勋章总数
     */
    private int totalMedals;
    /**
     * 佩戴勋章
     */
    private MedalBean wearMedal;
    /**
     * VIP标识
     */
    private String vipLogo;
    /**
     * VIP等级
     */
    private int vipType;

    public PersonalHomeBean() {
    }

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
     * Returns the stored ArrayList itself, so changes a caller makes to it alter this bean's
     * state.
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

    /**
     * Stores a reference to the given MedalBean, so if the same object is also held elsewhere,
     * edits made there are seen here.
     */
    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    /**
     * The parameter type is ArrayList rather than List, so a caller holding another List type must
     * copy it into an ArrayList first.
     */
    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    /**
     * Prints all 17 fields in declaration order; wearMedalIcons appears in the list's bracketed
     * form such as [a, b], and wearMedal expands to a full MedalBean{...} block or null.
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
