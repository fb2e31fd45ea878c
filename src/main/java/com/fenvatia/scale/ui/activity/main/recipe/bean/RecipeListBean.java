/*
 * Holds the recipe list payload: the active recipe, a private recipe, the main recipe list, a
 * meal-replacement list, a total, an upgrade-tip value and tagged recipe groups. Callers read and
 * write it through plain getters and setters. Being Serializable, it can only be serialized if
 * every referenced bean type is serializable too.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeListBean implements Serializable {
    private ActiveRecipeBean activeRecipe;
    private RecipeBean privateRecipe;
    private List<RecipeBean> recipeList;
    private List<RecipeBean> mealReplacementRecipe;
    private int total;
    private int showUpgradeTip;
    private RecipeTagListBean recipeTagList;
    
    public ActiveRecipeBean getActiveRecipe() {
        return activeRecipe;
    }
    
    public void setActiveRecipe(ActiveRecipeBean activeRecipe) {
        this.activeRecipe = activeRecipe;
    }
    
    public List<RecipeBean> getMealReplacementRecipe() {
        return mealReplacementRecipe;
    }
    
    public void setMealReplacementRecipe(List<RecipeBean> mealReplacementRecipe) {
        this.mealReplacementRecipe = mealReplacementRecipe;
    }
    
    public RecipeBean getPrivateRecipe() {
        return privateRecipe;
    }
    
    public void setPrivateRecipe(RecipeBean privateRecipe) {
        this.privateRecipe = privateRecipe;
    }
    
    /**
     * Returns a new empty list when the field is null, so callers can iterate without a null
     * check. Items added to that empty list are not stored in the bean.
     */
    public List<RecipeBean> getRecipeList() {
        return recipeList == null ? new ArrayList<>() : recipeList;
    }
    
    public void setRecipeList(List<RecipeBean> recipeList) {
        this.recipeList = recipeList;
    }
    
    /**
     * Stored as given and never compared with the list sizes, so it can differ from
     * getRecipeList().size().
     */
    public int getTotal() {
        return total;
    }
    
    public void setTotal(int total) {
        this.total = total;
    }
    
    public int getShowUpgradeTip() {
        return showUpgradeTip;
    }
    
    public void setShowUpgradeTip(int showUpgradeTip) {
        this.showUpgradeTip = showUpgradeTip;
    }
    
    public RecipeTagListBean getRecipeTagList() {
        return recipeTagList;
    }
    
    public void setRecipeTagList(RecipeTagListBean recipeTagList) {
        this.recipeTagList = recipeTagList;
    }
    
    /**
     * Prints only activeRecipe, privateRecipe, recipeList and total, under the label DietListData.
     * The meal-replacement list, showUpgradeTip and recipeTagList are left out of the output.
     */
    @Override
    public String toString() {
        return "DietListData{" +
                "activeRecipe=" + activeRecipe +
                ", privateRecipe=" + privateRecipe +
                ", recipeList=" + recipeList +
                ", total=" + total +
                '}';
    }
}
