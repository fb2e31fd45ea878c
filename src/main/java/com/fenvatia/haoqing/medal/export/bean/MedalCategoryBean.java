/*
 * Groups medals under one category: a numeric category, its name, a type and the list of MedalBean
 * entries for that category.
 */
package com.fenvatia.haoqing.medal.export.bean;

import java.io.Serializable;
import java.util.List;

public class MedalCategoryBean implements Serializable {
    /**
     * Nothing here ties this value to the category field of the MedalBean objects in medals;
     * keeping them matched is up to whoever fills the bean.
     */
    private int category;
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 勋章List
     */
    private List<MedalBean> medals;

    /**
     * 分类类型
     */
    private int type;

    public MedalCategoryBean() {
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<MedalBean> getMedals() {
        return medals;
    }

    public int getType() {
        return type;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list, or a null, show
     * through getMedals.
     */
    public void setMedals(List<MedalBean> medals) {
        this.medals = medals;
    }

    public void setType(int type) {
        this.type = type;
    }
}
