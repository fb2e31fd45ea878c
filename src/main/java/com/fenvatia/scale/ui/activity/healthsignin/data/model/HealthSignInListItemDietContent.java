package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import com.fenvatia.haoqing.logic.bean.sport.Food;

/**
 * Diet content of a check-in card (written from its callers): the food eaten and its calories,
 * chosen when the JSON element carries a "food" key.
 */
public class HealthSignInListItemDietContent implements HealthSignInListItemContent {

    private static final long serialVersionUID = 1L;

    private int calory;

    private Food food;

    public HealthSignInListItemDietContent() {
    }

    public HealthSignInListItemDietContent(int calory, Food food) {
        this.calory = calory;
        this.food = food;
    }

    public int getCalory() {
        return calory;
    }

    public Food getFood() {
        return food;
    }
}
