/*
 * Serializable bean for a recommended diet and exercise plan: lists of meal recommendations,
 * sports and daily exercise recommendations, alongside recipe and training-plan ids, names, types,
 * tips and int status values. The three list getters never return null, and the rest are plain
 * accessors.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewTargetRecommendSportFoodBean implements Serializable {

    /**
     * May stay null when the data lacks this list; getFoodsRecommend hides that from callers.
     */
    private List<FoodsRecommend> foodsRecommend;
    private List<Sport> sport;
    private int recipeType;
    private String recipeName;
    private String recipeMemo;
    private int recipeId;
    private int trainplanId;
    private int trainplanType;
    private String trainplanName;
    private int askLeaveStatus;
    private int recipeCategory;
    private int timePeriod;
    private int executionDayType;
    private int dietMethodWithSport;
    private String recipeMemoUrl;
    private String foodTips;
    private String sportTips;
    private int skipJump;
    private int targetWeightPlanType;
    private int recommendDietMethod;

    private List<DailyRecommendSport> dailyExerciseRecommend;

    public int getAskLeaveStatus() {
        return askLeaveStatus;
    }

    /**
     * Returns a new empty ArrayList when the field is null; that list is not stored, so adding to
     * it changes nothing here, and setDailyExerciseRecommend must be used to attach data.
     */
    public List<DailyRecommendSport> getDailyExerciseRecommend() {
        if (dailyExerciseRecommend == null)
            return new ArrayList<>();
        return dailyExerciseRecommend;
    }

    public int getDietMethodWithSport() {
        return dietMethodWithSport;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public String getFoodTips() {
        return foodTips;
    }

    /**
     * Same null rule as getDailyExerciseRecommend: an absent list gives a throwaway empty list, so
     * callers may iterate without a null check.
     */
    public List<FoodsRecommend> getFoodsRecommend() {
        if (foodsRecommend == null)
            return new ArrayList<>();
        return foodsRecommend;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public String getRecipeMemo() {
        return recipeMemo;
    }


    public String getRecipeMemoUrl() {
        return recipeMemoUrl;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public int getRecipeType() {
        return recipeType;
    }

    public int getRecommendDietMethod() {
        return recommendDietMethod;
    }

    public int getSkipJump() {
        return skipJump;
    }

    /**
     * Same null rule: a null sport field reads as a new empty list on each call, so two calls
     * return different instances.
     */
    public List<Sport> getSport() {
        if (sport == null)
            return new ArrayList<>();
        return sport;
    }

    public String getSportTips() {
        return sportTips;
    }

    public int getTargetWeightPlanType() {
        return targetWeightPlanType;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public int getTrainplanId() {
        return trainplanId;
    }

    public String getTrainplanName() {
        return trainplanName;
    }

    public int getTrainplanType() {
        return trainplanType;
    }

    public void setAskLeaveStatus(int askLeaveStatus) {
        this.askLeaveStatus = askLeaveStatus;
    }

    /**
     * Accepts null; the getter then reports an empty list instead.
     */
    public void setDailyExerciseRecommend(List<DailyRecommendSport> dailyExerciseRecommend) {
        this.dailyExerciseRecommend = dailyExerciseRecommend;
    }

    public void setDietMethodWithSport(int dietMethodWithSport) {
        this.dietMethodWithSport = dietMethodWithSport;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public void setFoodTips(String foodTips) {
        this.foodTips = foodTips;
    }

    /**
     * Accepts null; getFoodsRecommend then returns an empty list.
     */
    public void setFoodsRecommend(List<FoodsRecommend> foodsRecommend) {
        this.foodsRecommend = foodsRecommend;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeMemo(String recipeMemo) {
        this.recipeMemo = recipeMemo;
    }

    public void setRecipeMemoUrl(String recipeMemoUrl) {
        this.recipeMemoUrl = recipeMemoUrl;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setRecipeType(int recipeType) {
        this.recipeType = recipeType;
    }

    public void setRecommendDietMethod(int recommendDietMethod) {
        this.recommendDietMethod = recommendDietMethod;
    }

    public void setSkipJump(int skipJump) {
        this.skipJump = skipJump;
    }

    /**
     * Accepts null; getSport then returns an empty list.
     */
    public void setSport(List<Sport> sport) {
        this.sport = sport;
    }

    public void setSportTips(String sportTips) {
        this.sportTips = sportTips;
    }

    public void setTargetWeightPlanType(int targetWeightPlanType) {
        this.targetWeightPlanType = targetWeightPlanType;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTrainplanId(int trainplanId) {
        this.trainplanId = trainplanId;
    }

    public void setTrainplanName(String trainplanName) {
        this.trainplanName = trainplanName;
    }

    public void setTrainplanType(int trainplanType) {
        this.trainplanType = trainplanType;
    }

    @Override
    public String toString() {
        // Debug string over the lists and the recipe and training-plan fields.
        // dietMethodWithSport, foodTips, sportTips, skipJump, targetWeightPlanType,
        // recommendDietMethod and dailyExerciseRecommend are not printed, so logs built from it
        // will not show them.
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
