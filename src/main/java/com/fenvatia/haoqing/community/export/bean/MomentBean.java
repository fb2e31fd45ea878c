/*
 * Carries one feed moment for display and serialization: author details, text, image and video
 * links, counts, per-user flags, topics, medals, and optional extras such as a native ad,
 * recommended users and followed topics. Most members are plain accessors over fields.
 * checkIsDeviceTag tests deviceTagType against the three DEVICE_TAG_TYPE constants. getImgUrlList
 * parses imgUrl as a JSON array of strings into a new list on every call. toString prints most
 * fields for logging.
 */
package com.fenvatia.haoqing.community.export.bean;

import com.alibaba.fastjson.JSON;
import com.anythink.nativead.api.NativeAd;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.course.bean.SensorAttrBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

/**
 * Java serialization of a moment succeeds only if every non-null object field, including nativeAd,
 * the nested beans and the lists, is itself serializable, since no field is transient.
 */
public class MomentBean implements Serializable {
    /**
     * These three are the only deviceTagType values for which checkIsDeviceTag returns true, so a
     * new tag type must also be added to that check.
     */
    public static final int DEVICE_TAG_TYPE_1 = 1;
    public static final int DEVICE_TAG_TYPE_2 = 2;
    public static final int DEVICE_TAG_TYPE_3 = 3;
    private String avatarUrl;
    private int commentCount;
    private String content;
    private int contentExtStatus;
    /**
     * Stored as an int, so it holds values up to 2147483647; nothing here applies a unit or
     * conversion to it.
     */
    private int createTimeStamp;
    private String imgUrl;
    private String videoImgUrl;
    private int isPrivate;
    private int isFollowUser;
    private String momentCode;
    private String topic;
    private int praiseCount;
    private int isPraise;
    private int type;
    private int userId;
    private String userName;
    private String videoDvUrl;
    private String videoHdUrl;
    private int videoLength;
    private String videoSdUrl;
    private String extShareContent;
    private boolean isReportShow; // 是否显示举报按钮
    private int category;// 目前所属的栏目
    private String tag;
    private String appLink;
    private int sex;
    private String vipLogo;// 皇冠
    private int vipType;// 用户类型

    private SensorAttrBean shenceAttr;// 神策相关
    private ArrayList<String> wearMedalIcons;
    private OutcomesBean outcomesBean;//成果分享信息
    private MedalBean wearMedal;//佩戴的勋章

    /**
     * The ad is held only as the reference passed to setNativeAd, and it is left out of the
     * toString output.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    private NativeAd nativeAd;//信息流广告

    private ArrayList<TopicBean> topicList;
    private int deviceTagType;
    /**
     * This field is public and is also reached through getDailyFirstPublish and
     * setDailyFirstPublish; both routes read and write the same field.
     */
    public int dailyFirstPublish; // 0=默认行为，1=每日第一次发布

    // 推荐关注用户列表
    public List<RecommendFollowUserBean> recommendUserList;
    // 关注话题列表
    public List<TopicBean> followTopicList;
    /**
     * Like dailyFirstPublish, this field, recommendUserList and followTopicList are public and
     * also have accessors, so a write through either route is seen through both.
     */
    public RecommendUserBean recommendUserBean;

    /**
     * Example: a deviceTagType of 2 returns true, while 0, the int default when nothing was set,
     * or 4 returns false.
     */
    public boolean checkIsDeviceTag() {
        return deviceTagType == DEVICE_TAG_TYPE_1 || deviceTagType == DEVICE_TAG_TYPE_2
                || deviceTagType == DEVICE_TAG_TYPE_3;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCategory() {
        return category;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getContentExtStatus() {
        return contentExtStatus;
    }

    public int getCreateTimeStamp() {
        return createTimeStamp;
    }

    public int getDailyFirstPublish() {
        return dailyFirstPublish;
    }

    public int getDeviceTagType() {
        return deviceTagType;
    }

    public String getExtShareContent() {
        return extShareContent;
    }

    public List<TopicBean> getFollowTopicList() {
        return followTopicList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * A new list is built on each call, so changes to the result never reach imgUrl.
     */
    public List<String> getImgUrlList() {
        // 不是图片列表
        if (StringUtil.isNullOrEmpty(imgUrl)) {
            // A null or empty imgUrl yields an empty list rather than null, so callers can iterate
            // without a null check.
            return new ArrayList<>();
        }
        try {
            // For example, an imgUrl of ["a.jpg","b.jpg"] gives a list of two strings in array
            // order.
            return JSON.parseArray(imgUrl, String.class);
        } catch (Exception e) {
            // Any exception from parsing is printed and turned into an empty list, so malformed
            // input shows as no images instead of failing the caller.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public int getIsFollowUser() {
        return isFollowUser;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getMomentCode() {
        return momentCode;
    }

    public OutcomesBean getOutcomesBean() {
        return outcomesBean;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public RecommendUserBean getRecommendUserBean() {
        return recommendUserBean;
    }

    public List<RecommendFollowUserBean> getRecommendUserList() {
        return recommendUserList;
    }

    public int getSex() {
        return sex;
    }

    public SensorAttrBean getShenceAttr() {
        return shenceAttr;
    }

    public String getTag() {
        return tag;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Returns the stored ArrayList itself, so edits through it change this bean; it is separate
     * from both the single topic string and followTopicList.
     */
    public ArrayList<TopicBean> getTopicList() {
        return topicList;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoDvUrl() {
        return videoDvUrl;
    }

    public String getVideoHdUrl() {
        return videoHdUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoSdUrl() {
        return videoSdUrl;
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
     * Returns the stored list itself, not a copy, so edits through it change this bean.
     */
    public List<String> getWearMedalIcons() {
        return wearMedalIcons;
    }

    public boolean isReportShow() {
        return isReportShow;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentExtStatus(int contentExtStatus) {
        this.contentExtStatus = contentExtStatus;
    }

    public void setCreateTimeStamp(int createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setDailyFirstPublish(int dailyFirstPublish) {
        this.dailyFirstPublish = dailyFirstPublish;
    }

    /**
     * Accepts any int; checkIsDeviceTag decides whether the value counts, so setDeviceTagType(3)
     * makes it return true.
     */
    public void setDeviceTagType(int deviceTagType) {
        this.deviceTagType = deviceTagType;
    }

    public void setExtShareContent(String extShareContent) {
        this.extShareContent = extShareContent;
    }

    public void setFollowTopicList(List<TopicBean> followTopicList) {
        this.followTopicList = followTopicList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFollowUser(int isFollowUser) {
        this.isFollowUser = isFollowUser;
    }

    /**
     * Sets only isPraise; praiseCount is a separate field and keeps its value until setPraiseCount
     * is called.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setMomentCode(String momentCode) {
        this.momentCode = momentCode;
    }

    public void setOutcomesBean(OutcomesBean outcomesBean) {
        this.outcomesBean = outcomesBean;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRecommendUserBean(RecommendUserBean recommendUserBean) {
        this.recommendUserBean = recommendUserBean;
    }

    public void setRecommendUserList(List<RecommendFollowUserBean> recommendUserList) {
        this.recommendUserList = recommendUserList;
    }

    public void setReportShow(boolean reportShow) {
        isReportShow = reportShow;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShenceAttr(SensorAttrBean shenceAttr) {
        this.shenceAttr = shenceAttr;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTopicList(ArrayList<TopicBean> topicList) {
        this.topicList = topicList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoDvUrl(String videoDvUrl) {
        this.videoDvUrl = videoDvUrl;
    }

    public void setVideoHdUrl(String videoHdUrl) {
        this.videoHdUrl = videoHdUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoSdUrl(String videoSdUrl) {
        this.videoSdUrl = videoSdUrl;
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
     * The setter takes an ArrayList while the getter hands the field back as a List, so a value
     * read through getWearMedalIcons needs a cast or a copy before it can be passed back here.
     */
    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    @Override
    public String toString() {
        // Covers every field except isReportShow and nativeAd; nested beans and lists print
        // through their own toString, and null fields print as null.
        return "MomentBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", commentCount=" + commentCount +
                ", content='" + content + '\'' +
                ", contentExtStatus=" + contentExtStatus +
                ", createTimeStamp=" + createTimeStamp +
                ", imgUrl='" + imgUrl + '\'' +
                ", videoImgUrl='" + videoImgUrl + '\'' +
                ", isPrivate=" + isPrivate +
                ", isFollowUser=" + isFollowUser +
                ", momentCode='" + momentCode + '\'' +
                ", topic='" + topic + '\'' +
                ", praiseCount=" + praiseCount +
                ", isPraise=" + isPraise +
                ", type=" + type +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", videoDvUrl='" + videoDvUrl + '\'' +
                ", videoHdUrl='" + videoHdUrl + '\'' +
                ", videoLength=" + videoLength +
                ", videoSdUrl='" + videoSdUrl + '\'' +
                ", extShareContent='" + extShareContent + '\'' +
                ", category=" + category +
                ", tag='" + tag + '\'' +
                ", appLink='" + appLink + '\'' +
                ", sex=" + sex +
                ", vipLogo='" + vipLogo + '\'' +
                ", vipType=" + vipType +
                ", shenceAttr=" + shenceAttr +
                ", wearMedalIcons=" + wearMedalIcons +
                ", topicList=" + topicList +
                ", outcomesBean=" + outcomesBean +
                ", wearMedal=" + wearMedal +
                ", deviceTagType=" + deviceTagType +
                ", dailyFirstPublish=" + dailyFirstPublish +
                ", recommendUserList=" + recommendUserList +
                ", followTopicList=" + followTopicList +
                ", recommendUserBean=" + recommendUserBean +
                '}';
    }
}
