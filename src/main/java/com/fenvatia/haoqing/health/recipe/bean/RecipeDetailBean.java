/*
 * Serializable bean for one recipe's detail screen, holding header fields, status codes and a list
 * of per-day entries. The effect string helpers follow the same rule as RecipeBean: they give "0"
 * at or below zero and otherwise format with the unit and precision read from UserInfoUtil on each
 * call. getRecipeDetailList never returns null, and every other getter returns its field as
 * stored. toString prints all seventeen fields.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.utils.common.EnumWeightUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.NumberUtils;

import app.util7.UserInfoUtil;

public class RecipeDetailBean implements Serializable {
    /**
     * currDayNum : 0
     * effect :
     * effectMax : 1.0
     * effectMin : 2.0
     * memo :
     * name : 名称
     * recipeDetailList : [{"dayNum":1,"executionDayType":2,"foodList":[{"extra":1,"extraType":1,"foodId":2,"weight":1.0}]}]
     * subtitle : signContent
     * totalDays : 200
     */

    private int currDayNum;
    private String effect;
    private float effectMax;
    private float effectMin;
    private String memo;
    /**
     * memoUrl does not appear in the sample above and has its own accessor pair next to memo.
     */
    private String memoUrl;
    private String name;
    private List<RecipeDetailListBean> recipeDetailList;
    private String subtitle;
    /**
     * currDayNum and totalDays are independent ints; the sample shows day 0 of 200, and no code
     * here keeps currDayNum within totalDays.
     */
    private int totalDays;
    private int id;
    private int type;
    private String imgUrl;

    /**
     * recipeCategory, timePeriod, planStatus and targetweightStatus are raw ints from the payload,
     * and no getter maps them to enums, so callers compare the codes directly.
     */
    private int recipeCategory;
    /**
     * An unset field reads 0, which is none of the listed codes 1 to 6.
     */
    private int timePeriod;//exist(1, "没有时段"),morning(2, "早餐"), noon(3, "午餐"),afternoon(4, "下午茶"), nightfall(5, "晚餐"),nightfallRest(6, "夜宵")


    /**
     * An unset field reads 0, the same value as the just-added code, so a missing value cannot be
     * told apart from that state.
     */
    private int planStatus;    // -1未生效 0-刚添加 1 - 执行中
    /**
     * Only the value 1 has a stated meaning; an unset field reads 0.
     */
    private int targetweightStatus;//1目标体重完成

    public int getCurrDayNum() {
        return currDayNum;
    }

    public String getEffect() {
        return effect;
    }

    public float getEffectMax() {
        return effectMax;
    }

    /**
     * For example, effectMax 1.0 passes the guard and is formatted through
     * NumberUtils.weightToString, while effectMax 0 returns "0" without reading user settings.
     */
    public String getEffectMaxString(){
        if(effectMax <= 0){
            return "0";
        }
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDot = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        return NumberUtils.weightToString(unit, effectMax, isTwoDot);
    }

    public float getEffectMin() {
        return effectMin;
    }

    /**
     * Mirrors getEffectMaxString for effectMin; the two values are formatted separately, so min
     * does not have to be below max.
     */
    public String getEffectMinString(){
        if(effectMin <= 0){
            return "0";
        }
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDot = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        return NumberUtils.weightToString(unit, effectMin, isTwoDot);
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemoUrl() {
        return memoUrl;
    }

    public String getName() {
        return name;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    /**
     * On null, a new empty ArrayList is returned and not stored, so anything added to it is lost;
     * a non-null list is returned itself, not a copy.
     */
    public List<RecipeDetailListBean> getRecipeDetailList() {
        if (recipeDetailList == null) {
            return new ArrayList<>();
        }
        return recipeDetailList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTargetweightStatus() {
        return targetweightStatus;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getType() {
        return type;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEffectMax(float effectMax) {
        this.effectMax = effectMax;
    }

    public void setEffectMin(float effectMin) {
        this.effectMin = effectMin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public void setRecipeDetailList(List<RecipeDetailListBean> recipeDetailList) {
        this.recipeDetailList = recipeDetailList;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTargetweightStatus(int targetweightStatus) {
        this.targetweightStatus = targetweightStatus;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RecipeDetailBean{" +
                "currDayNum=" + currDayNum +
                ", effect='" + effect + '\'' +
                ", effectMax=" + effectMax +
                ", effectMin=" + effectMin +
                ", memo='" + memo + '\'' +
                ", memoUrl='" + memoUrl + '\'' +
                ", name='" + name + '\'' +
                ", recipeDetailList=" + recipeDetailList +
                ", subtitle='" + subtitle + '\'' +
                ", totalDays=" + totalDays +
                ", id=" + id +
                ", type=" + type +
                ", imgUrl='" + imgUrl + '\'' +
                ", recipeCategory=" + recipeCategory +
                ", timePeriod=" + timePeriod +
                ", planStatus=" + planStatus +
                ", targetweightStatus=" + targetweightStatus +
                '}';
    }
}
