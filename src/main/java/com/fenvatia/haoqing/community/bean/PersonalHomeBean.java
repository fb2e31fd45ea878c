/*
 * Holds profile data for one user: identity, appearance strings, follow and VIP values, counters
 * and the worn medal. Each of its seventeen private fields is reached only through a plain getter
 * and setter pair that stores the value as given, with no null or range check. toString prints all
 * seventeen.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.medal.export.bean.MedalBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHomeBean implements Serializable {

        /**
         * Held as an int rather than a boolean; nothing here maps it to true or false, so callers
         * compare the raw value.
         */
        private int isFollow;
        private int momentCount;//动态数量
        private int praiseCount;//获赞量
        private int sex;
        /**
         * Typed int, while FansBean keeps its userId as a String, so moving an id between the two
         * beans needs a conversion.
         */
        private int userId;
        /**
         * vipLogo and vipType are set independently; nothing here keeps them consistent with each
         * other.
         */
        private String vipLogo;
        private int vipType;
        private String background;
        private String userName;
        private String avatarUrl;
        private String slogan;
        /**
         * fansCount, followCount, dayNum and totalMedals default to 0 when never set, so a zero
         * cannot tell an unset count from a real one.
         */
        private int fansCount;
        private int followCount;
        private int dayNum;
        private int totalMedals;
        private MedalBean wearMedal;
        /**
         * Getter and setter share this exact list reference, so edits made through either side
         * show up in the bean.
         */
        private ArrayList<String> wearMedalIcons;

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

    public int getUserId() {
        return userId;
    }

    public String getBackground() {
        return background;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getTotalMedals() {
        return totalMedals;
    }

    public MedalBean getWearMedal() {
        return wearMedal;
    }

    public ArrayList<String> getWearMedalIcons() {
        return wearMedalIcons;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setTotalMedals(int totalMedals) {
        this.totalMedals = totalMedals;
    }

    public void setWearMedal(MedalBean wearMedal) {
        this.wearMedal = wearMedal;
    }

    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    public String getVipLogo() {
        return vipLogo;
    }

    public void setVipLogo(String vipLogo) {
        this.vipLogo = vipLogo;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Output order differs from declaration order; vipLogo and vipType come last.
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
