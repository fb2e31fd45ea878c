/*
 * Serializable holder that pairs a RecipeBean with the day counters currDayNum and totalDays. Its
 * getters and setters do no checks, and toString prints all three fields.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import java.io.Serializable;

public class ActiveRecipeBean implements Serializable {
    /**
     * currDayNum : 1
     * recipe : {"effect":"","effectMax":1.0,"effectMin":2.0,"id":1,"imgUrl":"http://www.imgUrl.com","memo":"","name":"名称","subtitle":"signContent","totalDays":200,"type":2}
     * totalDays : 7
     */

    private int currDayNum;
    private RecipeBean recipe;
    /**
     * This count is kept apart from recipe.getTotalDays(); the sample above gives 7 here against
     * 200 inside recipe.
     */
    private int totalDays;

    public int getCurrDayNum() {
        return currDayNum;
    }

    /**
     * Returns the field as stored, so the result is null when it was never set.
     */
    public RecipeBean getRecipe() {
        return recipe;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public void setRecipe(RecipeBean recipe) {
        this.recipe = recipe;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public String toString() {
        return "ActiveRecipe{" +
                "currDayNum=" + currDayNum +
                ", recipe=" + recipe +
                ", totalDays=" + totalDays +
                '}';
    }
}
