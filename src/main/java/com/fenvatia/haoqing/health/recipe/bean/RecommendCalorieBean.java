/*
 * Serializable holder for one int calorie value, which is 0 until setRecommendCalory is called.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import java.io.Serializable;

public class RecommendCalorieBean implements Serializable {

    //推荐摄入的卡路里
    private int recommendCalory;

    public int getRecommendCalory() {
        return recommendCalory;
    }

    public void setRecommendCalory(int recommendCalory) {
        this.recommendCalory = recommendCalory;
    }
}
