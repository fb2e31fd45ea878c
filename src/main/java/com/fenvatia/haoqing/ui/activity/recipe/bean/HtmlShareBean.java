/*
 * Serializable holder pairing an id with a share URL; both fields are set and read only through
 * plain accessors, and toString prints the two values for logging.
 */
package com.fenvatia.haoqing.ui.activity.recipe.bean;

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
        return "RecipeShareBean{"
                + "id='" + id + '\''
                + ", shareUrl='" + shareUrl + '\''
                + '}';
    }
}
