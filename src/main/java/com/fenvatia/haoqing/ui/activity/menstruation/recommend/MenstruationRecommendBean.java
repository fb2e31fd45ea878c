/*
 * Holds a recommendation payload: a list of articles, a list of courses and a link string for each
 * group, all filled through setters. It implements Serializable, so a whole instance can be placed
 * in an Intent or Bundle extra.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.recommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenstruationRecommendBean implements Serializable {

    /**
     * articles : [{}]
     * articlesLink : string
     * courseTopicLink : string
     * courses : [{}]
     */

    private String articlesLink;
    private String courseTopicLink;
    private List<MenstruationRecommendArticleBean> articles;
    private List<MenstruationRecommendCourseBean> courses;

    /**
     * When no list was set, each call returns a new empty ArrayList; adding to it changes nothing
     * here, so items must be stored with setArticles.
     */
    public List<MenstruationRecommendArticleBean> getArticles() {
        return articles == null ? new ArrayList<>() : articles;
    }

    public String getArticlesLink() {
        return articlesLink;
    }

    public String getCourseTopicLink() {
        return courseTopicLink;
    }

    /**
     * Same null handling as getArticles: an unset list yields a fresh, detached empty list on
     * every call.
     */
    public List<MenstruationRecommendCourseBean> getCourses() {
        return courses == null ? new ArrayList<>() : courses;
    }

    public void setArticles(List<MenstruationRecommendArticleBean> articles) {
        this.articles = articles;
    }

    public void setArticlesLink(String articlesLink) {
        this.articlesLink = articlesLink;
    }

    public void setCourseTopicLink(String courseTopicLink) {
        this.courseTopicLink = courseTopicLink;
    }

    public void setCourses(List<MenstruationRecommendCourseBean> courses) {
        this.courses = courses;
    }

}
