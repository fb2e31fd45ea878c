/*
 * Serializable holder for the diet section of the health home page. dataType selects the state,
 * recipeItemList holds the recipe in use and recipeList holds the recommendations. Only the
 * recipeList getter guards against null.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康管理首页 - 饮食方案bean
 */
public class HomeRecipeBean implements Serializable {

    /**
     * dataType : 0 // 0,全空；1,仅有推荐方案；2，显示当前使用饮食方案；
     * recipeItemList : {"logo":"...","info":"..."}
     * recipeList : [{"effect":"..","effectMax":2,"effectMin":1,"id":1,"imgUrl":"...","subtitle":"..","totalDays":0,"type":4}]
     */

    private int dataType;
    private HomeUsingRecipeBean recipeItemList;
    private List<RecipeBean> recipeList;

    public int getDataType() {
        return dataType;
    }

    /**
     * Returns the stored value, which is null if it was never set; unlike getRecipeList, there is
     * no fallback.
     */
    public HomeUsingRecipeBean getRecipeItemList() {
        return recipeItemList;
    }

    /**
     * On null, each call returns a new empty ArrayList without storing it, so items added to that
     * result are not kept in the bean.
     */
    public List<RecipeBean> getRecipeList() {
        if (recipeList == null) {
            return new ArrayList<>();
        }
        return recipeList;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setRecipeItemList(HomeUsingRecipeBean recipeItemList) {
        this.recipeItemList = recipeItemList;
    }

    public void setRecipeList(List<RecipeBean> recipeList) {
        this.recipeList = recipeList;
    }

    @Override
    public String toString() {
        return "HomeRecipeBean{" +
                "dataType=" + dataType +
                ", recipeItemList=" + recipeItemList +
                ", recipeList=" + recipeList +
                '}';
    }

}
