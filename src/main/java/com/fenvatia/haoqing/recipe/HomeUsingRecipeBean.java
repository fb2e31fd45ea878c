/*
 * Holds one recipe's state as a plain serializable value: its IDs, type, category, time period,
 * name, day counters and recommended foods. Getters and setters only read and write the fields,
 * except getFood, which never returns null.
 */
package com.fenvatia.haoqing.recipe;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeUsingRecipeBean implements Serializable {

    private int currDayNum;
    private List<FoodsRecommend> food;
    private int recipeId;
    private int recipeType;
    private int totalDays;
    private String name;
    private int recipeCategory;
    private int timePeriod;


    public int getCurrDayNum() {
        return currDayNum;
    }

    public List<FoodsRecommend> getFood() {
        // When food is null, a fresh empty list is returned but not stored, so items added to it
        // are lost; use setFood to give the object a list.
        return food == null ? new ArrayList<>() : food;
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
        // Stores the caller's list reference, so later changes to that list show through getFood.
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
        // food is concatenated directly, so it prints as "null" when unset, unlike the empty list
        // getFood returns.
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
