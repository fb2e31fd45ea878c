/*
 * Serializable holder for a tag list plus the recipe count and recipes of the first tag, all read
 * and written through plain accessors.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import java.io.Serializable;
import java.util.List;

public class RecipeTagListBean implements Serializable {

    private List<TagsBean> tags;
    /**
     * Stored apart from firstTagRecipeList, so nothing keeps it equal to that list's size.
     */
    private int firstTagRecipeCount;
    private List<RecipeBean> firstTagRecipeList;


    public int getFirstTagRecipeCount() {
        return firstTagRecipeCount;
    }

    public List<RecipeBean> getFirstTagRecipeList() {
        return firstTagRecipeList;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setFirstTagRecipeCount(int firstTagRecipeCount) {
        this.firstTagRecipeCount = firstTagRecipeCount;
    }

    public void setFirstTagRecipeList(List<RecipeBean> firstTagRecipeList) {
        this.firstTagRecipeList = firstTagRecipeList;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }


}
