package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

/**
 * One row of the diet/sport search history: a food or a sport.
 */
public class DietListItem implements Serializable {
    private FoodBean foodBean;
    private SportBean sportBean;

    public DietListItem(FoodBean foodBean) {
        this.foodBean = foodBean;
    }

    public DietListItem(SportBean sportBean) {
        this.sportBean = sportBean;
    }

    public FoodBean getFoodBean() {
        return foodBean;
    }

    public SportBean getSportBean() {
        return sportBean;
    }
}
