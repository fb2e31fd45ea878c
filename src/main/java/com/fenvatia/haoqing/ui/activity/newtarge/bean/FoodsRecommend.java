/*
 * Serializable bean for one meal's recommendation: a calory value, an example text, an execution
 * day type, a meal type and its list of Food items.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FoodsRecommend implements Serializable {
    private int calory;
    private String eatExample;
    private int executionDayType;

    private List<Food> food;
    private int mealType;

    public int getCalory() {
        return calory;
    }

    public String getEatExample() {
        return eatExample;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    /**
     * Never returns null: a missing list yields a fresh empty ArrayList that is not stored, so
     * items added to it are lost; use setFood to attach a list.
     */
    public List<Food> getFood() {
        if (food == null)
            return new ArrayList<>();
        return food;
    }

    public int getMealType() {
        return mealType;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setEatExample(String eatExample) {
        this.eatExample = eatExample;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public void setFood(List<Food> food) {
        this.food = food;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    @Override
    public String toString() {
        // Leaves out eatExample; food prints through each Food's own toString.
        return "FoodsRecommend{" +
                "calory=" + calory +
                ", executionDayType=" + executionDayType +
                ", food=" + food +
                ", mealType=" + mealType +
                '}';
    }
}
