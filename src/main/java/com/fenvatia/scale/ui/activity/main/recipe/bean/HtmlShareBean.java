/*
 * A serializable pair of an id string and a share URL string.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;

public class HtmlShareBean implements Serializable {

    private String id;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        // The output is labelled `RecipeShareBean`, not the class name, so log searches must use
        // that label.
        return "RecipeShareBean{" +
                "id='" + id + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
