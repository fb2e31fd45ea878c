/*
 * Groups three lists of member content, courses, recipes and special training plans, each using a
 * bean type from another module. Each getter substitutes a new empty list when its field is null,
 * so callers see an empty list instead of null.
 */
package com.fenvatia.haoqing.member.bean;

import com.fenvatia.haoqing.course.export.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipMemberFellowItemBean implements Serializable {

    private List<CourseTopCommonBean> courses;
    private List<RecipeBean> recipes;
    private List<SpecialPlanBean> specialTrains;

    /**
     * The empty list is created on each call, so two calls on a null field return different
     * objects and additions to either are lost. A list is kept only through setCourses.
     */
    public List<CourseTopCommonBean> getCourses() {
        return courses == null ? new ArrayList<>() : courses;
    }

    public List<RecipeBean> getRecipes() {
        return recipes == null ? new ArrayList<>() : recipes;
    }

    public List<SpecialPlanBean> getSpecialTrains() {
        return specialTrains == null ? new ArrayList<>() : specialTrains;
    }

    public void setCourses(List<CourseTopCommonBean> courses) {
        this.courses = courses;
    }

    public void setRecipes(List<RecipeBean> recipes) {
        this.recipes = recipes;
    }

    public void setSpecialTrains(List<SpecialPlanBean> specialTrains) {
        this.specialTrains = specialTrains;
    }
}
