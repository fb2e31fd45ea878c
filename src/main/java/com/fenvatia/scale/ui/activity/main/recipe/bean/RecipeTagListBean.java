/*
 * Groups recipes by tag: a tag list, the recipes for the first tag and a separate count for that
 * first tag.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;
import java.util.List;

public class RecipeTagListBean implements Serializable {

    /**
     * Set independently of firstTagRecipeList; nothing here keeps it equal to that list's size.
     */
    private int firstTagRecipeCount;
    private List<RecipeBean> firstTagRecipeList;
    private List<TagsBean> tags;

    public int getFirstTagRecipeCount() {
        return firstTagRecipeCount;
    }

    public void setFirstTagRecipeCount(int firstTagRecipeCount) {
        this.firstTagRecipeCount = firstTagRecipeCount;
    }

    public List<RecipeBean> getFirstTagRecipeList() {
        return firstTagRecipeList;
    }

    public void setFirstTagRecipeList(List<RecipeBean> firstTagRecipeList) {
        this.firstTagRecipeList = firstTagRecipeList;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
