package com.fenvatia.haoqing.ui.activity.menstruation.recommend;

import java.io.Serializable;

/**
 * One recommended article: its knowledge id, title and cover image. It is Serializable because
 * MenstruationRecommendBean holds these in a list.
 */
public class MenstruationRecommendArticleBean implements Serializable {

    private String id;
    private String title;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
