/*
 * Serializable data holder for one knowledge article, with a plain getter and setter per field and
 * no logic or validation; the Javadoc above the fields lists their names with placeholder sample
 * values.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean;

import com.fenvatia.scale.ui.activity.course.bean.SensorAttrBean;

import java.io.Serializable;
import java.util.List;

public class KnowledgeBean implements Serializable {

    /**
     * articleTypes : []
     * articleUrl : string
     * browseCount : 0
     * dataSource : 0
     * favoriteCount : 0
     * id : string
     * imgUrl : string
     * isFavorite : 1
     * isZan : 1
     * matchContent : string
     * peoples : []
     * shenceAttr : {}
     * tag : string
     * tagNames : []
     * thumbnail : string
     * title : string
     * userId : string
     * zanCount : 0
     */

    private List<String> articleTypes;
    /**
     * Strings and lists stay null until set; nothing replaces a missing value with an empty one,
     * so readers must handle null.
     */
    private String articleUrl;
    /**
     * Counts are plain ints that default to 0 when never set; no setter rejects negative values.
     */
    private int browseCount;
    private int dataSource;
    private int favoriteCount;
    private String id;
    private String imgUrl;
    /**
     * isFavorite and isZan are ints rather than booleans; the Javadoc sample shows 1, and an unset
     * instance holds 0.
     */
    private int isFavorite;
    private int isZan;
    private String matchContent;
    private String tag;
    private String thumbnail;
    private String title;
    private String userId;
    private int zanCount;
    private List<String> peoples;
    /**
     * Java serialization of this bean succeeds only if the object stored here, and each list
     * object, is itself serializable; ArrayList is, and a non-serializable value causes
     * NotSerializableException.
     */
    private SensorAttrBean shenceAttr;
    private List<String> tagNames;

    /**
     * List getters return the stored reference itself, so a caller that edits the returned list
     * changes this bean.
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

    /**
     * Returns the same SensorAttrBean instance that was stored, shared rather than copied.
     */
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
     * List setters keep the caller's list rather than a copy, so later edits by the caller show
     * through; passing null clears the field.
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
