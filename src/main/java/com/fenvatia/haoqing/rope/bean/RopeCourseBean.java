/*
 * Holds one course record as a mutable, Serializable set of fields, with a getter and a setter for
 * each field. It has no validation or logic, so every value is stored and returned exactly as set.
 * Numeric fields start at 0 and every reference field starts at null until a setter or
 * deserialization fills it. Because the whole object can go through Java serialization, each value
 * stored in it must itself be serializable.
 */
package com.fenvatia.haoqing.rope.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RopeCourseBean implements Serializable {
    public static final int $stable = 8;

    /**
     * Kept as raw text and never parsed here, so a malformed value only shows up in whichever
     * caller decodes it.
     */
    @Nullable
    private String albumListJson;
    /**
     * The int fields have no range checks, and an unset one reads as 0, which callers cannot tell
     * apart from an explicit 0.
     */
    private int apparatus;
    private int browseCount;
    private int calories;
    private int categoryId;
    private int commentsCount;
    private int cornerMark;
    private int id;
    /**
     * Its getter is isApply() and its setter is setApply(int), so both depart from the usual
     * get/set naming, yet the field still holds an int, not a boolean.
     */
    private int isApply;
    private int level;
    private int playingTime;
    private int publisher;
    private int status;
    /**
     * Stored as a 32-bit int, so nothing above Integer.MAX_VALUE (2147483647) can be held here.
     */
    private int timeStamp;
    private int type;
    private int zanCount;

    /**
     * Typed Object rather than String, so any value is accepted; storing a non-serializable object
     * here makes writing the bean with ObjectOutputStream fail with NotSerializableException.
     */
    @Nullable
    private Object avatarUrl;

    @Nullable
    private Object categoryName;

    @Nullable
    private Object createtimeStr;

    @Nullable
    private String bigImgUrl;

    @Nullable
    private String content;

    @Nullable
    private String createTime;

    @Nullable
    private String publisherName;

    @Nullable
    private String smallImgUrl;

    @Nullable
    private String sourceAuthor;

    @Nullable
    private String tags;

    @Nullable
    private String title;

    @Nullable
    private String url240p;

    @Nullable
    private String videoUrl;

    @Nullable
    public final String getAlbumListJson() {
        return albumListJson;
    }

    public final int getApparatus() {
        return apparatus;
    }

    /**
     * Returns Object, so a caller that needs text must check the type and cast, or use
     * String.valueOf, which turns null into the text "null".
     */
    @Nullable
    public final Object getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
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

    @Nullable
    public final Object getCategoryName() {
        return categoryName;
    }

    public final int getCommentsCount() {
        return commentsCount;
    }

    @Nullable
    public final String getContent() {
        return content;
    }

    public final int getCornerMark() {
        return cornerMark;
    }

    @Nullable
    public final String getCreateTime() {
        return createTime;
    }

    @Nullable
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

    @Nullable
    public final String getPublisherName() {
        return publisherName;
    }

    @Nullable
    public final String getSmallImgUrl() {
        return smallImgUrl;
    }

    @Nullable
    public final String getSourceAuthor() {
        return sourceAuthor;
    }

    public final int getStatus() {
        return status;
    }

    @Nullable
    public final String getTags() {
        return tags;
    }

    public final int getTimeStamp() {
        return timeStamp;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getUrl240p() {
        return url240p;
    }

    @Nullable
    public final String getVideoUrl() {
        return videoUrl;
    }

    public final int getZanCount() {
        return zanCount;
    }

    /**
     * Returns the stored int unchanged, and no value is treated as true here, so callers that want
     * a yes/no answer must compare it themselves.
     */
    public final int isApply() {
        return isApply;
    }

    public final void setAlbumListJson(@Nullable String albumListJson) {
        this.albumListJson = albumListJson;
    }

    public final void setApparatus(int apparatus) {
        this.apparatus = apparatus;
    }

    /**
     * Writes isApply and pairs with the isApply() getter.
     */
    public final void setApply(int isApply) {
        this.isApply = isApply;
    }

    public final void setAvatarUrl(@Nullable Object avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setBigImgUrl(@Nullable String bigImgUrl) {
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

    public final void setCategoryName(@Nullable Object categoryName) {
        this.categoryName = categoryName;
    }

    public final void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setCornerMark(int cornerMark) {
        this.cornerMark = cornerMark;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setCreatetimeStr(@Nullable Object createtimeStr) {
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

    public final void setPublisherName(@Nullable String publisherName) {
        this.publisherName = publisherName;
    }

    public final void setSmallImgUrl(@Nullable String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public final void setSourceAuthor(@Nullable String sourceAuthor) {
        this.sourceAuthor = sourceAuthor;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTags(@Nullable String tags) {
        this.tags = tags;
    }

    public final void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl240p(@Nullable String url240p) {
        this.url240p = url240p;
    }

    public final void setVideoUrl(@Nullable String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
