/*
 * A serializable summary of the recipe currently in use. It holds the day progress (current and
 * total days), the recipe id, type, category and name, the time period and the recommended foods.
 * The food getter replaces a missing list with an empty one, so callers can iterate over it
 * without a null check.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeUsingRecipeBean implements Serializable{

    private int currDayNum;
    /**
     * The list is stored as given; only the getter substitutes an empty list for null.
     */
    private List<FoodsRecommend> food;
    private int recipeId;
    private int recipeType;
    private int totalDays;
    private String name;

    /**
     * `recipeCategory` and `timePeriod` are plain ints with no range or meaning fixed in this
     * class, and both default to 0 when they are not set.
     */
    private int recipeCategory;
    /**
     * 时间段
     */
    private int timePeriod;

    public int getCurrDayNum() {
        return currDayNum;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public List<FoodsRecommend> getFood() {
        // A new empty list is built on each call while the field is null, so adding to the
        // returned list does not change this object.
        return food==null?new ArrayList<>():food;
    }

    public void setFood(List<FoodsRecommend> food) {
        this.food = food;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        // This output leaves out `recipeCategory` and `timePeriod`, so log lines do not show them,
        // and the food list prints as null when it is unset.
        return "HomeUsingRecipeBean{" +
                "currDayNum=" + currDayNum +
                ", food=" + food +
                ", recipeId=" + recipeId +
                ", recipeType=" + recipeType +
                ", totalDays=" + totalDays +
                ", name='" + name + '\'' +
                '}';
    }
}
