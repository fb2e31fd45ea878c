/*
 * Holds the food punch details attached to a chat message. The punched foods are grouped into
 * recognised, invalid-name, invalid-amount and red-light lists. Alongside them sit the calories of
 * this punch and a recommended value, today's intake and exercise totals, tips, and two prompt
 * strings. It has no logic, and getters return the stored list references themselves, so a caller
 * that edits a returned list changes this bean's data.
 */
package com.fenvatia.haoqing.ai.bean;

import com.fenvatia.haoqing.health.bean.FoodAddBean;

import java.io.Serializable;
import java.util.List;

public class ChatMessageMediaPunchFoodInfoBean implements Serializable {

    private int punchType;
    /**
     * The calorie fields are ints, so they cannot hold fractional values, and each is 0 until set.
     */
    private int punchFoodCalory;//摄入卡路里
    private int recommendCalory;//摄入推荐
    private List<String> tips;

    /**
     * Both prompt strings have no default and stay null until their setters are called.
     */
    private String commentPrompt;
    private String punchPromptPrefix;

    private List<FoodAddBean> foods;

    /**
     * Unlike the speech result bean, invalid names are kept here as full FoodAddBean entries, so
     * the same element type is used by all four food lists.
     */
    private List<FoodAddBean> invalidNameFoods;
    private List<FoodAddBean> invalidAmountFoods;
    private List<FoodAddBean> redLightFoods;

    /**
     * todayExerciseCalory and todayFoodCalory are day totals, kept apart from punchFoodCalory,
     * which covers only this punch.
     */
    private int todayExerciseCalory;//今日运动消耗
    private int todayFoodCalory;//今日摄入

    public String getCommentPrompt() {
        return commentPrompt;
    }

    public List<FoodAddBean> getFoods() {
        return foods;
    }

    public List<FoodAddBean> getInvalidAmountFoods() {
        return invalidAmountFoods;
    }

    public List<FoodAddBean> getInvalidNameFoods() {
        return invalidNameFoods;
    }

    public int getPunchFoodCalory() {
        return punchFoodCalory;
    }

    public String getPunchPromptPrefix() {
        return punchPromptPrefix;
    }

    public int getPunchType() {
        return punchType;
    }

    public int getRecommendCalory() {
        return recommendCalory;
    }

    public List<FoodAddBean> getRedLightFoods() {
        return redLightFoods;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getTodayExerciseCalory() {
        return todayExerciseCalory;
    }

    public int getTodayFoodCalory() {
        return todayFoodCalory;
    }

    public void setCommentPrompt(String commentPrompt) {
        this.commentPrompt = commentPrompt;
    }

    public void setFoods(List<FoodAddBean> foods) {
        this.foods = foods;
    }

    public void setInvalidAmountFoods(List<FoodAddBean> invalidAmountFoods) {
        this.invalidAmountFoods = invalidAmountFoods;
    }

    public void setInvalidNameFoods(List<FoodAddBean> invalidNameFoods) {
        this.invalidNameFoods = invalidNameFoods;
    }

    public void setPunchFoodCalory(int punchFoodCalory) {
        this.punchFoodCalory = punchFoodCalory;
    }

    public void setPunchPromptPrefix(String punchPromptPrefix) {
        this.punchPromptPrefix = punchPromptPrefix;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public void setRecommendCalory(int recommendCalory) {
        this.recommendCalory = recommendCalory;
    }

    public void setRedLightFoods(List<FoodAddBean> redLightFoods) {
        this.redLightFoods = redLightFoods;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTodayExerciseCalory(int todayExerciseCalory) {
        this.todayExerciseCalory = todayExerciseCalory;
    }

    public void setTodayFoodCalory(int todayFoodCalory) {
        this.todayFoodCalory = todayFoodCalory;
    }

}
