/*
 * Holds the full detail of one course as mutable, Serializable properties: the summary numbers and
 * text, the coach fields, a downloadable resource package, the ordered action lists, music, the
 * smart-hardware and terminal-resource beans, and the training-plan state. The int constants name
 * the values the type field is compared with, though nothing here checks type against them. Every
 * method is a direct getter or setter that stores or returns the field itself, with no copying,
 * defaults or validation. Nested beans and lists are therefore shared with callers. Unset fields
 * keep null, 0 or false, and toString gives a readable dump of most fields.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean implements Serializable {
    /**
     * Values for the type field, numbered 1 to 6. Type is stored as a plain int, so values outside
     * this set are kept as given and have to be handled by the code that compares them.
     */
    public static final int TYPE_COURSE_COMMON = 1;//常规课程
    public static final int TYPE_COURSE_LONG = 2;//长课课程
    public static final int TYPE_COURSE_FASCIA = 3;//筋膜枪课程
    public static final int TYPE_COURSE_ROPE = 4;//跳绳课程
    public static final int TYPE_COURSE_EXCLUSIVE_LES_MILLS = 5;//独家 les mills 课程
    public static final int TYPE_COURSE_MEMBER_LES_MILLS = 6;//会员专享 les mills 课程

    private int actionSize; //动作数量
    private int burn; //热量
    private String courseNo; //课程编号
    private int duration; //课程时长
    private int completeCount; //完成次数
    private String fitPerson; //适合人群描述
    private String imgUrl; //图片地址
    private int isFavorite; //是否添加到我的收藏
    private String level; //层级
    private String memo; //说明
    private String name; //课程名称
    private String ownerAvatarUrl; //教练头像
    private String ownerName; //教练姓名
    private String ownerMarker; //教练认证
    /**
     * resourceMd5, resourceSize and resourceUrl describe one resource package together. This class
     * only stores them and does no download, size check or hash check itself.
     */
    private String resourceMd5; //资源包校验
    /**
     * A long, unlike the other numeric fields, so sizes beyond the int range of about 2.1 billion
     * fit without overflow.
     */
    private long resourceSize; //资源包大小
    private String resourceUrl; //资源包地址
    private String trainMemo; //训练计划说明
    private List<String> equipmentList; //器械列表
    private List<String> goodsEquipts; // 需要购买的器械
    /**
     * Ordered list of the course's actions, each a CourseActionBean. It can be null until set, so
     * code reading it has to check for null before it iterates.
     */
    private List<CourseActionBean> sectionList; //动作列表
    private CourseBgmMusic music; //bgm音乐
    private int type; //课程类型（1:常规课程,2:长课课程 3:筋膜枪课程 4:智能跳绳课程）
    /**
     * Separate list for long-course data, held apart from sectionList; either list may be set
     * without the other, and each is stored as given.
     */
    private List<CourseLongActionBean> longSectionList; //长课属性
    private int trainsUserCount; //训练计划-计划总人数
    private int isHot;  //是否热门
    private int isNew;  //是否新课程
    private String backgroundUrl; // 背景图片地址
    private String backgroundVideo; // 背景视频地址
    /**
     * Kept as a String rather than an int or boolean, so readers have to compare its text; the
     * details themselves sit in smartHardware.
     */
    private String isSmartHardware;  //是否是智能硬件课程
    private CourseSmartHardwareBean smartHardware;    //智能硬件课程的相关字段
    private CourseTerminalResourceBean terminalResource; // 终端资源包
    /**
     * trainStatus, trainStartDate, trainCourseId and trainUserId are plain ints that default to 0
     * when unset, so 0 cannot be told apart from a real value.
     */
    private int trainStatus; //训练计划状态
    private int trainStartDate; //训练计划开始时间
    private int trainCourseId; //训练计划系列获取id
    private int trainUserId; //训练计划子课程状态获取id
    private boolean advanceSport; //是否高级运动课程
    private int deviceType;     //课程设备类型
    private int linkageType;     //课程设备联动类型
    private String attention; //课程须知
    private int showCourseStep;    //课程列表界面是否展示课程步骤
    private int skipJump; //是否跳过跟练距离检测

    public int getActionSize() {
        return actionSize;
    }

    public String getAttention() {
        return attention;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getBackgroundVideo() {
        return backgroundVideo;
    }

    public int getBurn() {
        return burn;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by a caller change this bean too,
     * and the result may be null.
     */
    public List<String> getEquipmentList() {
        return equipmentList;
    }

    public String getFitPerson() {
        return fitPerson;
    }

    public List<String> getGoodsEquipts() {
        return goodsEquipts;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getIsSmartHardware() {
        return isSmartHardware;
    }

    public String getLevel() {
        return level;
    }

    public int getLinkageType() {
        return linkageType;
    }

    public List<CourseLongActionBean> getLongSectionList() {
        return longSectionList;
    }

    public String getMemo() {
        return memo;
    }

    public CourseBgmMusic getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public String getOwnerMarker() {
        return ownerMarker;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getResourceMd5() {
        return resourceMd5;
    }

    public long getResourceSize() {
        return resourceSize;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    /**
     * Hands out the same list object that setSectionList stored, so changes to the list or its
     * actions are shared with every holder.
     */
    public List<CourseActionBean> getSectionList() {
        return sectionList;
    }

    public int getShowCourseStep() {
        return showCourseStep;
    }

    public int getSkipJump() {
        return skipJump;
    }

    public CourseSmartHardwareBean getSmartHardware() {
        return smartHardware;
    }

    public CourseTerminalResourceBean getTerminalResource() {
        return terminalResource;
    }

    public int getTrainCourseId() {
        return trainCourseId;
    }

    public String getTrainMemo() {
        return trainMemo;
    }

    public int getTrainStartDate() {
        return trainStartDate;
    }

    public int getTrainStatus() {
        return trainStatus;
    }

    public int getTrainUserId() {
        return trainUserId;
    }

    public int getTrainsUserCount() {
        return trainsUserCount;
    }

    /**
     * Returns whatever int was stored, which may be outside the TYPE_COURSE constants; code that
     * branches on it should handle unknown values.
     */
    public int getType() {
        return type;
    }

    public boolean isAdvanceSport() {
        return advanceSport;
    }

    public void setActionSize(int actionSize) {
        this.actionSize = actionSize;
    }

    public void setAdvanceSport(boolean advanceSport) {
        this.advanceSport = advanceSport;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setBackgroundVideo(String backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquipmentList(List<String> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setFitPerson(String fitPerson) {
        this.fitPerson = fitPerson;
    }

    public void setGoodsEquipts(List<String> goodsEquipts) {
        this.goodsEquipts = goodsEquipts;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsSmartHardware(String isSmartHardware) {
        this.isSmartHardware = isSmartHardware;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLinkageType(int linkageType) {
        this.linkageType = linkageType;
    }

    public void setLongSectionList(List<CourseLongActionBean> longSectionList) {
        this.longSectionList = longSectionList;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMusic(CourseBgmMusic music) {
        this.music = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public void setOwnerMarker(String ownerMarker) {
        this.ownerMarker = ownerMarker;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setResourceMd5(String resourceMd5) {
        this.resourceMd5 = resourceMd5;
    }

    public void setResourceSize(long resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSectionList(List<CourseActionBean> sectionList) {
        this.sectionList = sectionList;
    }

    public void setShowCourseStep(int showCourseStep) {
        this.showCourseStep = showCourseStep;
    }

    public void setSkipJump(int skipJump) {
        this.skipJump = skipJump;
    }

    public void setSmartHardware(CourseSmartHardwareBean smartHardware) {
        this.smartHardware = smartHardware;
    }

    public void setTerminalResource(CourseTerminalResourceBean terminalResource) {
        this.terminalResource = terminalResource;
    }

    public void setTrainCourseId(int trainCourseId) {
        this.trainCourseId = trainCourseId;
    }

    public void setTrainMemo(String trainMemo) {
        this.trainMemo = trainMemo;
    }

    public void setTrainStartDate(int trainStartDate) {
        this.trainStartDate = trainStartDate;
    }

    public void setTrainStatus(int trainStatus) {
        this.trainStatus = trainStatus;
    }

    public void setTrainUserId(int trainUserId) {
        this.trainUserId = trainUserId;
    }

    public void setTrainsUserCount(int trainsUserCount) {
        this.trainsUserCount = trainsUserCount;
    }

    /**
     * Takes any int without checking it against the TYPE_COURSE constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints nested beans and lists through their own toString, so list contents and their nesting
     * appear in full. attention and skipJump are not printed.
     */
    @Override
    public String toString() {
        return "CourseInfoBean{" +
                "actionSize=" + actionSize +
                ", burn=" + burn +
                ", courseNo='" + courseNo + '\'' +
                ", duration=" + duration +
                ", completeCount=" + completeCount +
                ", fitPerson='" + fitPerson + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isFavorite=" + isFavorite +
                ", level='" + level + '\'' +
                ", memo='" + memo + '\'' +
                ", name='" + name + '\'' +
                ", ownerAvatarUrl='" + ownerAvatarUrl + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerMarker='" + ownerMarker + '\'' +
                ", resourceMd5='" + resourceMd5 + '\'' +
                ", resourceSize=" + resourceSize +
                ", resourceUrl='" + resourceUrl + '\'' +
                ", trainMemo='" + trainMemo + '\'' +
                ", equipmentList=" + equipmentList +
                ", goodsEquipts=" + goodsEquipts +
                ", sectionList=" + sectionList +
                ", music=" + music +
                ", type=" + type +
                ", longSectionList=" + longSectionList +
                ", trainsUserCount=" + trainsUserCount +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", backgroundVideo='" + backgroundVideo + '\'' +
                ", isSmartHardware='" + isSmartHardware + '\'' +
                ", smartHardware=" + smartHardware +
                ", terminalResource=" + terminalResource +
                ", trainStatus=" + trainStatus +
                ", trainStartDate=" + trainStartDate +
                ", trainCourseId=" + trainCourseId +
                ", trainUserId=" + trainUserId +
                ", advanceSport=" + advanceSport +
                ", deviceType=" + deviceType +
                ", linkageType=" + linkageType +
                ", showCourseStep=" + showCourseStep +
                '}';
    }
}
