package com.fenvatia.haoqing.health.recipe.bean;

import java.io.Serializable;

/**
 * A recipe tag (a tab of the recipe home): its id and title.
 */
public class TagsBean implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
