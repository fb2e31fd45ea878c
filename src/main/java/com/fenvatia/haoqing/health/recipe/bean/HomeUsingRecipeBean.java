/*
 * Holds one recipe plan's state as plain mutable fields, including the recommended food list, the
 * current day number and the total day count. It implements Serializable, so a non-null food list
 * can only be serialized if its FoodsRecommend entries are serializable too.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeUsingRecipeBean implements Serializable {
    private int                    currDayNum;
    private List<FoodsRecommend>   food;
    private String                 name;
    private int                    recipeCategory;
    private int                    recipeId;
    private int                    recipeType;
    private int                    timePeriod;
    private int                    totalDays;

    public int getCurrDayNum() {
        return currDayNum;
    }

    /**
     * Never returns null: when food is unset it returns a fresh empty ArrayList that is not
     * stored, so items added to that result are lost; call setFood to keep a list.
     */
    public List<FoodsRecommend> getFood() {
        if (food == null) {
            return new ArrayList<>();
        }
        return food;
    }

    public String getName() {
        return name;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public void setFood(List<FoodsRecommend> food) {
        this.food = food;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public String toString() {
        // Prints only some fields and uses the raw food field, so an unset list shows as null here
        // even though getFood returns an empty list.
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
