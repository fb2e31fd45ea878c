/*
 * Groups a list of FoodAddBean entries under an id, a name and an int createTime. The list is
 * stored and returned by reference, without copying or a null check.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class FoodPackageBean implements Serializable {
    private int id;
    private String name;
    private int createTime;
    private List<FoodAddBean> foods;

    public int getCreateTime() {
        return createTime;
    }

    public List<FoodAddBean> getFoods() {
        return foods;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setFoods(List<FoodAddBean> foods) {
        this.foods = foods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
