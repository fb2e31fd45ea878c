/*
 * Groups a list of Food entries with a calorie number and two int codes, meal type and execution
 * day type, and is itself held in a list by NewTargetRecommendSportFoodBean.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodsRecommend implements Serializable {
    private int calory;
    private int executionDayType;
    private List<Food> food;
    private int mealType;

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public List<Food> getFood() {
        // A null list yields a fresh empty ArrayList that is not stored, so callers can loop
        // without a null check, but items added to that returned list are lost; setFood is the way
        // to attach a list.
        return food == null ? new ArrayList<>() : food;
    }

    public void setFood(List<Food> food) {
        this.food = food;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    @Override
    public String toString() {
        return "FoodsRecommend{" +
                "calory=" + calory +
                ", executionDayType=" + executionDayType +
                ", food=" + food +
                ", mealType=" + mealType +
                '}';
    }
}
