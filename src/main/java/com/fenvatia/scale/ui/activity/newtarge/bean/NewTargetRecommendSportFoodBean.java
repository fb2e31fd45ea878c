/*
 * Combines recommendations in one bean: a list of FoodsRecommend groups, each carrying its Food
 * items, and a list of Sport entries. It also holds recipe details (type, name, memo text and memo
 * address, id, category), train plan details (id, type, name) and int codes for leave status, time
 * period and execution day type. Only the two list getters add behaviour; every other member reads
 * or writes its field unchanged.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewTargetRecommendSportFoodBean implements Serializable {
    /**
     * Both lists stay null until set; the getters below hide that, but the fields themselves and
     * toString still see null.
     */
    private List<FoodsRecommend> foodsRecommend;
    private List<Sport> sport;
    private int recipeType;
    private String recipeName;
    private String recipeMemo;
    private String recipeMemoUrl;
    private int recipeId;
    private int trainplanId;
    private int trainplanType;
    private String trainplanName;
    private int askLeaveStatus;
    private int recipeCategory;
    private int timePeriod;
    private int executionDayType;

    public int getAskLeaveStatus() {
        return askLeaveStatus;
    }

    public void setAskLeaveStatus(int askLeaveStatus) {
        this.askLeaveStatus = askLeaveStatus;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public List<FoodsRecommend> getFoodsRecommend() {
        // Returns a new empty list when the field is null without saving it, so adding to the
        // result on an unset bean changes nothing here; setFoodsRecommend is the way to attach a
        // list.
        return foodsRecommend == null ? new ArrayList<FoodsRecommend>() : foodsRecommend;
    }

    public void setFoodsRecommend(List<FoodsRecommend> foodsRecommend) {
        this.foodsRecommend = foodsRecommend;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public String getRecipeMemo() {
        return recipeMemo;
    }

    public void setRecipeMemo(String recipeMemo) {
        this.recipeMemo = recipeMemo;
    }

    public String getRecipeMemoUrl() {
        return recipeMemoUrl;
    }

    public void setRecipeMemoUrl(String recipeMemoUrl) {
        this.recipeMemoUrl = recipeMemoUrl;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public List<Sport> getSport() {
        // Same null rule as getFoodsRecommend: an unset list gives a new ArrayList on each call,
        // so two calls on an unset bean return different list objects.
        return sport == null ? new ArrayList<>() : sport ;
    }

    public void setSport(List<Sport> sport) {
        this.sport = sport;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getTrainplanId() {
        return trainplanId;
    }

    public void setTrainplanId(int trainplanId) {
        this.trainplanId = trainplanId;
    }

    public String getTrainplanName() {
        return trainplanName;
    }

    public void setTrainplanName(String trainplanName) {
        this.trainplanName = trainplanName;
    }

    public int getTrainplanType() {
        return trainplanType;
    }

    public void setTrainplanType(int trainplanType) {
        this.trainplanType = trainplanType;
    }

    @Override
    public String toString() {
        // Reads the raw fields rather than the getters, so an unset foodsRecommend or sport prints
        // as null instead of an empty list, while nested entries print through their own toString.
        return "NewTargetRecommendSportFoodBean{" +
                "foodsRecommend=" + foodsRecommend +
                ", sport=" + sport +
                ", recipeType=" + recipeType +
                ", recipeName='" + recipeName + '\'' +
                ", recipeMemo='" + recipeMemo + '\'' +
                ", recipeMemoUrl='" + recipeMemoUrl + '\'' +
                ", recipeId=" + recipeId +
                ", trainplanId=" + trainplanId +
                ", trainplanType=" + trainplanType +
                ", trainplanName='" + trainplanName + '\'' +
                ", askLeaveStatus=" + askLeaveStatus +
                ", recipeCategory=" + recipeCategory +
                ", timePeriod=" + timePeriod +
                ", executionDayType=" + executionDayType +
                '}';
    }
}
