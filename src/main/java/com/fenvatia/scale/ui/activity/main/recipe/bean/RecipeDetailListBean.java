/*
 * A serializable entry for one day of a recipe, holding the day number, an int execution-day type
 * and that day's recommended foods. The food getter never returns null.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeDetailListBean implements Serializable {

    private int dayNum;
    /**
     * The execution-day type is a plain int that defaults to 0; this class does not check it
     * against a set of values.
     */
    private int executionDayType;
    private List<FoodsRecommend> foodList;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public List<FoodsRecommend> getFoodList() {
        // When no list is set, a new empty list is returned on every call, and additions to it are
        // not kept.
        return foodList==null?new ArrayList<>():foodList;
    }

    public void setFoodList(List<FoodsRecommend> foodList) {
        this.foodList = foodList;
    }

    @Override
    public String toString() {
        // The raw field is printed, so an unset food list shows as null here even though the
        // getter returns an empty list.
        return "RecipeDetailListBean{" +
                "dayNum=" + dayNum +
                ", executionDayType=" + executionDayType +
                ", foodList=" + foodList +
                '}';
    }
}
