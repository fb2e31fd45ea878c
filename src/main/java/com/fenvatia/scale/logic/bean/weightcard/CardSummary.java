package com.fenvatia.scale.logic.bean.weightcard;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.UserTags;

import java.io.Serializable;
import java.util.List;

/**
 * A page of one user's weight cards with that user's profile (older-version bean, written from its readers: the card
 * lists MyCardFragment and HotgroupSelfClockFragment, which ask for it by request 509, and OtherInfoActivity): the
 * cards, the user's nickname, brief, avatar, likes, follows and fans counts, how the signed-in user follows them
 * (followType, as the follow button takes it) and the user's tags.
 */
public class CardSummary implements Serializable {

    private List<CardsDetailBean> cards;
    private String nickname;
    private String brief;
    private String avatarUrl;
    private int zanCount;
    private int followCount;
    private int fansCount;
    private int followType;
    private List<UserTags> userTags;

    public List<CardsDetailBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsDetailBean> cards) {
        this.cards = cards;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public List<UserTags> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<UserTags> userTags) {
        this.userTags = userTags;
    }
}
