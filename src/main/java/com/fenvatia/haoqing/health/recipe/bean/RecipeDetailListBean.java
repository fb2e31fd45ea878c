/*
 * Serializable entry for one day of a recipe plan, holding the day number, an execution-day type
 * code and that day's foods, with a food list getter that never returns null.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeDetailListBean implements Serializable {
    /**
     * dayNum : 1
     * executionDayType : 2
     * foodList : [{"extra":1,"extraType":1,"foodId":2,"weight":1.0}]
     */

    private int dayNum;
    /**
     * An unset field reads 0, which is outside the two codes listed.
     */
    private int executionDayType;//1-工作日，2-休息日
    private List<FoodsRecommend> foodList;

    public int getDayNum() {
        return dayNum;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    /**
     * Null becomes a new empty list on each call that is not stored back, so callers can iterate
     * without a null check but cannot add items through it.
     */
    public List<FoodsRecommend> getFoodList() {
        if (foodList == null) {
            return new ArrayList<>();
        }
        return foodList;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public void setFoodList(List<FoodsRecommend> foodList) {
        this.foodList = foodList;
    }

    @Override
    public String toString() {
        return "RecipeDetailListBean{" +
                "dayNum=" + dayNum +
                ", executionDayType=" + executionDayType +
                ", foodList=" + foodList +
                '}';
    }
}
