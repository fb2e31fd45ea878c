package com.fenvatia.haoqing.rope.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import annotations2.l_2;

@StabilityInferred(parameters = 0)
public final class RopeCourseBean implements Serializable {
    public static final int $stable = 8;

    @l_2
    private String albumListJson;
    private int apparatus;
    private int browseCount;
    private int calories;
    private int categoryId;
    private int commentsCount;
    private int cornerMark;
    private int id;
    private int isApply;
    private int level;
    private int playingTime;
    private int publisher;
    private int status;
    /**
     * An int holds values only up to 2147483647, so this field cannot carry an epoch time counted
     * in milliseconds.
     */
    private int timeStamp;
    private int type;
    private int zanCount;

    @l_2
    private Object avatarUrl;

    @l_2
    private Object categoryName;

    @l_2
    private Object createtimeStr;

    @l_2
    private String bigImgUrl;

    @l_2
    private String content;

    @l_2
    private String createTime;

    @l_2
    private String publisherName;

    @l_2
    private String smallImgUrl;

    @l_2
    private String sourceAuthor;

    @l_2
    private String tags;

    @l_2
    private String title;

    @l_2
    private String url240p;

    @l_2
    private String videoUrl;

    @l_2
    public final String getAlbumListJson() {
        return albumListJson;
    }

    public final int getApparatus() {
        return apparatus;
    }

    @l_2
    public final Object getAvatarUrl() {
        return avatarUrl;
    }

    @l_2
    public final String getBigImgUrl() {
        return bigImgUrl;
    }

    public final int getBrowseCount() {
        return browseCount;
    }

    public final int getCalories() {
        return calories;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    @l_2
    public final Object getCategoryName() {
        return categoryName;
    }

    public final int getCommentsCount() {
        return commentsCount;
    }

    @l_2
    public final String getContent() {
        return content;
    }

    public final int getCornerMark() {
        return cornerMark;
    }

    @l_2
    public final String getCreateTime() {
        return createTime;
    }

    @l_2
    public final Object getCreatetimeStr() {
        return createtimeStr;
    }

    public final int getId() {
        return id;
    }

    public final int getLevel() {
        return level;
    }

    public final int getPlayingTime() {
        return playingTime;
    }

    public final int getPublisher() {
        return publisher;
    }

    @l_2
    public final String getPublisherName() {
        return publisherName;
    }

    @l_2
    public final String getSmallImgUrl() {
        return smallImgUrl;
    }

    @l_2
    public final String getSourceAuthor() {
        return sourceAuthor;
    }

    public final int getStatus() {
        return status;
    }

    @l_2
    public final String getTags() {
        return tags;
    }

    public final int getTimeStamp() {
        return timeStamp;
    }

    @l_2
    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    @l_2
    public final String getUrl240p() {
        return url240p;
    }

    @l_2
    public final String getVideoUrl() {
        return videoUrl;
    }

    public final int getZanCount() {
        return zanCount;
    }

    /**
     * Unlike the other accessors, this getter is named isApply() and the setter setApply(). It
     * returns the int field as it is, not a boolean.
     */
    public final int isApply() {
        return isApply;
    }

    public final void setAlbumListJson(@l_2 String albumListJson) {
        this.albumListJson = albumListJson;
    }

    public final void setApparatus(int apparatus) {
        this.apparatus = apparatus;
    }

    /**
     * Pairs with isApply(). Any int is stored without range checks.
     */
    public final void setApply(int isApply) {
        this.isApply = isApply;
    }

    public final void setAvatarUrl(@l_2 Object avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setBigImgUrl(@l_2 String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public final void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public final void setCalories(int calories) {
        this.calories = calories;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(@l_2 Object categoryName) {
        this.categoryName = categoryName;
    }

    public final void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public final void setContent(@l_2 String content) {
        this.content = content;
    }

    public final void setCornerMark(int cornerMark) {
        this.cornerMark = cornerMark;
    }

    public final void setCreateTime(@l_2 String createTime) {
        this.createTime = createTime;
    }

    public final void setCreatetimeStr(@l_2 Object createtimeStr) {
        this.createtimeStr = createtimeStr;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setPlayingTime(int playingTime) {
        this.playingTime = playingTime;
    }

    public final void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public final void setPublisherName(@l_2 String publisherName) {
        this.publisherName = publisherName;
    }

    public final void setSmallImgUrl(@l_2 String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public final void setSourceAuthor(@l_2 String sourceAuthor) {
        this.sourceAuthor = sourceAuthor;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTags(@l_2 String tags) {
        this.tags = tags;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setTitle(@l_2 String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl240p(@l_2 String url240p) {
        this.url240p = url240p;
    }

    public final void setVideoUrl(@l_2 String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
