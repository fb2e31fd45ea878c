/*
 * Serializable pair of a recipe id and its share URL, set and read through plain accessors, with a
 * toString that prints both fields for logging or debugging.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;

public class RecipeShareBean implements Serializable {

    private String id;
    private String shareUrl;

    public String getId() {
        return this.id;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setId(String recipeId) {
        this.id = recipeId;
    }

    public void setShareUrl(String shareUrl2) {
        this.shareUrl = shareUrl2;
    }

    @Override
    public String toString() {
        // Both values are wrapped in single quotes; a field that was never set prints as null,
        // because Java string concatenation renders a null reference that way.
        return "RecipeShareBean{id='" + this.id + '\'' + ", shareUrl='" + this.shareUrl + '\'' + '}';
    }
}
