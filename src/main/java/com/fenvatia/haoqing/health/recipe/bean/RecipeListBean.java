/*
 * Serializable response for the recipe list endpoints. It combines the active recipe, a private
 * recipe, the general list, meal replacement recipes and tag data with a total count. Only
 * getRecipeList substitutes an empty list for null; activeRecipe, privateRecipe,
 * mealReplacementRecipe and recipeTagList are returned as stored and are null when unset. toString
 * prints four of the seven fields.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeListBean implements Serializable {
    /**
     * activeRecipe : {"currDayNum":1,"recipe":{"effect":"","effectMax":1,"effectMin":2,"id":1,"imgUrl":"http://www.imgUrl.com","memo":"","name":"名称","subtitle":"signContent","totalDays":200,"type":2},"totalDays":7}
     * privateRecipe : {"effect":"","effectMax":3,"effectMin":4,"id":3,"imgUrl":"http://www.imgUrl.com","memo":"","name":"名称","subtitle":"signContent","totalDays":200,"type":2}
     * recipeList : [{"effect":"","effectMax":1,"effectMin":2,"id":1,"imgUrl":"http://www.imgUrl.com","memo":"","name":"名称","subtitle":"signContent","totalDays":200,"type":2}]
     * total : 1
     */

    private ActiveRecipeBean activeRecipe;
    private RecipeBean privateRecipe;
    private List<RecipeBean> recipeList;
    private List<RecipeBean> mealReplacementRecipe;
    private RecipeTagListBean recipeTagList;

    /**
     * total is a separate count from the server and is not derived from recipeList; the sample
     * shows 1 with a one-item list, but no code here keeps them equal.
     */
    private int total;
    /**
     * An int flag that this class never interprets; an unset value reads 0.
     */
    private int showUpgradeTip;// 代餐是否显示tip

    public ActiveRecipeBean getActiveRecipe() {
        return activeRecipe;
    }

    /**
     * Unlike getRecipeList, this getter has no empty-list fallback, so callers must handle null.
     */
    public List<RecipeBean> getMealReplacementRecipe() {
        return mealReplacementRecipe;
    }

    public RecipeBean getPrivateRecipe() {
        return privateRecipe;
    }

    public List<RecipeBean> getRecipeList() {
        if (recipeList == null) {
            return new ArrayList<>();
        }
        return recipeList;
    }

    public RecipeTagListBean getRecipeTagList() {
        return recipeTagList;
    }

    public int getShowUpgradeTip() {
        return showUpgradeTip;
    }

    public int getTotal() {
        return total;
    }

    public void setActiveRecipe(ActiveRecipeBean activeRecipe) {
        this.activeRecipe = activeRecipe;
    }

    public void setMealReplacementRecipe(List<RecipeBean> mealReplacementRecipe) {
        this.mealReplacementRecipe = mealReplacementRecipe;
    }

    public void setPrivateRecipe(RecipeBean privateRecipe) {
        this.privateRecipe = privateRecipe;
    }

    public void setRecipeList(List<RecipeBean> recipeList) {
        this.recipeList = recipeList;
    }

    public void setRecipeTagList(RecipeTagListBean recipeTagList) {
        this.recipeTagList = recipeTagList;
    }

    public void setShowUpgradeTip(int showUpgradeTip) {
        this.showUpgradeTip = showUpgradeTip;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Labelled DietListData, and leaves out mealReplacementRecipe, recipeTagList and
     * showUpgradeTip.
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
