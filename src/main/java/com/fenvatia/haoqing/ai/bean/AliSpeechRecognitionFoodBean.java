/*
 * Carries the result of recognising food from speech: the matched foods as FoodAddBean entries,
 * the names that could not be matched, and an int punch type. It implements Serializable, so
 * serialization only succeeds if the stored lists and their elements are serializable too.
 */
package com.fenvatia.haoqing.ai.bean;

import com.fenvatia.haoqing.health.bean.FoodAddBean;

import java.io.Serializable;
import java.util.List;

public class AliSpeechRecognitionFoodBean implements Serializable {
    private List<FoodAddBean> foods;
    /**
     * This list holds plain name strings, whereas foods holds full entries.
     */
    private List<String> invalidNameFoods;
    private int punchType;

    public List<FoodAddBean> getFoods() {
        return foods;
    }

    public List<String> getInvalidNameFoods() {
        return invalidNameFoods;
    }

    public int getPunchType() {
        return punchType;
    }

    public void setFoods(List<FoodAddBean> foods) {
        this.foods = foods;
    }

    public void setInvalidNameFoods(List<String> invalidNameFoods) {
        this.invalidNameFoods = invalidNameFoods;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }
}
