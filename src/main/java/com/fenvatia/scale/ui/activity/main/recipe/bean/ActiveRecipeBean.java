/*
 * A serializable value holder that pairs a recipe with the current day number and the total number
 * of days. It has plain accessors and a debug `toString`.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import java.io.Serializable;

public class ActiveRecipeBean implements Serializable {

    private int currDayNum;
    private RecipeBean recipe;
    private int totalDays;

    public int getCurrDayNum() {
        return currDayNum;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public RecipeBean getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeBean recipe) {
        this.recipe = recipe;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public String toString() {
        // The recipe is printed through `RecipeBean.toString`, so its URLs, supplier and hot/new
        // flags do not appear in this output.
        return "ActiveRecipe{" +
                "currDayNum=" + currDayNum +
                ", recipe=" + recipe +
                ", totalDays=" + totalDays +
                '}';
    }
}
