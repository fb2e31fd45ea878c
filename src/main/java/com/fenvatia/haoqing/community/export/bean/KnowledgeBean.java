/*
 * Holds one knowledge article as a serializable bean: its id, title, link and images, its counts
 * and per-user flags, its type and tag lists, and a SensorAttrBean. Every member is a plain getter
 * or setter over a private field, with no checks and no derived values. Strings and lists stay
 * null until they are set, and int fields start at 0.
 */
package com.fenvatia.haoqing.community.export.bean;

import com.fenvatia.haoqing.ui.activity.course.bean.SensorAttrBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the SensorAttrBean and the List objects it
 * holds are serializable too, since no field is transient.
 */
public class KnowledgeBean implements Serializable {
    private String id;
    private String title;
    private String articleUrl;
    private SensorAttrBean shenceAttr;
    /**
     * The int status and count fields default to 0 and accept any int, including negatives;
     * nothing in this class gives meaning to particular values.
     */
    private int dataSource;
    private int isZan;
    private int zanCount;
    private int browseCount;
    private int isFavorite;
    private int favoriteCount;
    private List<String> articleTypes;
    private String userId;
    private String matchContent;
    private String thumbnail;
    private String tag;
    private List<String> tagNames;
    private String imgUrl;
    private List<String> peoples;

    /**
     * List getters return the stored list itself, so a change a caller makes through it is seen by
     * every later reader of this bean.
     */
    public List<String> getArticleTypes() {
        return articleTypes;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public int getDataSource() {
        return dataSource;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsZan() {
        return isZan;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public List<String> getPeoples() {
        return peoples;
    }

    public SensorAttrBean getShenceAttr() {
        return shenceAttr;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getZanCount() {
        return zanCount;
    }

    /**
     * List setters keep the caller's reference rather than a copy, so later edits to that list
     * also change this bean.
     */
    public void setArticleTypes(List<String> articleTypes) {
        this.articleTypes = articleTypes;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public void setPeoples(List<String> peoples) {
        this.peoples = peoples;
    }

    public void setShenceAttr(SensorAttrBean shenceAttr) {
        this.shenceAttr = shenceAttr;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
