/*
 * Carries a list of KnowledgeBean articles and a new-article count.
 */
package com.fenvatia.haoqing.community.bean;

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeBannerBean implements Serializable {

        private int newArticleCount;
        private List<KnowledgeBean> articleList;

    public List<KnowledgeBean> getArticleList() {
        // Never returns null: with no list set, each call builds a fresh empty ArrayList, so
        // adding to that result stores nothing in this bean.
        return null == articleList ? new ArrayList<>() : articleList;
    }

    public int getNewArticleCount() {
        return newArticleCount;
    }

    public void setArticleList(List<KnowledgeBean> articleList) {
        this.articleList = articleList;
    }

    public void setNewArticleCount(int newArticleCount) {
        this.newArticleCount = newArticleCount;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset list shows as null here.
        return "KnowledgeBannerBean{" +
                "articleList=" + articleList +
                ", newArticleCount=" + newArticleCount +
                '}';
    }
}
