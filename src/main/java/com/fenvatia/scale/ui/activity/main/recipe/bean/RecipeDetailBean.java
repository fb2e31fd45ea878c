/*
 * The serializable full detail of one recipe. It holds the effect range with the same string
 * formatting as the list entry, a per-day list of foods, the current and total day counts, and int
 * category, time period, plan status and target-weight status values. The per-day list getter
 * never returns null. The effect formatters here and in `RecipeBean` are written out separately,
 * so a change to the display rule must be made in all four methods to keep list and detail screens
 * consistent.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipeDetailBean implements Serializable {

    private int currDayNum;
    private String effect;
    private float effectMax;
    private float effectMin;
    private String memo;
    private String memoUrl;
    private String name;
    /**
     * Each element holds one day's number, execution type and foods; `getRecipeDetailList` returns
     * an empty list in place of null.
     */
    private List<RecipeDetailListBean> recipeDetailList;
    private String subtitle;
    private int totalDays;
    private int id;
    private int type;
    private String imgUrl;
    private int recipeCategory;
    private int timePeriod;
    /**
     * `planStatus` and `targetweightStatus` are plain ints that default to 0; this class does not
     * give their values any meaning.
     */
    private int planStatus;
    private int targetweightStatus;

    public int getCurrDayNum() {
        return currDayNum;
    }

    public void setCurrDayNum(int currDayNum) {
        this.currDayNum = currDayNum;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public float getEffectMax() {
        return effectMax;
    }

    public void setEffectMax(float effectMax) {
        this.effectMax = effectMax;
    }
    /**
     * Zero or negative values, including the unset default, give "0". Other values are rounded and
     * lose a trailing ".0", so 4.0f shows as "4" while 2.5f stays "2.5".
     */
    public String getEffectMaxString() {
        if(effectMax<=0){
            return "0";
        }
        float showNum = NumberUtils.round(effectMax, 1); // one decimal: a guess (the absent DensityUtil2.roundValue stood here)
        // Values of ten million or more print in scientific notation, so they skip this branch and
        // keep the form "1.0E7".
        if(String.valueOf(showNum).endsWith(".0")){
            return String.valueOf((int)showNum);
        }
        return String.valueOf(showNum);
    }

    public float getEffectMin() {
        return effectMin;
    }

    public void setEffectMin(float effectMin) {
        this.effectMin = effectMin;
    }
    /**
     * This applies the same rule to the lower end: -0.5 gives "0", and a rounded 2.0 gives "2".
     */
    public String getEffectMinString() {
        if(effectMin<=0){
            return "0";
        }
        float showNum = NumberUtils.round(effectMin, 1);
        if(String.valueOf(showNum).endsWith(".0")){
            return String.valueOf((int)showNum);
        }
        return String.valueOf(showNum);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemoUrl() {
        return memoUrl;
    }

    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RecipeDetailListBean> getRecipeDetailList() {
        // While the field is null, each call builds a new empty list, so anything added to it is
        // lost; store a list with `setRecipeDetailList`.
        return recipeDetailList==null?new ArrayList<>():recipeDetailList;
    }

    public void setRecipeDetailList(List<RecipeDetailListBean> recipeDetailList) {
        this.recipeDetailList = recipeDetailList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(int recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public int getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(int timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getTargetweightStatus() {
        return targetweightStatus;
    }

    public void setTargetweightStatus(int targetweightStatus) {
        this.targetweightStatus = targetweightStatus;
    }

    @Override
    public String toString() {
        // Unlike `RecipeBean`, this output includes every field, and the day list prints as null
        // when it is unset.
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
