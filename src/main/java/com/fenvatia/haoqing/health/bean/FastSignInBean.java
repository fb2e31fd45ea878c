/*
 * Holds one quick-entry level with a name, title, message, image id and calorie value, filled
 * through setters. toFoodAddBean turns the level into a new FoodAddBean carrying the name,
 * quantity 1, the level's calories and the fast-card flag; the title, message and image id are not
 * copied.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

/**
 * 快速打卡的一档（几分饱）：标题、提示、图片和这一档的热量。
 */
public class FastSignInBean implements Serializable {
    private String name;
    private String title;
    private String message;
    private int imgIds;
    private int calorie;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImgIds() {
        return imgIds;
    }

    public void setImgIds(int imgIds) {
        this.imgIds = imgIds;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    /** The level as one quick-entry food: its name, one portion, its calories. */
    public FoodAddBean toFoodAddBean() {
        FoodAddBean bean = new FoodAddBean();
        bean.setName(name);
        bean.setQuantity(1);
        bean.setCalory(calorie);
        bean.setFastCard(true);
        return bean;
    }
}
