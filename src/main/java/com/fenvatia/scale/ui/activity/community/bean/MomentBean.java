/*
 * Holds one community moment as a serializable data bean: post text, image and video links, author
 * profile, like and comment counts, topics, medals and recommendation lists. Nearly all state sits
 * in plain fields reached through paired getters and setters, and each field keeps its Java
 * default (0 or null) until something sets it. Only two methods derive a value. checkIsDeviceTag
 * reduces deviceTagType to a yes/no. getImgUrlList parses the imgUrl text as a JSON array on every
 * call. Nothing here depends on the order in which setters are called.
 */
package com.fenvatia.scale.ui.activity.community.bean;
import com.fenvatia.haoqing.community.export.bean.OutcomesBean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean;
import com.fenvatia.scale.ui.activity.course.bean.SensorAttrBean;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MomentBean implements Serializable {
    private String avatarUrl;//头像路径
    private int commentCount;//评论个数
    private String content;//内容，文本内容
    private int contentExtStatus;//文本是判断是否需要展开的状态
    /**
     * Being an int, this cannot hold values above 2147483647, so a millisecond epoch count would
     * overflow it; it is stored and printed as-is.
     */
    private int createTimeStamp;//创建时间
    /**
     * getImgUrlList reads this as JSON array text; a plain single URL here would fail that parse
     * and yield an empty list.
     */
    private String imgUrl;//图片路径
    private String videoImgUrl;//视频封面
    private int isPrivate;//是否私密圈子 1表示是，0表示否，也就是公开圈子
    private int isFollowUser;//与发布人的关注关系状态 1为已关注 0为否
    private String momentCode;//圈子标识
    private String topic;//话题名称，不带#
    private int praiseCount;//点赞个数
    private int isPraise;//是否点赞 1为是 0为否
    private int type;//圈子的类型 , 1为公开 ，2为私密 ，3为官方
    private int userId;
    private String userName;
    private String videoDvUrl;//视频地址路径 低清
    private String videoHdUrl;//视频地址路径 高清
    private int videoLength;//视频时长
    private String videoSdUrl;//视频地址路径 标清
    private String extShareContent;
    private int category; //分享类型, 0 分享到站内圈子; 1分享到站外，跳转到链接地址；2为跳转到app指定页面
    private String tag;
    private String appLink;
    private int sex;
    private String vipLogo;
    private int vipType;
    private SensorAttrBean shenceAttr;//神策点位需要的参数
    /**
     * Setter takes an ArrayList while the getter hands it out typed as List; both refer to the
     * same object.
     */
    private ArrayList<String> wearMedalIcons;//正在佩戴的勋章列表
    private ArrayList<TopicBean> topicList;//话题列表
    private OutcomesBean outcomesBean; //品类成果
    private MedalBean wearMedal;//正在佩戴的勋章
    /**
     * Only 1, 2 and 3 make checkIsDeviceTag true; 0 or any other value counts as no tag.
     */
    private int deviceTagType;//设备标识类型 0-不显示，1-设备，2-品牌，3-模式
    /**
     * The four public fields from here on can be read or written directly as well as through their
     * accessors; both paths reach the same field.
     */
    public int dailyFirstPublish;//是否领取克币 0否，大于0发布瘦身视频第一天的天数
    public List<RecommendFollowUserBean> recommendUserList;//推荐关注
    public List<TopicBean> followTopicList;//热门话题
    public RecommendUserBean recommendUserBean;//新用户推荐

    /**
     * These three values are the only ones checkIsDeviceTag accepts.
     */
    private static final int DEVICE_TAG_TYPE_ONE = 1;
    private static final int DEVICE_TAG_TYPE_TWO = 2;
    private static final int DEVICE_TAG_TYPE_THREE = 3;


    /**
     * Compares against each constant in turn, e.g. deviceTagType 2 matches the second test and
     * gives true, while 0 or 4 matches none and gives false.
     */
    public boolean checkIsDeviceTag() {
        return deviceTagType == DEVICE_TAG_TYPE_ONE ||
                deviceTagType == DEVICE_TAG_TYPE_TWO ||
                deviceTagType == DEVICE_TAG_TYPE_THREE;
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
     * Builds a list on each call rather than caching it, so changes to the returned list never
     * reach imgUrl.
     */
    public List<String> getImgUrlList() {
        // Skips parsing when StringUtils.isEmpty reports no text, returning an empty list instead.
        if (StringUtils.isEmpty(imgUrl)) {
            return new ArrayList<>();
        }
        // For imgUrl ["a.jpg","b.jpg"] fastjson returns a two-element list in that order.
        try {
            return JSON.parseArray(imgUrl, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception.
        return new ArrayList<>();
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
     * Returns the stored ArrayList itself, so edits by the caller change this bean's topics.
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
     * Exposes the stored ArrayList through the wider List type without copying it.
     */
    public List<String> getWearMedalIcons() {
        return wearMedalIcons;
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

    /**
     * Keeps the caller's list by reference; later changes to that list show up here.
     */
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
     * Requires an ArrayList, even though getWearMedalIcons returns List, so a List from that
     * getter must be cast or wrapped before being passed back.
     */
    public void setWearMedalIcons(ArrayList<String> wearMedalIcons) {
        this.wearMedalIcons = wearMedalIcons;
    }

    /**
     * Prints every field, including the nested beans and lists through their own toString; null
     * fields print as the text null.
     */
    @Override
    public String toString() {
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
