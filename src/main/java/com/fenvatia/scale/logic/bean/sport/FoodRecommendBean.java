/*
 * Plain data holder for one recommended dish, with its id, name, calorie value and image link each
 * kept as a String and set or read through accessors without any checks or conversion.
 */
package com.fenvatia.scale.logic.bean.sport;

public class FoodRecommendBean {
    /**
     * 菜品id
     */
    private String cookId;
    /**
     * 菜名
     */
    private String name;
    /**
     * 热量
     */
    private String calory;
    /**
     * 图片链接
     */
    private String imgUrl;

    /**
     * Returns the calorie value as stored text; it is not parsed to a number here.
     */
    public String getCalory() {
        return calory;
    }

    public String getCookId() {
        return cookId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setCalory(String calory) {
        this.calory = calory;
    }

    public void setCookId(String cookId) {
        this.cookId = cookId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
