/*
 * A serializable home-screen payload made of an int data type, one in-use recipe summary and a
 * list of recipes. The recipe-list getter never returns null.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeRecipeBean implements Serializable {

    private int dataType;
    private HomeUsingRecipeBean recipeItemList;
    private List<RecipeBean> recipeList;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public HomeUsingRecipeBean getRecipeItemList() {
        return recipeItemList;
    }

    public void setRecipeItemList(HomeUsingRecipeBean recipeItemList) {
        this.recipeItemList = recipeItemList;
    }

    public List<RecipeBean> getRecipeList() {
        // When nothing is set, each call returns a new empty list, so items added to it are not
        // kept; `setRecipeList` is the only way to store a list.
        return recipeList==null?new ArrayList<>():recipeList;
    }

    public void setRecipeList(List<RecipeBean> recipeList) {
        this.recipeList = recipeList;
    }

    @Override
    public String toString() {
        // This output prints the raw field, so it shows `recipeList=null` even when the getter
        // would return an empty list.
        return "HomeRecipeBean{" +
                "dataType=" + dataType +
                ", recipeItemList=" + recipeItemList +
                ", recipeList=" + recipeList +
                '}';
    }

}
